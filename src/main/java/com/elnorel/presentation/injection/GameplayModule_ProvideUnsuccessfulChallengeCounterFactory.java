/*
 * Supplies the UnsuccessfulChallengeCounterManager binding. Each get() asks its provider for an
 * UnsuccessfulChallengeCounterPreferencesManager and passes it through
 * GameplayModule.provideUnsuccessfulChallengeCounter, which returns it under the domain interface.
 * create() is a static shortcut to the constructor.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.manager.UnsuccessfulChallengeCounterPreferencesManager;
import com.elnorel.domain.manager.UnsuccessfulChallengeCounterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameplayModule_ProvideUnsuccessfulChallengeCounterFactory
    implements Factory<UnsuccessfulChallengeCounterManager> {
  private final GameplayModule module;
  private final Provider<UnsuccessfulChallengeCounterPreferencesManager>
      unsuccessfulChallengeCounterPreferencesManagerProvider;

  public GameplayModule_ProvideUnsuccessfulChallengeCounterFactory(
      GameplayModule module,
      Provider<UnsuccessfulChallengeCounterPreferencesManager>
          unsuccessfulChallengeCounterPreferencesManagerProvider) {
    // Java assertions only run when they are enabled. With them off, a null module or provider is
    // stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert unsuccessfulChallengeCounterPreferencesManagerProvider != null;
    this.unsuccessfulChallengeCounterPreferencesManagerProvider =
        unsuccessfulChallengeCounterPreferencesManagerProvider;
  }

  @Override
  public UnsuccessfulChallengeCounterManager get() {
    // The module method returns its argument unchanged, so sharing or freshness of the manager is
    // decided by the provider given to the constructor.
    UnsuccessfulChallengeCounterManager provided =
        module.provideUnsuccessfulChallengeCounter(
            unsuccessfulChallengeCounterPreferencesManagerProvider.get());
    // A null result is turned into an immediate NullPointerException rather than being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UnsuccessfulChallengeCounterManager> create(
      GameplayModule module,
      Provider<UnsuccessfulChallengeCounterPreferencesManager>
          unsuccessfulChallengeCounterPreferencesManagerProvider) {
    return new GameplayModule_ProvideUnsuccessfulChallengeCounterFactory(
        module, unsuccessfulChallengeCounterPreferencesManagerProvider);
  }
}
