/*
 * Yields the challenge-accepted action String that GameplayModule derives from a Context, fetches
 * that Context from its provider on every call, and refuses null.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves the context and calls GameplayModule.provideChallengeAcceptedAction(); only a ScopedProvider around this factory caches.
 */
public final class GameplayModule_ProvideChallengeAcceptedActionFactory implements Factory<String> {
  private final GameplayModule module;
  /**
   * This is held as a Provider, so the Context is looked up at get() time, not at construction.
   */
  private final Provider<Context> contextProvider;

  public GameplayModule_ProvideChallengeAcceptedActionFactory(GameplayModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The context is obtained before the module is invoked; if that lookup throws, the module is
    // never called.
    String provided = module.provideChallengeAcceptedAction(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(GameplayModule module, Provider<Context> contextProvider) {
    return new GameplayModule_ProvideChallengeAcceptedActionFactory(module, contextProvider);
  }
}
