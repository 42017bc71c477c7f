/*
 * Stores a single token string under one preferences key and exposes reading, writing and removal
 * as RxJava Observables. Each Observable does its work only when subscribed, so creating one
 * touches no storage. Writes use commit, which blocks the subscribing thread until the change
 * reaches disk. A subscriber sees either one value followed by completion, or a single error with
 * no completion.
 */
package com.elnorel.data.repository;

import android.content.SharedPreferences;

import com.elnorel.domain.repository.GCMTokenRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * {@link GCMTokenRepository} implementation that manages storing and retrieving
 * the GCM token using {@link SharedPreferences}.
 */
@Singleton
public class GCMTokenPreferencesRepository implements GCMTokenRepository {

    private final SharedPreferences sharedPreferences;

    @Inject
    public GCMTokenPreferencesRepository(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public Observable<String> getToken() {

        // An absent key yields null and is reported as a NullPointerException, while an empty
        // stored string still counts as a token and is emitted.
        return Observable.create(subscriber -> {
            String token = sharedPreferences.getString(
                    getTag(), null);

            if (token != null) {
                subscriber.onNext(token);
            } else {
                subscriber.onError(new NullPointerException());
                return;
            }

            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<String> setToken(String token) {
        return Observable.create(subscriber -> {
            try {
                sharedPreferences.edit().putString(getTag(), token).commit();
                subscriber.onNext("successful");
            } catch (Exception exception) {
                // Returning here keeps onCompleted from following the error, which the Observable
                // contract forbids.
                subscriber.onError(exception);
                return;
            }

            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<String> clear() {
        return Observable.create(subscriber -> {
            try {
                sharedPreferences.edit().remove(getTag()).commit();
                subscriber.onNext("successful");
            } catch (Exception exception) {
                subscriber.onError(exception);
                return;
            }

            subscriber.onCompleted();
        });
    }

    private String getTag() {
        return "gcm_token";
    }
}
