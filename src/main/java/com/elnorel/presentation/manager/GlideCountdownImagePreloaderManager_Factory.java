/*
 * Builds a new GlideCountdownImagePreloaderManager on each get(), passing the Context supplied by
 * its provider. It holds no manager instance.
 */
package com.elnorel.presentation.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlideCountdownImagePreloaderManager_Factory implements Factory<GlideCountdownImagePreloaderManager> {
    private final Provider<Context> contextProvider;

    public GlideCountdownImagePreloaderManager_Factory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * The Context is fetched from the provider again on every call.
     */
    public GlideCountdownImagePreloaderManager get() {
        return new GlideCountdownImagePreloaderManager(this.contextProvider.get());
    }

    public static Factory<GlideCountdownImagePreloaderManager> create(Provider<Context> contextProvider) {
        return new GlideCountdownImagePreloaderManager_Factory(contextProvider);
    }
}
