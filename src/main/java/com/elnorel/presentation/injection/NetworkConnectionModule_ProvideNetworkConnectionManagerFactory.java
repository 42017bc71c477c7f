/*
 * Supplies a NetworkConnectionManager on demand: each get() takes an InternetConnectionManager
 * from its provider and passes it through NetworkConnectionModule.provideNetworkConnectionManager,
 * which returns that same object. Nothing is cached here, so whether callers share one instance
 * depends on the provider given at construction.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.manager.InternetConnectionManager;
import com.elnorel.domain.manager.NetworkConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectionModule_ProvideNetworkConnectionManagerFactory implements Factory<NetworkConnectionManager> {
  private final NetworkConnectionModule module;
  private final Provider<InternetConnectionManager> internetConnectionManagerProvider;

  public NetworkConnectionModule_ProvideNetworkConnectionManagerFactory(NetworkConnectionModule module, Provider<InternetConnectionManager> internetConnectionManagerProvider) {
    assert module != null;
    this.module = module;
    assert internetConnectionManagerProvider != null;
    this.internetConnectionManagerProvider = internetConnectionManagerProvider;
  }

  @Override
  public NetworkConnectionManager get() {
    // A null from the module is turned into a NullPointerException, so callers of this factory
    // never receive null.
    NetworkConnectionManager provided = module.provideNetworkConnectionManager(internetConnectionManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only wraps the constructor, so the same non-null asserts apply to both arguments.
   */
  public static Factory<NetworkConnectionManager> create(NetworkConnectionModule module, Provider<InternetConnectionManager> internetConnectionManagerProvider) {
    return new NetworkConnectionModule_ProvideNetworkConnectionManagerFactory(module, internetConnectionManagerProvider);
  }
}
