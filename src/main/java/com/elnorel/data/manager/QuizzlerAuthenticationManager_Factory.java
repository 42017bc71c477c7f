/*
 * Dagger Factory holding a SharedPreferences provider. Each get() builds a new
 * QuizzlerAuthenticationManager around the instance that provider returns, and create() is a
 * static shortcut to the constructor.
 */
package com.elnorel.data.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizzlerAuthenticationManager_Factory
        implements Factory<QuizzlerAuthenticationManager> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public QuizzlerAuthenticationManager_Factory(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public QuizzlerAuthenticationManager get() {
        return new QuizzlerAuthenticationManager(sharedPreferencesProvider.get());
    }

    public static Factory<QuizzlerAuthenticationManager> create(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new QuizzlerAuthenticationManager_Factory(sharedPreferencesProvider);
    }
}
