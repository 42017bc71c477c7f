/*
 * Keeps the current Theme as JSON under a single preferences key and offers Observables to read
 * and replace it, each doing its work only when subscribed.
 */
package com.elnorel.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.repository.ThemeRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ThemePreferencesRepository implements ThemeRepository {

    private static final String PREF_KEY = "current_theme";

    final SharedPreferences sharedPreferences;

    @Inject
    public ThemePreferencesRepository(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public Observable<Theme> getTheme() {
        return Observable.create(subscriber -> {

            String themeJson = sharedPreferences.getString(PREF_KEY, null);
            // A missing key gives a null string, which Gson parses to null, so the check below
            // turns an absent theme into a NullPointerException error.
            Theme theme = new Gson().fromJson(themeJson, Theme.class);

            if (theme == null) {
                subscriber.onError(new NullPointerException());
                return;
            }

            subscriber.onNext(theme);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<String> addTheme(Theme theme) {
        return Observable.create(subscriber -> {
            // The checks run in order: a null preferences field is reported first, then a null
            // theme, and either error skips the write and emits nothing else.
            if (sharedPreferences == null) {
                subscriber.onError(new NullPointerException("SharedPreference must not be null"));
            } else if (theme == null) {
                subscriber.onError(new NullPointerException("Theme must not be null"));
            } else {
                String themeAsJson = new Gson().toJson(theme);

                // commit blocks until the write finishes, and only after it returns are the status
                // string and completion emitted.
                sharedPreferences.edit().putString(PREF_KEY, themeAsJson).commit();

                subscriber.onNext("Successful");
                subscriber.onCompleted();
            }
        });
    }
}
