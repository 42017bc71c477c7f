/*
 * Provides the edit-profile tab title array by passing a Context from its provider to
 * ProfileModule. The context is fetched on each call, so the factory never holds a Context of its
 * own.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves the context and calls ProfileModule.provideEditProfileTabTitles(); only a ScopedProvider around this factory caches.
 */
public final class ProfileModule_ProvideEditProfileTabTitlesFactory implements Factory<String[]> {
  private final ProfileModule module;
  private final Provider<Context> contextProvider;

  public ProfileModule_ProvideEditProfileTabTitlesFactory(ProfileModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public String[] get() {
    String[] provided = module.provideEditProfileTabTitles(contextProvider.get());
    // A null array from the module fails at once here instead of being handed to the injection
    // target.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String[]> create(ProfileModule module, Provider<Context> contextProvider) {
    return new ProfileModule_ProvideEditProfileTabTitlesFactory(module, contextProvider);
  }
}
