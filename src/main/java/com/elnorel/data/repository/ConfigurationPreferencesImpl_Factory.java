/*
 * Creates ConfigurationPreferencesImpl instances, fetching a SharedPreferences from the injected
 * provider on each get call.
 */
package com.elnorel.data.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationPreferencesImpl_Factory implements Factory<ConfigurationPreferencesImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ConfigurationPreferencesImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ConfigurationPreferencesImpl get() {  
    // A new instance is built on every call. Any sharing of one instance has to be arranged by
    // whatever wraps this factory.
    return new ConfigurationPreferencesImpl(sharedPreferencesProvider.get());
  }

  public static Factory<ConfigurationPreferencesImpl> create(Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new ConfigurationPreferencesImpl_Factory(sharedPreferencesProvider);
  }
}
