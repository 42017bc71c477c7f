/*
 * Supplies the IntentFilter for challenge events that GameplayModule builds from a Context,
 * fetches that Context from its provider on each call, and rejects a null filter.
 */
package com.elnorel.presentation.injection;

import android.content.Context;
import android.content.IntentFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves the context and calls GameplayModule.provideChallengeIntentFilter(); only a ScopedProvider around this factory caches.
 */
public final class GameplayModule_ProvideChallengeIntentFilterFactory implements Factory<IntentFilter> {
  private final GameplayModule module;
  /**
   * This is a Provider rather than a Context, so the lookup is deferred to get().
   */
  private final Provider<Context> contextProvider;

  public GameplayModule_ProvideChallengeIntentFilterFactory(GameplayModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentFilter get() {
    // The context is resolved first, so an exception there prevents the module call.
    IntentFilter provided = module.provideChallengeIntentFilter(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds the factory with the same null assertions as the constructor.
   */
  public static Factory<IntentFilter> create(GameplayModule module, Provider<Context> contextProvider) {
    return new GameplayModule_ProvideChallengeIntentFilterFactory(module, contextProvider);
  }
}
