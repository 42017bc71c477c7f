/*
 * Supplies the screen size on demand. Each get() takes a ScreenUtility from its provider and asks
 * PresentationModule.provideScreenSize for its size.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.util.ScreenUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentationModule_ProvideScreenSizeFactory implements Factory<ScreenUtility.Size> {
  private final PresentationModule module;
  private final Provider<ScreenUtility> screenUtilityProvider;

  public PresentationModule_ProvideScreenSizeFactory(PresentationModule module, Provider<ScreenUtility> screenUtilityProvider) {
    assert module != null;
    this.module = module;
    assert screenUtilityProvider != null;
    this.screenUtilityProvider = screenUtilityProvider;
  }

  @Override
  public ScreenUtility.Size get() {
    // Nothing is cached, so each get() asks ScreenUtility again. A null size becomes a
    // NullPointerException rather than reaching the consumer.
    ScreenUtility.Size provided = module.provideScreenSize(screenUtilityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ScreenUtility.Size> create(PresentationModule module, Provider<ScreenUtility> screenUtilityProvider) {
    return new PresentationModule_ProvideScreenSizeFactory(module, screenUtilityProvider);
  }
}
