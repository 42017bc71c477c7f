/*
 * Supplies the Regions value chosen by AmazonModule to the dependency graph and refuses a null
 * region.
 */
package com.elnorel.presentation.injection;

import com.amazonaws.regions.Regions;

import dagger.internal.Factory;

/**
 * Each get() calls AmazonModule.provideS3Region(); only a ScopedProvider around this factory caches.
 */
public final class AmazonModule_ProvideS3RegionFactory implements Factory<Regions> {
  private final AmazonModule module;

  public AmazonModule_ProvideS3RegionFactory(AmazonModule module) {
    // This check runs only with assertions enabled; with them off, a null module surfaces later as
    // a NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Regions get() {
    Regions provided = module.provideS3Region();
    // A null here throws instead of reaching the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Regions> create(AmazonModule module) {
    return new AmazonModule_ProvideS3RegionFactory(module);
  }
}
