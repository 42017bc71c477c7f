/*
 * Supplies the "gcm_token_observable" binding. On each get() it fetches a fresh Context and
 * repository from the providers and delegates to GCMModule.getGCMTokenObservable. The result is
 * null-checked because that module method is not marked @Nullable.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import com.elnorel.domain.repository.GCMTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class GCMModule_GetGCMTokenObservableFactory
    implements Factory<Observable<String>> {
  private final GCMModule module;
  private final Provider<Context> contextProvider;
  private final Provider<GCMTokenRepository> gcmTokenRepositoryProvider;

  public GCMModule_GetGCMTokenObservableFactory(
      GCMModule module,
      Provider<Context> contextProvider,
      Provider<GCMTokenRepository> gcmTokenRepositoryProvider) {
    // Java assertions only fire when they are enabled at runtime. With them off, a null argument
    // is stored, and the failure surfaces only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gcmTokenRepositoryProvider != null;
    this.gcmTokenRepositoryProvider = gcmTokenRepositoryProvider;
  }

  @Override
  public Observable<String> get() {
    Observable<String> provided =
        module.getGCMTokenObservable(contextProvider.get(), gcmTokenRepositoryProvider.get());
    // A null from the module method becomes an immediate NullPointerException here, instead of a
    // null being injected into a consumer that expects an Observable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Observable<String>> create(
      GCMModule module,
      Provider<Context> contextProvider,
      Provider<GCMTokenRepository> gcmTokenRepositoryProvider) {
    return new GCMModule_GetGCMTokenObservableFactory(
        module, contextProvider, gcmTokenRepositoryProvider);
  }
}
