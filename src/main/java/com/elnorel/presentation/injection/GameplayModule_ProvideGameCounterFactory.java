/*
 * Supplies the GameCounterManager binding. Each get() takes a GameCounterPreferencesManager from
 * its provider and passes it through GameplayModule.provideGameCounter, which returns it typed as
 * the interface. create() builds the same factory as the constructor.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.manager.GameCounterPreferencesManager;
import com.elnorel.domain.manager.GameCounterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameplayModule_ProvideGameCounterFactory
    implements Factory<GameCounterManager> {
  private final GameplayModule module;
  private final Provider<GameCounterPreferencesManager> gameCounterPreferencesManagerProvider;

  public GameplayModule_ProvideGameCounterFactory(
      GameplayModule module,
      Provider<GameCounterPreferencesManager> gameCounterPreferencesManagerProvider) {
    assert module != null;
    this.module = module;
    assert gameCounterPreferencesManagerProvider != null;
    this.gameCounterPreferencesManagerProvider = gameCounterPreferencesManagerProvider;
  }

  @Override
  public GameCounterManager get() {
    // The module method only forwards its argument, so whether callers share one manager depends
    // on the provider given to the constructor.
    GameCounterManager provided =
        module.provideGameCounter(gameCounterPreferencesManagerProvider.get());
    // A null from the provider surfaces here as NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GameCounterManager> create(
      GameplayModule module,
      Provider<GameCounterPreferencesManager> gameCounterPreferencesManagerProvider) {
    return new GameplayModule_ProvideGameCounterFactory(
        module, gameCounterPreferencesManagerProvider);
  }
}
