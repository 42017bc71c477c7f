/*
 * Supplies the main game tab titles as a String[] that PresentationModule builds from a Context,
 * which its provider supplies afresh on each get(); a null array is refused.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves the context and calls PresentationModule.provideMainGameTabTitles(); only a ScopedProvider around this factory caches.
 */
public final class PresentationModule_ProvideMainGameTabTitlesFactory implements Factory<String[]> {
  private final PresentationModule module;
  /**
   * Because the Context is deferred to get(), construction needs no Context yet.
   */
  private final Provider<Context> contextProvider;

  public PresentationModule_ProvideMainGameTabTitlesFactory(PresentationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public String[] get() {
    // The module receives whatever Context the provider yields at call time.
    String[] provided = module.provideMainGameTabTitles(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    // The array goes out exactly as returned, with no copy made here.
    return provided;
  }

  public static Factory<String[]> create(PresentationModule module, Provider<Context> contextProvider) {
    return new PresentationModule_ProvideMainGameTabTitlesFactory(module, contextProvider);
  }
}
