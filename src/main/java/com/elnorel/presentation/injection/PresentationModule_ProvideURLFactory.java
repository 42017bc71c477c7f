/*
 * Supplies the URL string that PresentationModule builds, so a Dagger component can ask for it
 * whenever a consumer needs it.
 */
package com.elnorel.presentation.injection;

import dagger.internal.Factory;

/**
 * Each get() calls PresentationModule.provideURL(); only a ScopedProvider around this factory caches.
 */
public final class PresentationModule_ProvideURLFactory implements Factory<String> {
  private final PresentationModule module;

  public PresentationModule_ProvideURLFactory(PresentationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    String provided = module.provideURL();
    // A null from the module is turned into an exception here, so consumers of this binding never
    // receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(PresentationModule module) {
    return new PresentationModule_ProvideURLFactory(module);
  }
}
