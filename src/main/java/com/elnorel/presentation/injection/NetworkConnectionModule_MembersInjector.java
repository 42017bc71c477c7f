/*
 * Members injector for NetworkConnectionModule. Instead of setting fields, it takes an
 * InternetConnectionManager from its provider and passes it to the module's @Inject-annotated
 * provide method.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.manager.InternetConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkConnectionModule_MembersInjector implements MembersInjector<NetworkConnectionModule> {
  private final Provider<InternetConnectionManager> internetConnectionManagerProvider;

  public NetworkConnectionModule_MembersInjector(Provider<InternetConnectionManager> internetConnectionManagerProvider) {
    assert internetConnectionManagerProvider != null;
    this.internetConnectionManagerProvider = internetConnectionManagerProvider;
  }

  @Override
  public void injectMembers(NetworkConnectionModule instance) {
    // A null instance fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.provideNetworkConnectionManager(internetConnectionManagerProvider.get());
  }

  public static MembersInjector<NetworkConnectionModule> create(Provider<InternetConnectionManager> internetConnectionManagerProvider) {
    return new NetworkConnectionModule_MembersInjector(internetConnectionManagerProvider);
  }
}
