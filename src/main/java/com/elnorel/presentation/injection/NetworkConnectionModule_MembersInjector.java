package com.elnorel.presentation.injection;

import com.elnorel.data.manager.InternetConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkConnectionModule_MembersInjector implements MembersInjector<NetworkConnectionModule> {
  private final Provider<InternetConnectionManager> networkConnectionPreferencesManagerProvider;

  public NetworkConnectionModule_MembersInjector(Provider<InternetConnectionManager> networkConnectionPreferencesManagerProvider) {
    assert networkConnectionPreferencesManagerProvider != null;
    this.networkConnectionPreferencesManagerProvider = networkConnectionPreferencesManagerProvider;
  }

  @Override
  public void injectMembers(NetworkConnectionModule instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The returned manager is discarded. Only the method call itself matters here.
    instance.provideNetworkConnectionManager(networkConnectionPreferencesManagerProvider.get());
  }

  public static MembersInjector<NetworkConnectionModule> create(Provider<InternetConnectionManager> networkConnectionPreferencesManagerProvider) {
    return new NetworkConnectionModule_MembersInjector(networkConnectionPreferencesManagerProvider);
  }
}
