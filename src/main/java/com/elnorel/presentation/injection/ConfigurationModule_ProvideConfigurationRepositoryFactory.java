/*
 * Supplies ConfigurationRepository by resolving the preferences repository from its provider and
 * passing it to ConfigurationModule.provideConfigurationRepository, which returns that same
 * object. No instance is stored here, so each get asks the provider again. A null result is raised
 * as NullPointerException.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.repository.ConfigurationPreferencesRepository;
import com.elnorel.domain.repository.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationModule_ProvideConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
    private final ConfigurationModule module;
    private final Provider<ConfigurationPreferencesRepository> configurationPreferencesRepositoryProvider;

    public ConfigurationModule_ProvideConfigurationRepositoryFactory(ConfigurationModule module,
            Provider<ConfigurationPreferencesRepository> configurationPreferencesRepositoryProvider) {
        // Evaluated only with assertions enabled; in normal runs nulls are kept and fail on get.
        assert module != null;
        this.module = module;
        assert configurationPreferencesRepositoryProvider != null;
        this.configurationPreferencesRepositoryProvider = configurationPreferencesRepositoryProvider;
    }

    @Override
    public ConfigurationRepository get() {
        // The preferences repository provider is resolved first. The module then returns it
        // unchanged under the ConfigurationRepository type.
        ConfigurationRepository provided = module.provideConfigurationRepository(configurationPreferencesRepositoryProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ConfigurationRepository> create(ConfigurationModule module,
            Provider<ConfigurationPreferencesRepository> configurationPreferencesRepositoryProvider) {
        return new ConfigurationModule_ProvideConfigurationRepositoryFactory(module, configurationPreferencesRepositoryProvider);
    }
}
