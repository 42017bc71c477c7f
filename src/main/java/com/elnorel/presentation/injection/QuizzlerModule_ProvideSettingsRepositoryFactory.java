/*
 * Supplies the SettingsRepository interface. Each get() takes a PreferencesSettingsRepository from
 * its provider and runs it through QuizzlerModule.provideSettingsRepository. The module's return
 * value is handed to the caller after a null check, and nothing is stored between calls, so each
 * get() means one provider call and one module call.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.repository.PreferencesSettingsRepository;
import com.elnorel.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizzlerModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final QuizzlerModule module;
  private final Provider<PreferencesSettingsRepository> preferencesSettingsRepositoryProvider;

  public QuizzlerModule_ProvideSettingsRepositoryFactory(QuizzlerModule module,
      Provider<PreferencesSettingsRepository> preferencesSettingsRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert preferencesSettingsRepositoryProvider != null;
    this.preferencesSettingsRepositoryProvider = preferencesSettingsRepositoryProvider;
  }

  @Override
  public SettingsRepository get() {  
    // QuizzlerModule_MembersInjector calls this same module method, but it discards the result;
    // this factory is the path that returns it.
    SettingsRepository provided = module.provideSettingsRepository(preferencesSettingsRepositoryProvider.get());
    // A null return throws a NullPointerException here instead of passing an empty repository to
    // its consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SettingsRepository> create(QuizzlerModule module, Provider<PreferencesSettingsRepository> preferencesSettingsRepositoryProvider) {  
    return new QuizzlerModule_ProvideSettingsRepositoryFactory(module, preferencesSettingsRepositoryProvider);
  }
}
