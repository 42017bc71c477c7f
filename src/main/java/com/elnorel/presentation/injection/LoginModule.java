/*
 * Fills login credential objects with a grant type, API client values read from string resources,
 * and the GCM token taken from the named observable. The "easy" variant also sets a device
 * identifier unless the phone-state permission is denied. Each provider fills and returns one
 * field instance held by the module. Repeated injections from the same module therefore receive
 * the same object, with its fields overwritten.
 */
package com.elnorel.presentation.injection;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.elnorel.data.util.Installation;
import com.elnorel.domain.entity.Credential;
import com.elnorel.domain.entity.EasyCredentials;
import com.elnorel.presentation.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;

/**
 * Module for providing login credentials.
 */
@Module
public class LoginModule {

    final Credential credential = new Credential();
    final EasyCredentials easyCredentials = new EasyCredentials();

    @Provides
    @Named("easy_login")
    public Credential provideEasyCredentials(Context context, @Named("gcm_token_observable") Observable<String> gcmToken) {
        easyCredentials.setGrantType("easy");
        easyCredentials.setClientId(context.getString(R.string.api_client_id));
        easyCredentials.setClientSecret(context.getString(R.string.api_client_secret));

        // Anything other than PERMISSION_DENIED counts as allowed here. When the permission is
        // denied, no device ID is set, and the reused credential keeps any ID set by an earlier
        // call.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_DENIED) {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            String deviceId = telephonyManager.getDeviceId();

            // When getDeviceId returns null, Installation.id(context) supplies the identifier
            // instead.
            if (deviceId != null) {
                easyCredentials.setDeviceId(deviceId);
            } else {
                easyCredentials.setDeviceId(Installation.id(context));
            }
        }

        // The token is set only when onNext runs. If the observable emits after subscribe returns,
        // the already-returned credential is updated later. If it never emits, the token field
        // keeps its earlier value. Errors are only printed.
        gcmToken.subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(String s) {
                easyCredentials.setGcmToken(s);
            }
        });

        return easyCredentials;
    }

    @Provides
    @Named("password")
    public Credential providePasswordCredential(Context context, @Named("gcm_token_observable") Observable<String> gcmToken) {
        credential.setGrantType("password");
        credential.setClientId(context.getString(R.string.api_client_id));
        credential.setClientSecret(context.getString(R.string.api_client_secret));

        // The same subscription pattern as the easy variant, writing into the shared password
        // Credential instance.
        gcmToken.subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(String s) {
                credential.setGcmToken(s);
            }
        });

        return credential;
    }
}
