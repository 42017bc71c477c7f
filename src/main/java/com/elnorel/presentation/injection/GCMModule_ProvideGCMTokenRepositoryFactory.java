/*
 * Supplies the GCMTokenRepository binding. Each get() takes a GCMTokenPreferencesRepository from
 * its provider and passes it to GCMModule.provideGCMTokenRepository, which returns it typed as the
 * interface. create() builds the same factory as the constructor.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.repository.GCMTokenPreferencesRepository;
import com.elnorel.domain.repository.GCMTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GCMModule_ProvideGCMTokenRepositoryFactory
    implements Factory<GCMTokenRepository> {
  private final GCMModule module;
  private final Provider<GCMTokenPreferencesRepository> gcmTokenPreferencesRepositoryProvider;

  public GCMModule_ProvideGCMTokenRepositoryFactory(
      GCMModule module,
      Provider<GCMTokenPreferencesRepository> gcmTokenPreferencesRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert gcmTokenPreferencesRepositoryProvider != null;
    this.gcmTokenPreferencesRepositoryProvider = gcmTokenPreferencesRepositoryProvider;
  }

  @Override
  public GCMTokenRepository get() {
    // Whether each call yields a new repository or a shared one depends entirely on the provider
    // passed in, since this method only forwards its result.
    GCMTokenRepository provided =
        module.provideGCMTokenRepository(gcmTokenPreferencesRepositoryProvider.get());
    // A null from the provider or the module fails here with NullPointerException rather than
    // being handed on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GCMTokenRepository> create(
      GCMModule module,
      Provider<GCMTokenPreferencesRepository> gcmTokenPreferencesRepositoryProvider) {
    return new GCMModule_ProvideGCMTokenRepositoryFactory(
        module, gcmTokenPreferencesRepositoryProvider);
  }
}
