/*
 * Dagger factory that creates a new InternetConnectionManager on every get() call from the
 * provider's String, which is the host URL to check. Every instance it creates starts its own
 * background lookup as soon as it is constructed.
 */
package com.elnorel.data.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetConnectionManager_Factory implements Factory<InternetConnectionManager> {
  private final Provider<String> urlProvider;  
  public InternetConnectionManager_Factory(Provider<String> urlProvider) {  
    // This null check only runs when JVM assertions are enabled.
    assert urlProvider != null;
    this.urlProvider = urlProvider;
  }

    @Override public InternetConnectionManager get() {  
      return new InternetConnectionManager(urlProvider.get());
    }

  public static Factory<InternetConnectionManager> create(Provider<String> urlProvider) {    
    return new InternetConnectionManager_Factory(urlProvider);  
  }
}
