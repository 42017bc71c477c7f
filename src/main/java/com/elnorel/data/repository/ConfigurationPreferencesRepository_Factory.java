/*
 * Creates ConfigurationPreferencesRepository instances, taking a Context and a
 * ConfigurationPreferences from the injected providers on each get call.
 */
package com.elnorel.data.repository;

import android.content.Context;

import com.elnorel.domain.repository.ConfigurationPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationPreferencesRepository_Factory implements Factory<ConfigurationPreferencesRepository> {
  private final Provider<Context> contextProvider;
  private final Provider<ConfigurationPreferences> configurationPreferencesProvider;

  public ConfigurationPreferencesRepository_Factory(Provider<Context> contextProvider, Provider<ConfigurationPreferences> configurationPreferencesProvider) {  
    // These checks run only when JVM assertions are enabled. Without them, a null provider fails
    // later, inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configurationPreferencesProvider != null;
    this.configurationPreferencesProvider = configurationPreferencesProvider;
  }

  @Override
  public ConfigurationPreferencesRepository get() {  
    // Both providers are queried again on every call and a new repository is constructed.
    // Single-instance behaviour depends on whatever wraps this factory.
    return new ConfigurationPreferencesRepository(contextProvider.get(), configurationPreferencesProvider.get());
  }

  public static Factory<ConfigurationPreferencesRepository> create(Provider<Context> contextProvider, Provider<ConfigurationPreferences> configurationPreferencesProvider) {  
    return new ConfigurationPreferencesRepository_Factory(contextProvider, configurationPreferencesProvider);
  }
}
