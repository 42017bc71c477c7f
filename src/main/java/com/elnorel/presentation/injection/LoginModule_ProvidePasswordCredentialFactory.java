/*
 * Builds a Credential for injection by passing a Context and an Observable<String> of the GCM
 * token to LoginModule.providePasswordCredential. Each get() asks both providers again and calls
 * the module anew, so nothing is cached here, and a null result becomes a NullPointerException.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import com.elnorel.domain.entity.Credential;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class LoginModule_ProvidePasswordCredentialFactory implements Factory<Credential> {
  private final LoginModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Observable<String>> gcmTokenProvider;

  public LoginModule_ProvidePasswordCredentialFactory(
      LoginModule module,
      Provider<Context> contextProvider,
      Provider<Observable<String>> gcmTokenProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gcmTokenProvider != null;
    this.gcmTokenProvider = gcmTokenProvider;
  }

  @Override
  public Credential get() {
    Credential provided = module.providePasswordCredential(contextProvider.get(), gcmTokenProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Credential> create(
      LoginModule module,
      Provider<Context> contextProvider,
      Provider<Observable<String>> gcmTokenProvider) {
    return new LoginModule_ProvidePasswordCredentialFactory(module, contextProvider, gcmTokenProvider);
  }
}
