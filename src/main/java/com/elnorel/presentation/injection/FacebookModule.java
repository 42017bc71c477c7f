/*
 * Supplies Facebook login pieces: permission and field arrays from resources, a new
 * CallbackManager, the LoginManager instance, and a FacebookCredential. The credential lives in a
 * module field, so every call fills in and returns that one object. Grant type and client values
 * are set on each call. The token is copied in whenever the injected token Observable emits, and
 * each call adds one more subscription to that Observable.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.elnorel.domain.entity.FacebookCredential;
import com.elnorel.presentation.R;

import dagger.Provides;

import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;

@dagger.Module
public class FacebookModule {

    /**
     * Shared by all provideFacebookCredential calls on this module, so later calls overwrite
     * fields seen by earlier holders.
     */
    final FacebookCredential credential = new FacebookCredential();

    @Provides @Named("facebook_permissions")
    public String[] provideFacebookPermissions(Context context) {
        return context.getResources().getStringArray(R.array.fb_permissions);
    }

    @Provides @Named("facebook_fields")
    public String[] provideFacebookFields(Context context) {
        return context.getResources().getStringArray(R.array.fb_fields);
    }

    @Provides
    public CallbackManager provideCallbackManager() {
        // Unscoped, so each injection gets a new CallbackManager.
        return CallbackManager.Factory.create();
    }

    @Provides
    public LoginManager provideLoginmanager() {
        return LoginManager.getInstance();
    }

    @Provides
    public FacebookCredential provideFacebookCredential(Context context, @Named("gcm_token_observable") Observable<String> gcmToken) {

        credential.setGrantType("facebook");
        credential.setClientId(context.getString(R.string.api_client_id));
        credential.setClientSecret(context.getString(R.string.api_client_secret));
        // If the Observable emits synchronously, the token is set before return; otherwise it is
        // set later on the same shared object.
        gcmToken.subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed, leaving whatever token the credential already had.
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
