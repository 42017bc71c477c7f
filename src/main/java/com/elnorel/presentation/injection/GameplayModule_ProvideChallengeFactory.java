/*
 * Supplies a Challenge from GameplayModule and fails with a NullPointerException if the module
 * hands back null.
 */
package com.elnorel.presentation.injection;

import com.elnorel.domain.entity.Challenge;

import dagger.internal.Factory;

/**
 * Each get() calls GameplayModule.provideChallenge(); only a ScopedProvider around this factory caches.
 */
public final class GameplayModule_ProvideChallengeFactory implements Factory<Challenge> {
  /**
   * Set once at construction and reused for every get().
   */
  private final GameplayModule module;

  public GameplayModule_ProvideChallengeFactory(GameplayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Challenge get() {
    // This call takes no input, so what comes back depends only on the module.
    Challenge provided = module.provideChallenge();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<Challenge> create(GameplayModule module) {
    return new GameplayModule_ProvideChallengeFactory(module);
  }
}
