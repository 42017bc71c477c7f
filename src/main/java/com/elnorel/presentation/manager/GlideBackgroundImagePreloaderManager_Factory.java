/*
 * Builds a new GlideBackgroundImagePreloaderManager on every get(), using a Context from the
 * injected provider. This factory keeps no instance itself.
 */
package com.elnorel.presentation.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlideBackgroundImagePreloaderManager_Factory implements Factory<GlideBackgroundImagePreloaderManager> {
    private final Provider<Context> contextProvider;

    public GlideBackgroundImagePreloaderManager_Factory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * The Context is requested from the provider each time a manager is built.
     */
    public GlideBackgroundImagePreloaderManager get() {
        return new GlideBackgroundImagePreloaderManager(this.contextProvider.get());
    }

    public static Factory<GlideBackgroundImagePreloaderManager> create(Provider<Context> contextProvider) {
        return new GlideBackgroundImagePreloaderManager_Factory(contextProvider);
    }
}
