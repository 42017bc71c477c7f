/*
 * Supplies the Navigator from PresentationModule and throws a NullPointerException if the module
 * returns null.
 */
package com.elnorel.presentation.injection;

import com.elnorel.presentation.ui.activity.navigator.Navigator;

import dagger.internal.Factory;

/**
 * Each get() calls PresentationModule.provideNavigator(); only a ScopedProvider around this factory caches.
 */
public final class PresentationModule_ProvideNavigatorFactory implements Factory<Navigator> {
  /**
   * Set once in the constructor and used by every get().
   */
  private final PresentationModule module;

  public PresentationModule_ProvideNavigatorFactory(PresentationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Navigator get() {
    // No input is passed, so the result depends only on the module.
    Navigator provided = module.provideNavigator();
    // Failing here ties the error to this binding.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Navigator> create(PresentationModule module) {
    return new PresentationModule_ProvideNavigatorFactory(module);
  }
}
