/*
 * Supplies the "challenge_accepted_intent" Intent. Each get() takes an action string from the
 * provider and passes it to GameplayModule.provideChallengeAcceptedIntent. It throws
 * NullPointerException if that returns null.
 */
package com.elnorel.presentation.injection;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameplayModule_ProvideChallengeAcceptedIntentFactory
    implements Factory<Intent> {
  private final GameplayModule module;
  /**
   * Meant to supply the "challenge_accepted_action" string. The Provider<String> type alone cannot
   * tell which String binding was passed in.
   */
  private final Provider<String> actionProvider;

  public GameplayModule_ProvideChallengeAcceptedIntentFactory(
      GameplayModule module, Provider<String> actionProvider) {
    assert module != null;
    this.module = module;
    assert actionProvider != null;
    this.actionProvider = actionProvider;
  }

  @Override
  public Intent get() {
    Intent provided = module.provideChallengeAcceptedIntent(actionProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Intent> create(GameplayModule module, Provider<String> actionProvider) {
    return new GameplayModule_ProvideChallengeAcceptedIntentFactory(module, actionProvider);
  }
}
