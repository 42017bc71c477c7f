/*
 * Dagger Factory that keeps a SharedPreferences provider and, on every get(), constructs a new
 * UnsuccessfulChallengeCounterPreferencesManager with the instance that provider returns. create()
 * wraps the constructor as a static call.
 */
package com.elnorel.data.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnsuccessfulChallengeCounterPreferencesManager_Factory
        implements Factory<UnsuccessfulChallengeCounterPreferencesManager> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public UnsuccessfulChallengeCounterPreferencesManager_Factory(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        // Takes effect only when assertions are enabled.
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public UnsuccessfulChallengeCounterPreferencesManager get() {
        // Each call yields a separate manager, so the in-memory flags and opponent name are not
        // shared between results of get().
        return new UnsuccessfulChallengeCounterPreferencesManager(sharedPreferencesProvider.get());
    }

    public static Factory<UnsuccessfulChallengeCounterPreferencesManager> create(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new UnsuccessfulChallengeCounterPreferencesManager_Factory(sharedPreferencesProvider);
    }
}
