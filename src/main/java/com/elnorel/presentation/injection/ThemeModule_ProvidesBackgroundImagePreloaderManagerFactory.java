/*
 * Supplies the BackgroundImagePreloaderManager interface. Each get() fetches a
 * GlideBackgroundImagePreloaderManager and passes it to
 * ThemeModule.providesBackgroundImagePreloaderManager, which returns its argument unchanged.
 * Nothing is cached in this class; the @Singleton on the module method needs a scoped wrapper
 * around this factory to take effect. ThemeModule has no fields, so the module reference is only
 * used as the target of the call.
 */
package com.elnorel.presentation.injection;

import com.elnorel.domain.manager.BackgroundImagePreloaderManager;
import com.elnorel.presentation.manager.GlideBackgroundImagePreloaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeModule_ProvidesBackgroundImagePreloaderManagerFactory implements Factory<BackgroundImagePreloaderManager> {
  private final ThemeModule module;
  private final Provider<GlideBackgroundImagePreloaderManager> glideBackgroundImagePreloaderManagerProvider;

  public ThemeModule_ProvidesBackgroundImagePreloaderManagerFactory(ThemeModule module,
      Provider<GlideBackgroundImagePreloaderManager> glideBackgroundImagePreloaderManagerProvider) {  
    // With assertions disabled these lines just store their arguments, so a null is first noticed
    // when get() runs.
    assert module != null;
    this.module = module;
    assert glideBackgroundImagePreloaderManagerProvider != null;
    this.glideBackgroundImagePreloaderManagerProvider = glideBackgroundImagePreloaderManagerProvider;
  }

  @Override
  public BackgroundImagePreloaderManager get() {  
    BackgroundImagePreloaderManager provided = module.providesBackgroundImagePreloaderManager(glideBackgroundImagePreloaderManagerProvider.get());
    // Since the module returns its argument, this check only trips when the Glide provider itself
    // yields null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BackgroundImagePreloaderManager> create(ThemeModule module, Provider<GlideBackgroundImagePreloaderManager> glideBackgroundImagePreloaderManagerProvider) {  
    return new ThemeModule_ProvidesBackgroundImagePreloaderManagerFactory(module, glideBackgroundImagePreloaderManagerProvider);
  }
}
