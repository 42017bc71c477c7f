/*
 * Wraps ConfigurationPreferences in RxJava Observables for listing all configurations, looking one
 * up by key and saving the list. Each Observable runs its body on subscription, reading or writing
 * through the injected preferences object. Errors are delivered through onError, followed by an
 * early return so onCompleted never follows an error.
 */
package com.elnorel.data.repository;

import android.content.Context;

import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.repository.ConfigurationPreferences;
import com.elnorel.domain.repository.ConfigurationRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ConfigurationPreferencesRepository implements ConfigurationRepository {

  private final Context context;
  private final ConfigurationPreferences configurationPreferences;

  @Inject public ConfigurationPreferencesRepository(Context context,
      ConfigurationPreferences configurationPreferences) {
    this.context = context;
    this.configurationPreferences = configurationPreferences;
  }

  @Override public Observable<List<Configuration>> getConfigurations() {
    return Observable.create(subscriber -> {
      List<Configuration> configurationList = configurationPreferences.getConfigurations();
      // An empty list is treated the same as a missing one: both end the stream with onError, so
      // subscribers never receive an empty list.
      if (configurationList == null || configurationList.isEmpty()) {
        subscriber.onError(new NullPointerException());
        return;
      }
      subscriber.onNext(configurationList);
      subscriber.onCompleted();
    });
  }

  @Override public Observable<Configuration> getConfiguration(String key) {
    return Observable.create(subscriber -> {
      List<Configuration> configurationList = configurationPreferences.getConfigurations();
      Configuration actualConf = null;
      // Scans the entire list and emits every entry whose key equals the argument. For example,
      // keys a, b, a with key "a" produce two onNext calls before completion.
      for (Configuration configuration : configurationList) {
        if (key.equals(configuration.getKey())) {
          actualConf = configuration;
          subscriber.onNext(actualConf);
        }
      }
      // If no entry matched, actualConf is still null and the stream ends with onError instead of
      // completing.
      if (actualConf == null) {
        subscriber.onError(new NullPointerException());
        return;
      }
      subscriber.onCompleted();
    });
  }

  @Override public Observable<String> setConfigurations(List<Configuration> configurations) {
    return Observable.create(subscriber -> {
      try {
        // The whole list is saved in one call. If it throws, onError is signalled and no success
        // string is emitted.
        configurationPreferences.setConfigurations(configurations);
        subscriber.onNext("successful");
      } catch (Exception e) {
        subscriber.onError(e);
        return;
      }
      subscriber.onCompleted();
    });
  }
}
