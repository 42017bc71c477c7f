/*
 * Supplies the GCM token repository, a named observable of the token, and a nullable named token
 * string read from that observable. The repository binding returns the preferences-backed
 * repository under the GCMTokenRepository interface. Both token providers call getToken() on that
 * repository.
 */
package com.elnorel.presentation.injection;

import android.content.Context;
import android.support.annotation.Nullable;

import com.elnorel.data.repository.GCMTokenPreferencesRepository;
import com.elnorel.domain.repository.GCMTokenRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;

/**
 * Module for providing GCM dependencies.
 */
@Module
public class GCMModule {

    /**
     * Holds the last token delivered to onNext. Every getGCMToken call on this module instance
     * shares it, so it keeps its value between calls.
     */
    String gcmToken = null;

    @Provides
    public GCMTokenRepository provideGCMTokenRepository(GCMTokenPreferencesRepository gcmTokenPreferencesRepository) {
        return gcmTokenPreferencesRepository;
    }

    @Provides @Named("gcm_token_observable")
    public Observable<String> getGCMTokenObservable(Context context, GCMTokenRepository gcmTokenRepository) {
        return gcmTokenRepository.getToken();
    }

    @Provides @Named("gcm_token") @Nullable
    public String getGCMToken(Context context, GCMTokenRepository gcmTokenRepository) {

        gcmTokenRepository.getToken().subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(String s) {
                gcmToken = s;
            }
        });

        // Returns whatever the field holds once subscribe returns: a token emitted synchronously
        // during subscribe, a token left from an earlier call, or null.
        return gcmToken;
    }
}
