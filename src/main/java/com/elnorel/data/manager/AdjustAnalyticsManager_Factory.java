/*
 * Dagger factory that creates a new AdjustAnalyticsManager on every get() call, using the Context
 * the provider returns at that moment. The factory itself caches nothing.
 */
package com.elnorel.data.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustAnalyticsManager_Factory implements Factory<AdjustAnalyticsManager> {
  private final Provider<Context> contextProvider;  
  public AdjustAnalyticsManager_Factory(Provider<Context> contextProvider) {  
    // This null check only runs when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

    @Override public AdjustAnalyticsManager get() {  
      return new AdjustAnalyticsManager(contextProvider.get());
    }

  public static Factory<AdjustAnalyticsManager> create(Provider<Context> contextProvider) {    
    return new AdjustAnalyticsManager_Factory(contextProvider);  
  }
}
