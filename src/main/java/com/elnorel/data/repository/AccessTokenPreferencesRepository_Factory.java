/*
 * Creates AccessTokenPreferencesRepository instances by taking a SharedPreferences and an API from
 * the injected providers each time get is called.
 */
package com.elnorel.data.repository;

import android.content.SharedPreferences;

import com.elnorel.data.net.API;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessTokenPreferencesRepository_Factory implements Factory<AccessTokenPreferencesRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<API> APIProvider;

  public AccessTokenPreferencesRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<API> APIProvider) {  
    // These checks run only when JVM assertions are enabled. Otherwise a null provider shows up
    // later, as a NullPointerException inside get.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
  }

  @Override
  public AccessTokenPreferencesRepository get() {  
    // Every call asks both providers again and builds a new repository, so any single-instance
    // behaviour must come from whatever wraps this factory.
    return new AccessTokenPreferencesRepository(sharedPreferencesProvider.get(), APIProvider.get());
  }

  public static Factory<AccessTokenPreferencesRepository> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<API> APIProvider) {  
    return new AccessTokenPreferencesRepository_Factory(sharedPreferencesProvider, APIProvider);
  }
}
