/*
 * Supplies the nullable "gcm_token" string. On each get() it pulls a Context and a
 * GCMTokenRepository from their providers and passes them to GCMModule.getGCMToken. create() is a
 * static shortcut to the constructor.
 */
package com.elnorel.presentation.injection;

import android.content.Context;
import android.support.annotation.Nullable;

import com.elnorel.domain.repository.GCMTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GCMModule_GetGCMTokenFactory implements Factory<String> {
  private final GCMModule module;
  private final Provider<Context> contextProvider;
  private final Provider<GCMTokenRepository> gcmTokenRepositoryProvider;

  public GCMModule_GetGCMTokenFactory(
      GCMModule module,
      Provider<Context> contextProvider,
      Provider<GCMTokenRepository> gcmTokenRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gcmTokenRepositoryProvider != null;
    this.gcmTokenRepositoryProvider = gcmTokenRepositoryProvider;
  }

  @Override
  @Nullable
  public String get() {
    // There is no null check here, unlike the non-nullable factories, because getGCMToken is
    // marked @Nullable and may return null when no token has arrived.
    return module.getGCMToken(contextProvider.get(), gcmTokenRepositoryProvider.get());
  }

  public static Factory<String> create(
      GCMModule module,
      Provider<Context> contextProvider,
      Provider<GCMTokenRepository> gcmTokenRepositoryProvider) {
    return new GCMModule_GetGCMTokenFactory(module, contextProvider, gcmTokenRepositoryProvider);
  }
}
