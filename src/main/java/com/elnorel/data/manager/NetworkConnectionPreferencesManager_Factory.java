/*
 * Dagger Factory that stores a Context provider and, on each get(), constructs a new
 * NetworkConnectionPreferencesManager from the Context that provider returns.
 */
package com.elnorel.data.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectionPreferencesManager_Factory
        implements Factory<NetworkConnectionPreferencesManager> {
    private final Provider<Context> contextProvider;

    public NetworkConnectionPreferencesManager_Factory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkConnectionPreferencesManager get() {
        return new NetworkConnectionPreferencesManager(contextProvider.get());
    }

    /**
     * Static entry point equivalent to calling the constructor directly; the assertion on the
     * provider applies here too.
     */
    public static Factory<NetworkConnectionPreferencesManager> create(
            Provider<Context> contextProvider) {
        return new NetworkConnectionPreferencesManager_Factory(contextProvider);
    }
}
