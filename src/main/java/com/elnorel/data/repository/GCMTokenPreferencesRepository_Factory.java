/*
 * Lets Dagger build GCMTokenPreferencesRepository: each get call fetches a SharedPreferences from
 * the held Provider and returns a new repository, so this factory keeps no instance of its own.
 */
package com.elnorel.data.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GCMTokenPreferencesRepository_Factory implements Factory<GCMTokenPreferencesRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GCMTokenPreferencesRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    // The provider must be non-null, and the assert checks this only when the JVM runs with
    // assertions enabled.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GCMTokenPreferencesRepository get() {  
    return new GCMTokenPreferencesRepository(sharedPreferencesProvider.get());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<GCMTokenPreferencesRepository> create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new GCMTokenPreferencesRepository_Factory(sharedPreferencesProvider);
  }
}
