/*
 * Reports whether the device currently has a connected active network by asking
 * ConnectivityManager through the injected Context on every call, with no caching.
 */
package com.elnorel.data.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elnorel.domain.manager.NetworkConnectionManager;

import javax.inject.Inject;

/**
 * Asks the system's ConnectivityManager for the active network. Only its orphan factory builds
 * it; NetworkConnectionModule binds InternetConnectionManager instead.
 */
public class NetworkConnectionPreferencesManager implements NetworkConnectionManager {
  private final Context context;

  @Inject public NetworkConnectionPreferencesManager(Context context) {
    this.context = context;
  }

  @Override public boolean isNetworkAvailable() {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // getActiveNetworkInfo returns null when there is no default network, and each null here ends
    // in false.
    NetworkInfo activeNetworkInfo =
        connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
    // isConnected is false while a network is still connecting.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }
}
