/*
 * Supplies the GenderImagePreloaderManager interface. Each get() obtains a
 * GlideGenderImagePreloaderManager and passes it to
 * ThemeModule.providesGenderImagePreloaderManager, which gives back that same object. The result
 * is null-checked and returned without being stored, so every call goes back to the provider.
 * ThemeModule keeps no state, so sharing one module across the theme factories does not link their
 * results.
 */
package com.elnorel.presentation.injection;

import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.presentation.manager.GlideGenderImagePreloaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeModule_ProvidesGenderImagePreloaderManagerFactory implements Factory<GenderImagePreloaderManager> {
  private final ThemeModule module;
  private final Provider<GlideGenderImagePreloaderManager> glideGenderImagePreloaderManagerProvider;

  public ThemeModule_ProvidesGenderImagePreloaderManagerFactory(ThemeModule module,
      Provider<GlideGenderImagePreloaderManager> glideGenderImagePreloaderManagerProvider) {  
    assert module != null;
    this.module = module;
    assert glideGenderImagePreloaderManagerProvider != null;
    this.glideGenderImagePreloaderManagerProvider = glideGenderImagePreloaderManagerProvider;
  }

  @Override
  public GenderImagePreloaderManager get() {  
    // The module adds nothing to the object, so any setup of the Glide manager has to happen
    // wherever its provider builds it.
    GenderImagePreloaderManager provided = module.providesGenderImagePreloaderManager(glideGenderImagePreloaderManagerProvider.get());
    // A null can only come from the provider, since the module method returns its argument
    // unchanged.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GenderImagePreloaderManager> create(ThemeModule module, Provider<GlideGenderImagePreloaderManager> glideGenderImagePreloaderManagerProvider) {  
    return new ThemeModule_ProvidesGenderImagePreloaderManagerFactory(module, glideGenderImagePreloaderManagerProvider);
  }
}
