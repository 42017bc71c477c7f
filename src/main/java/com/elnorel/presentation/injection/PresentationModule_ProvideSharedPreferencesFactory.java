/*
 * Supplies the SharedPreferences that PresentationModule returns to the dependency graph and turns
 * a null result into a NullPointerException.
 */
package com.elnorel.presentation.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;

/**
 * Each get() calls PresentationModule.provideSharedPreferences(); only a ScopedProvider around this factory caches.
 */
public final class PresentationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Every get() calls this same module instance.
   */
  private final PresentationModule module;

  public PresentationModule_ProvideSharedPreferencesFactory(PresentationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // The module decides which preferences object this is; this factory only forwards it.
    SharedPreferences provided = module.provideSharedPreferences();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<SharedPreferences> create(PresentationModule module) {
    return new PresentationModule_ProvideSharedPreferencesFactory(module);
  }
}
