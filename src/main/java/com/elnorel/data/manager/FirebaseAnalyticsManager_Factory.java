/*
 * Dagger factory that creates a new FirebaseAnalyticsManager on every get() call from the
 * provider's current Context, with no caching of its own. The Firebase reference is not created
 * until initialize is called on the result.
 */
package com.elnorel.data.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsManager_Factory implements Factory<FirebaseAnalyticsManager> {
  private final Provider<Context> contextProvider;  
  public FirebaseAnalyticsManager_Factory(Provider<Context> contextProvider) {  
    // This null check only runs when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

    @Override public FirebaseAnalyticsManager get() {  
      return new FirebaseAnalyticsManager(contextProvider.get());
    }

  public static Factory<FirebaseAnalyticsManager> create(Provider<Context> contextProvider) {    
    return new FirebaseAnalyticsManager_Factory(contextProvider);  
  }
}
