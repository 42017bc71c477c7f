/*
 * Builds the configuration-changed Intent through ConfigurationModule, using a Context taken from
 * the injected Context provider, and throws when the module returns null.
 */
package com.elnorel.presentation.injection;

import android.content.Context;
import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves the context and calls ConfigurationModule.providesConfigurationChangedIntent(); only a ScopedProvider around this factory caches.
 */
public final class ConfigurationModule_ProvidesConfigurationChangedIntentFactory implements Factory<Intent> {
  private final ConfigurationModule module;
  /**
   * This is kept as a Provider, not a Context, so each get() asks it again instead of holding one
   * instance.
   */
  private final Provider<Context> contextProvider;

  public ConfigurationModule_ProvidesConfigurationChangedIntentFactory(ConfigurationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Intent get() {
    // Every call produces whatever the module returns for that context; nothing here reuses an
    // earlier Intent.
    Intent provided = module.providesConfigurationChangedIntent(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Intent> create(ConfigurationModule module, Provider<Context> contextProvider) {
    return new ConfigurationModule_ProvidesConfigurationChangedIntentFactory(module, contextProvider);
  }
}
