/*
 * Supplies the configurations Observable by resolving ConfigurationRepository from its provider
 * and passing it to ConfigurationModule.provideNonBlockingConfigurations. That method returns the
 * repository's getConfigurations result. Each get repeats both steps, since nothing is stored, and
 * a null Observable becomes a NullPointerException.
 */
package com.elnorel.presentation.injection;

import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.repository.ConfigurationRepository;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class ConfigurationModule_ProvideNonBlockingConfigurationsFactory implements Factory<Observable<List<Configuration>>> {
    private final ConfigurationModule module;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;

    public ConfigurationModule_ProvideNonBlockingConfigurationsFactory(ConfigurationModule module,
            Provider<ConfigurationRepository> configurationRepositoryProvider) {
        // Assertion-only checks; without -ea a null provider is stored and fails when get runs.
        assert module != null;
        this.module = module;
        assert configurationRepositoryProvider != null;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    @Override
    public Observable<List<Configuration>> get() {
        // The repository is resolved anew each time, and getConfigurations is then called on it.
        Observable<List<Configuration>> provided = module.provideNonBlockingConfigurations(configurationRepositoryProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Observable<List<Configuration>>> create(ConfigurationModule module,
            Provider<ConfigurationRepository> configurationRepositoryProvider) {
        return new ConfigurationModule_ProvideNonBlockingConfigurationsFactory(module, configurationRepositoryProvider);
    }
}
