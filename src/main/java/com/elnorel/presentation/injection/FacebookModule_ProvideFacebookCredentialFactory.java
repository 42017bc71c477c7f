/*
 * Supplies FacebookCredential by resolving the Context and the named token Observable and passing
 * both to FacebookModule.provideFacebookCredential. That method returns the module's single shared
 * credential after updating it. Each get therefore resubscribes to the Observable and hands back
 * the same object. A null result becomes a NullPointerException.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import com.elnorel.domain.entity.FacebookCredential;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class FacebookModule_ProvideFacebookCredentialFactory implements Factory<FacebookCredential> {
    private final FacebookModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Observable<String>> gcmTokenProvider;

    public FacebookModule_ProvideFacebookCredentialFactory(FacebookModule module,
            Provider<Context> contextProvider,
            Provider<Observable<String>> gcmTokenProvider) {
        // Checked only with assertions enabled; otherwise nulls are stored and fail at get.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gcmTokenProvider != null;
        this.gcmTokenProvider = gcmTokenProvider;
    }

    @Override
    public FacebookCredential get() {
        // Context is resolved before the token Observable, and both are resolved on every call.
        FacebookCredential provided = module.provideFacebookCredential(contextProvider.get(), gcmTokenProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<FacebookCredential> create(FacebookModule module,
            Provider<Context> contextProvider,
            Provider<Observable<String>> gcmTokenProvider) {
        return new FacebookModule_ProvideFacebookCredentialFactory(module, contextProvider, gcmTokenProvider);
    }
}
