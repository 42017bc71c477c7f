package com.elnorel.presentation.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Answers whether the device currently has a connected default network. It asks the
 * ConnectivityManager on every call, so the answer is never cached.
 */
@Singleton
public class NetworkHelper {
    private final Context context;

    @Inject
    public NetworkHelper(Context context) {
        this.context = context;
    }

    /**
     * Same rule as BaseActivity.isNetworkConnected: no active network counts as offline.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
