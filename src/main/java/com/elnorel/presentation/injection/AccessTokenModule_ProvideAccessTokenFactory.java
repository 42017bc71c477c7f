/*
 * Supplies the named access-token string by passing the repository from its provider into
 * AccessTokenModule.provideAccessToken. The factory keeps nothing, so each get call blocks on a
 * fresh read. A null result is rejected with NullPointerException.
 */
package com.elnorel.presentation.injection;

import com.elnorel.domain.repository.AccessTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessTokenModule_ProvideAccessTokenFactory implements Factory<String> {
    private final AccessTokenModule module;
    private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

    public AccessTokenModule_ProvideAccessTokenFactory(AccessTokenModule module,
            Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
        // Assertions run only when the VM has them enabled, so otherwise a null argument is stored
        // and fails later at get.
        assert module != null;
        this.module = module;
        assert accessTokenRepositoryProvider != null;
        this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    }

    @Override
    public String get() {
        // The repository provider is resolved first. The module then blocks on it to read the
        // token.
        String provided = module.provideAccessToken(accessTokenRepositoryProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<String> create(AccessTokenModule module,
            Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
        return new AccessTokenModule_ProvideAccessTokenFactory(module, accessTokenRepositoryProvider);
    }
}
