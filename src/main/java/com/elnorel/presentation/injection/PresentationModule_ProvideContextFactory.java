/*
 * Supplies the Context that PresentationModule returns and turns a null result into a
 * NullPointerException.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Each get() calls PresentationModule.provideContext(); only a ScopedProvider around this factory caches.
 */
public final class PresentationModule_ProvideContextFactory implements Factory<Context> {
  /**
   * Set at construction; every get() asks this same module.
   */
  private final PresentationModule module;

  public PresentationModule_ProvideContextFactory(PresentationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // This call needs no argument, unlike the factories here that consume a Context.
    Context provided = module.provideContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<Context> create(PresentationModule module) {
    return new PresentationModule_ProvideContextFactory(module);
  }
}
