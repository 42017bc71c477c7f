/*
 * Supplies a ChallengeReply from GameplayModule and throws a NullPointerException when the module
 * returns null.
 */
package com.elnorel.presentation.injection;

import com.elnorel.domain.entity.ChallengeReply;

import dagger.internal.Factory;

/**
 * Each get() calls GameplayModule.provideChallengeReply(); only a ScopedProvider around this factory caches.
 */
public final class GameplayModule_ProvideChallengeReplyFactory implements Factory<ChallengeReply> {
  /**
   * The module is shared by every get(), so any state it keeps is seen by all calls.
   */
  private final GameplayModule module;

  public GameplayModule_ProvideChallengeReplyFactory(GameplayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChallengeReply get() {
    ChallengeReply provided = module.provideChallengeReply();
    // Raising the error here names the binding at fault instead of failing later where the reply
    // is used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ChallengeReply> create(GameplayModule module) {
    return new GameplayModule_ProvideChallengeReplyFactory(module);
  }
}
