/*
 * Produces the background Intent for a rejected challenge by handing a freshly resolved Context to
 * GameplayModule, and throws a NullPointerException if no Intent comes back.
 */
package com.elnorel.presentation.injection;

import android.content.Context;
import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves the context and calls GameplayModule.provideChallengeRejectedBackgroundIntent(); only a ScopedProvider around this factory caches.
 */
public final class GameplayModule_ProvideChallengeRejectedBackgroundIntentFactory implements Factory<Intent> {
  private final GameplayModule module;
  /**
   * This provider is queried inside get(), so the Context used is whichever one it returns at that
   * moment.
   */
  private final Provider<Context> contextProvider;

  public GameplayModule_ProvideChallengeRejectedBackgroundIntentFactory(GameplayModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Intent get() {
    // No Intent is kept here, so repeated calls return whatever the module builds each time.
    Intent provided = module.provideChallengeRejectedBackgroundIntent(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The constructor's checks apply here too.
   */
  public static Factory<Intent> create(GameplayModule module, Provider<Context> contextProvider) {
    return new GameplayModule_ProvideChallengeRejectedBackgroundIntentFactory(module, contextProvider);
  }
}
