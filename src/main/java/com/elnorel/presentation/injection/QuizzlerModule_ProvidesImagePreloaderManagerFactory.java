/*
 * Supplies the ImagePreloaderManager interface. Each get() asks its provider for a
 * GlideImagePreloaderManager and hands it to QuizzlerModule.providesImagePreloaderManager.
 * Whatever the module returns is passed back after a null check. No result is kept between calls,
 * so the provider and the module are asked again each time.
 */
package com.elnorel.presentation.injection;

import com.elnorel.domain.manager.ImagePreloaderManager;
import com.elnorel.presentation.manager.GlideImagePreloaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizzlerModule_ProvidesImagePreloaderManagerFactory implements Factory<ImagePreloaderManager> {
  private final QuizzlerModule module;
  private final Provider<GlideImagePreloaderManager> glideImagePreloaderManagerProvider;

  public QuizzlerModule_ProvidesImagePreloaderManagerFactory(QuizzlerModule module,
      Provider<GlideImagePreloaderManager> glideImagePreloaderManagerProvider) {  
    assert module != null;
    this.module = module;
    assert glideImagePreloaderManagerProvider != null;
    this.glideImagePreloaderManagerProvider = glideImagePreloaderManagerProvider;
  }

  @Override
  public ImagePreloaderManager get() {  
    // The provider is called before the module, so if creating the Glide manager fails, the module
    // method is never entered.
    ImagePreloaderManager provided = module.providesImagePreloaderManager(glideImagePreloaderManagerProvider.get());
    // A null here throws at once, so no consumer receives a missing preloader.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ImagePreloaderManager> create(QuizzlerModule module, Provider<GlideImagePreloaderManager> glideImagePreloaderManagerProvider) {  
    return new QuizzlerModule_ProvidesImagePreloaderManagerFactory(module, glideImagePreloaderManagerProvider);
  }
}
