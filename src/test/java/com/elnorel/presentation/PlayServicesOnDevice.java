package com.elnorel.presentation;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's part, for tests: Robolectric's device has no Google Play services app, which the
 * login screens check for before they ask for a push token. This says it is installed.
 */
@Implements(GooglePlayServicesUtil.class)
public class PlayServicesOnDevice {
    @Implementation
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
