/*
 * Supplies ConfigurationPreferences by resolving ConfigurationPreferencesImpl from its provider
 * and passing it to ConfigurationModule.provideConfigurationPreferences, which returns the same
 * object. The factory keeps nothing between get calls. A null result becomes a
 * NullPointerException.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.repository.ConfigurationPreferencesImpl;
import com.elnorel.domain.repository.ConfigurationPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationModule_ProvideConfigurationPreferencesFactory implements Factory<ConfigurationPreferences> {
    private final ConfigurationModule module;
    private final Provider<ConfigurationPreferencesImpl> configurationPreferencesProvider;

    public ConfigurationModule_ProvideConfigurationPreferencesFactory(ConfigurationModule module,
            Provider<ConfigurationPreferencesImpl> configurationPreferencesProvider) {
        // These checks apply only when assertions are enabled; otherwise a null provider fails at
        // get.
        assert module != null;
        this.module = module;
        assert configurationPreferencesProvider != null;
        this.configurationPreferencesProvider = configurationPreferencesProvider;
    }

    @Override
    public ConfigurationPreferences get() {
        // The null check below fires only if the implementation provider itself returns null,
        // since the module passes its argument straight back.
        ConfigurationPreferences provided = module.provideConfigurationPreferences(configurationPreferencesProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ConfigurationPreferences> create(ConfigurationModule module,
            Provider<ConfigurationPreferencesImpl> configurationPreferencesProvider) {
        return new ConfigurationModule_ProvideConfigurationPreferencesFactory(module, configurationPreferencesProvider);
    }
}
