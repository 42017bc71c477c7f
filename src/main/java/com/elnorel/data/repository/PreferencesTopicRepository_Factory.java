/*
 * Lets Dagger build PreferencesTopicRepository from a Context provider and a SharedPreferences
 * provider.
 */
package com.elnorel.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesTopicRepository_Factory implements Factory<PreferencesTopicRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Both providers must be non-null, and these asserts check that only when the JVM runs with
   * assertions enabled.
   */
  public PreferencesTopicRepository_Factory(Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each call asks both providers again and builds a new repository, so the factory caches
   * nothing.
   */
  @Override
  public PreferencesTopicRepository get() {  
    return new PreferencesTopicRepository(contextProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the constructor.
   */
  public static Factory<PreferencesTopicRepository> create(Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new PreferencesTopicRepository_Factory(contextProvider, sharedPreferencesProvider);
  }
}
