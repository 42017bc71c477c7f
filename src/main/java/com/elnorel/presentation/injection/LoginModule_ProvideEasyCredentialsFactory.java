/*
 * Supplies the "easy_login" Credential. Each get() pulls a Context and the GCM token observable
 * from their providers and calls LoginModule.provideEasyCredentials. A null result is rejected
 * with NullPointerException. create() builds the same factory as the constructor.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import com.elnorel.domain.entity.Credential;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class LoginModule_ProvideEasyCredentialsFactory implements Factory<Credential> {
  private final LoginModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Observable<String>> gcmTokenProvider;

  public LoginModule_ProvideEasyCredentialsFactory(
      LoginModule module,
      Provider<Context> contextProvider,
      Provider<Observable<String>> gcmTokenProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gcmTokenProvider != null;
    this.gcmTokenProvider = gcmTokenProvider;
  }

  @Override
  public Credential get() {
    // LoginModule keeps a single EasyCredentials instance, so each get() through the same module
    // returns that same object, re-filled with current values.
    Credential provided =
        module.provideEasyCredentials(contextProvider.get(), gcmTokenProvider.get());
    // Reached only if the module method returns null, which the non-@Nullable binding forbids.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Credential> create(
      LoginModule module,
      Provider<Context> contextProvider,
      Provider<Observable<String>> gcmTokenProvider) {
    return new LoginModule_ProvideEasyCredentialsFactory(module, contextProvider, gcmTokenProvider);
  }
}
