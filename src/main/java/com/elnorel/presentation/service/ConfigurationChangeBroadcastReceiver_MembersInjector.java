/*
 * Dagger members injector for ConfigurationChangeBroadcastReceiver. It keeps providers for the
 * repository, the API and the context, runs the BroadcastReceiver injector first, and then assigns
 * the three fields directly, so they must stay visible in this package.
 */
package com.elnorel.presentation.service;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.elnorel.data.net.API;
import com.elnorel.domain.repository.ConfigurationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigurationChangeBroadcastReceiver_MembersInjector implements MembersInjector<ConfigurationChangeBroadcastReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;
  private final Provider<API> APIProvider;
  private final Provider<Context> contextProvider;

  public ConfigurationChangeBroadcastReceiver_MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<ConfigurationRepository> configurationRepositoryProvider, Provider<API> APIProvider, Provider<Context> contextProvider) {  
    // Checked only when Java assertions are enabled; otherwise nulls are stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert configurationRepositoryProvider != null;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ConfigurationChangeBroadcastReceiver instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each provider's get() runs on every injection; onReceive injects on each broadcast, so these
    // run once per broadcast.
    instance.configurationRepository = configurationRepositoryProvider.get();
    instance.API = APIProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<ConfigurationChangeBroadcastReceiver> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<ConfigurationRepository> configurationRepositoryProvider, Provider<API> APIProvider, Provider<Context> contextProvider) {  
      return new ConfigurationChangeBroadcastReceiver_MembersInjector(supertypeInjector, configurationRepositoryProvider, APIProvider, contextProvider);
  }
}
