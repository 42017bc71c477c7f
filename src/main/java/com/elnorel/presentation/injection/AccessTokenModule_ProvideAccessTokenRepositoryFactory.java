/*
 * Supplies AccessTokenRepository by fetching the preferences repository from its provider and
 * handing it to AccessTokenModule.provideAccessTokenRepository, which returns that same object.
 * Singleton scope is declared on the module method, but this factory stores nothing, so every get
 * call asks the preferences provider again.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.repository.AccessTokenPreferencesRepository;
import com.elnorel.domain.repository.AccessTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessTokenModule_ProvideAccessTokenRepositoryFactory implements Factory<AccessTokenRepository> {
    private final AccessTokenModule module;
    private final Provider<AccessTokenPreferencesRepository> accessTokenPreferencesRepositoryProvider;

    public AccessTokenModule_ProvideAccessTokenRepositoryFactory(AccessTokenModule module,
            Provider<AccessTokenPreferencesRepository> accessTokenPreferencesRepositoryProvider) {
        // These null checks are assertions, active only with -ea. In normal runs a null provider
        // is stored and fails later on get.
        assert module != null;
        this.module = module;
        assert accessTokenPreferencesRepositoryProvider != null;
        this.accessTokenPreferencesRepositoryProvider = accessTokenPreferencesRepositoryProvider;
    }

    @Override
    public AccessTokenRepository get() {
        // The module returns its argument unchanged, so the check below trips only if the
        // preferences provider yields null.
        AccessTokenRepository provided = module.provideAccessTokenRepository(accessTokenPreferencesRepositoryProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<AccessTokenRepository> create(AccessTokenModule module,
            Provider<AccessTokenPreferencesRepository> accessTokenPreferencesRepositoryProvider) {
        return new AccessTokenModule_ProvideAccessTokenRepositoryFactory(module, accessTokenPreferencesRepositoryProvider);
    }
}
