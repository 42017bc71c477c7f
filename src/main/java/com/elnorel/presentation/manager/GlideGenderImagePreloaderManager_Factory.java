/*
 * Builds a new GlideGenderImagePreloaderManager on every get() from a provider-supplied Context.
 * Any reuse of one instance has to come from outside this factory.
 */
package com.elnorel.presentation.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlideGenderImagePreloaderManager_Factory implements Factory<GlideGenderImagePreloaderManager> {
    private final Provider<Context> contextProvider;

    public GlideGenderImagePreloaderManager_Factory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * The Context is requested from the provider on every call.
     */
    public GlideGenderImagePreloaderManager get() {
        return new GlideGenderImagePreloaderManager(this.contextProvider.get());
    }

    public static Factory<GlideGenderImagePreloaderManager> create(Provider<Context> contextProvider) {
        return new GlideGenderImagePreloaderManager_Factory(contextProvider);
    }
}
