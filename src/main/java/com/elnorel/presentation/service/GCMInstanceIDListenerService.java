/*
 * When the instance ID token is refreshed, this starts GCMRegistrationIntentService so that
 * registration runs again.
 */
package com.elnorel.presentation.service;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

import timber.log.Timber;

public class GCMInstanceIDListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        Timber.i("Token has been refreshed... reregistering");

        Intent intent = new Intent(this, GCMRegistrationIntentService.class);

        startService(intent);
    }
}
