/*
 * Lets Dagger build ProfilePreferencesRepository: each get call pulls a SharedPreferences from the
 * Provider and returns a new repository, so no instance is kept here.
 */
package com.elnorel.data.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePreferencesRepository_Factory implements Factory<ProfilePreferencesRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProfilePreferencesRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    // The provider must be non-null, and the assert enforces this only when assertions are
    // enabled.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ProfilePreferencesRepository get() {  
    return new ProfilePreferencesRepository(sharedPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<ProfilePreferencesRepository> create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new ProfilePreferencesRepository_Factory(sharedPreferencesProvider);
  }
}
