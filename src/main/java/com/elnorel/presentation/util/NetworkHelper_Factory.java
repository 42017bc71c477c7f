package com.elnorel.presentation.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider for NetworkHelper whose get builds a new instance each call, passing the Context
 * currently supplied by contextProvider; nothing is cached.
 */
public final class NetworkHelper_Factory implements Factory<NetworkHelper> {
  private final Provider<Context> contextProvider;

  public NetworkHelper_Factory(Provider<Context> contextProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider is stored as is.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkHelper get() {  
    return new NetworkHelper(contextProvider.get());
  }

  public static Factory<NetworkHelper> create(Provider<Context> contextProvider) {  
    return new NetworkHelper_Factory(contextProvider);
  }
}
