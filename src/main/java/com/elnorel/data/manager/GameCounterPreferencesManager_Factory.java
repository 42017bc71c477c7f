/*
 * Dagger factory that creates a new GameCounterPreferencesManager on every get() call and hands it
 * the SharedPreferences the provider returns. Instances created this way all read and write the
 * same key, so a single shared instance is not needed to keep the count consistent.
 */
package com.elnorel.data.manager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameCounterPreferencesManager_Factory implements Factory<GameCounterPreferencesManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;  
  public GameCounterPreferencesManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    // This null check only runs when JVM assertions are enabled.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

    @Override public GameCounterPreferencesManager get() {  
      // The provider is asked again on each call, so a new manager is made each time.
      return new GameCounterPreferencesManager(sharedPreferencesProvider.get());
    }

  public static Factory<GameCounterPreferencesManager> create(Provider<SharedPreferences> sharedPreferencesProvider) {    
    return new GameCounterPreferencesManager_Factory(sharedPreferencesProvider);  
  }
}
