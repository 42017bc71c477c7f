/*
 * Hands out an AdRequest from AdsModule to whatever injects one, and fails fast with a
 * NullPointerException if the module yields null.
 */
package com.elnorel.presentation.injection;

import com.google.android.gms.ads.AdRequest;

import dagger.internal.Factory;

/**
 * Each get() calls AdsModule.provideAdRequest(); only a ScopedProvider around this factory caches.
 */
public final class AdsModule_ProvideAdRequestFactory implements Factory<AdRequest> {
  private final AdsModule module;

  public AdsModule_ProvideAdRequestFactory(AdsModule module) {
    // This check runs only when Java assertions are enabled; otherwise a null module is kept and
    // fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AdRequest get() {
    AdRequest provided = module.provideAdRequest();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AdRequest> create(AdsModule module) {
    return new AdsModule_ProvideAdRequestFactory(module);
  }
}
