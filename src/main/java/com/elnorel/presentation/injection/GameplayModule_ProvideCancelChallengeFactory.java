/*
 * Supplies a CancelChallenge from GameplayModule to the dependency graph and throws if the module
 * returns null.
 */
package com.elnorel.presentation.injection;

import com.elnorel.domain.entity.CancelChallenge;

import dagger.internal.Factory;

/**
 * Each get() calls GameplayModule.provideCancelChallenge(); only a ScopedProvider around this factory caches.
 */
public final class GameplayModule_ProvideCancelChallengeFactory implements Factory<CancelChallenge> {
  /**
   * The same module instance backs every get(), so any state inside the module is shared across
   * calls.
   */
  private final GameplayModule module;

  public GameplayModule_ProvideCancelChallengeFactory(GameplayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CancelChallenge get() {
    CancelChallenge provided = module.provideCancelChallenge();
    // Failing here points the error at this binding instead of at a later use of the field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CancelChallenge> create(GameplayModule module) {
    return new GameplayModule_ProvideCancelChallengeFactory(module);
  }
}
