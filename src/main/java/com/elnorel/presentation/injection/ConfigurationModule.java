/*
 * Binds the preferences-backed implementations as the singleton ConfigurationRepository and
 * ConfigurationPreferences, and builds two named values. The "non_blocking_configurations"
 * Observable is taken from the bound repository, so it follows whatever that binding resolves to.
 * The "configuration_changed_intent" value is a new Intent whose action string comes from a
 * resource.
 */
package com.elnorel.presentation.injection;

import android.content.Context;
import android.content.Intent;

import com.elnorel.data.repository.ConfigurationPreferencesImpl;
import com.elnorel.data.repository.ConfigurationPreferencesRepository;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.repository.ConfigurationPreferences;
import com.elnorel.domain.repository.ConfigurationRepository;
import com.elnorel.presentation.R;

import dagger.Provides;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

@dagger.Module
public class ConfigurationModule {

    @Provides
    @Singleton
    public ConfigurationRepository provideConfigurationRepository(
            ConfigurationPreferencesRepository preferencesRepository) {

        return preferencesRepository;
    }

    @Provides
    @Singleton
    public ConfigurationPreferences provideConfigurationPreferences(ConfigurationPreferencesImpl configurationPreferences) {
        return configurationPreferences;
    }

    @Provides
    @Named("non_blocking_configurations")
    public Observable<List<Configuration>> provideNonBlockingConfigurations(ConfigurationRepository configurationRepository) {
        // Unscoped, so getConfigurations is called again for every injection of this named
        // Observable.
        return configurationRepository.getConfigurations();
    }

    @Provides
    @Named("configuration_changed_intent")
    public Intent providesConfigurationChangedIntent(Context context) {
        // A new Intent is created per injection, and its action is read from a string resource
        // each time.
        return new Intent(context.getString(R.string.configuration_changed));
    }
}
