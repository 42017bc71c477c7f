/*
 * Lets Dagger build ThemePreferencesRepository: every get call takes a SharedPreferences from the
 * Provider and returns a new repository, with nothing cached by the factory.
 */
package com.elnorel.data.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemePreferencesRepository_Factory implements Factory<ThemePreferencesRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ThemePreferencesRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    // The provider must be non-null, and this assert runs only when the JVM has assertions
    // enabled.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ThemePreferencesRepository get() {  
    return new ThemePreferencesRepository(sharedPreferencesProvider.get());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<ThemePreferencesRepository> create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new ThemePreferencesRepository_Factory(sharedPreferencesProvider);
  }
}
