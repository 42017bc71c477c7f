/*
 * Supplies the ThemeRepository interface. Each get() takes a ThemePreferencesRepository from its
 * provider and passes it through ThemeModule.providesThemeRepository, which returns it unchanged.
 * A null result is turned into a NullPointerException, and no value is kept between calls, so
 * every get() asks the provider again.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.repository.ThemePreferencesRepository;
import com.elnorel.domain.repository.ThemeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeModule_ProvidesThemeRepositoryFactory implements Factory<ThemeRepository> {
  private final ThemeModule module;
  private final Provider<ThemePreferencesRepository> themePreferencesRepositoryProvider;

  public ThemeModule_ProvidesThemeRepositoryFactory(ThemeModule module,
      Provider<ThemePreferencesRepository> themePreferencesRepositoryProvider) {  
    // These asserts check only with assertions enabled; otherwise a null is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert themePreferencesRepositoryProvider != null;
    this.themePreferencesRepositoryProvider = themePreferencesRepositoryProvider;
  }

  @Override
  public ThemeRepository get() {  
    // The module returns its argument as it is, so the caller receives exactly the object the
    // preferences provider produced.
    ThemeRepository provided = module.providesThemeRepository(themePreferencesRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ThemeRepository> create(ThemeModule module, Provider<ThemePreferencesRepository> themePreferencesRepositoryProvider) {  
    return new ThemeModule_ProvidesThemeRepositoryFactory(module, themePreferencesRepositoryProvider);
  }
}
