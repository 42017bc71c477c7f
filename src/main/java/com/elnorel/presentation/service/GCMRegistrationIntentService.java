/*
 * Fetches a GCM registration token and stores it through GCMTokenPreferencesRepository. onCreate
 * injects the repository before any intent is handled. Each handled intent asks InstanceID for a
 * token and subscribes the shared logging subscriber to the repository's save call.
 */
package com.elnorel.presentation.service;

import android.content.Intent;

import com.google.android.gms.iid.InstanceID;
import com.elnorel.data.repository.GCMTokenPreferencesRepository;
import com.elnorel.presentation.R;

import java.io.IOException;

import javax.inject.Inject;

import rx.Subscriber;

import timber.log.Timber;

public class GCMRegistrationIntentService extends BaseIntentService {
    /**
     * Set by the injection in onCreate; onHandleIntent depends on it being non-null.
     */
    @Inject GCMTokenPreferencesRepository gcmTokenPreferencesRepository;

    /**
     * A single subscriber kept in a field and reused for every save; it only logs or prints, so
     * callers get no outcome.
     */
    private final Subscriber gcmRegistrationSubscriber = new Subscriber() {
        @Override
        public void onCompleted() {
            Timber.i("TODO the GCM token has been saved successfully");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override public void onNext(Object n) {
            Timber.i("TODO the GCM token has been saved successfully");
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // IntentService calls onCreate before onHandleIntent, so injecting here guarantees the
        // repository field is set before any token is saved.
        getPresentationComponent().inject(this);

        Timber.i("GCM#onCreate");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.i("onHandleIntent");

        InstanceID instanceID = InstanceID.getInstance(this);

        try {
            // The sender id comes from the string resource gcm_sender_id and the scope is "GCM";
            // this call can fail with IOException.
            String token = instanceID.getToken(getString(R.string.gcm_sender_id),
                    "GCM", null);

            // Saving only starts when the observable is subscribed, so without this subscribe call
            // the token would not be stored.
            gcmTokenPreferencesRepository.setToken(token).subscribe(gcmRegistrationSubscriber);

            Timber.i("GCM Registration Token received");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
