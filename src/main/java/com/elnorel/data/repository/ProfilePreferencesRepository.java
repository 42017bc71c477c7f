/*
 * Saves one Profile as JSON under a fixed preferences key and exposes reading and writing as
 * Observables that act only when subscribed. Reading emits the profile and then completes, or
 * emits an error if none is stored. Writing commits synchronously and then emits a status string.
 */
package com.elnorel.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.repository.ProfileRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * {@link ProfileRepository} implementation that manages storing and retrieving
 * {@link Profile} objects using {@link SharedPreferences}.
 */
@Singleton
public class ProfilePreferencesRepository implements ProfileRepository {

    private final SharedPreferences sharedPreferences;

    @Inject
    public ProfilePreferencesRepository(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public Observable<Profile> getProfile() {
        return Observable.create(subscriber -> {
            String profileAsJson = sharedPreferences.getString(getTag(), null);
            // Parsing happens before the null check, and Gson yields null for a null string, so an
            // absent key reaches the else branch without throwing.
            Profile profile = new Gson().fromJson(profileAsJson, Profile.class);

            if (profileAsJson != null) {
                subscriber.onNext(profile);
            } else {
                subscriber.onError(new NullPointerException());
                return;
            }

            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<String> setProfile(Profile profile) {
        return Observable.create(subscriber -> {
            try {
                sharedPreferences.edit().putString(getTag(), new Gson().toJson(profile)).commit();
            } catch (Exception exception) {
                subscriber.onError(exception);
                return;
            }
            // onNext runs only after commit returned without throwing, so a write that throws
            // never reports success.
            subscriber.onNext("successful");
            subscriber.onCompleted();
        });
    }

    private String getTag() {
        return "profile";
    }
}
