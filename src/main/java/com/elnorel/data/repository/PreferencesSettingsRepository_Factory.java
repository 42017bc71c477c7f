/*
 * Lets Dagger build PreferencesSettingsRepository: every get call asks the Provider for a
 * SharedPreferences and returns a new repository, so the factory keeps nothing between calls.
 */
package com.elnorel.data.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesSettingsRepository_Factory implements Factory<PreferencesSettingsRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesSettingsRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    // The provider must not be null, and this assert is checked only when assertions are enabled.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesSettingsRepository get() {  
    return new PreferencesSettingsRepository(sharedPreferencesProvider.get());
  }

  /**
   * Static equivalent of calling the constructor.
   */
  public static Factory<PreferencesSettingsRepository> create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new PreferencesSettingsRepository_Factory(sharedPreferencesProvider);
  }
}
