/*
 * Fills an existing QuizzlerModule by calling two of its provide methods with freshly obtained
 * instances. The constructor, or the equivalent static create, stores a provider for a
 * PreferencesSettingsRepository and one for a RetrofitAPIErrorMessageManager. injectMembers then
 * pulls one value from each provider, settings first and error manager second, and hands each to
 * the module. The values those module calls return are not kept.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.repository.PreferencesSettingsRepository;
import com.elnorel.presentation.manager.RetrofitAPIErrorMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizzlerModule_MembersInjector implements MembersInjector<QuizzlerModule> {
  private final Provider<PreferencesSettingsRepository> preferencesSettingsRepositoryProvider;
  private final Provider<RetrofitAPIErrorMessageManager> retrofitAPIErrorMessageManagerProvider;

  /**
   * The asserts only run when the JVM has assertions enabled; without them a null provider is
   * stored and fails with a NullPointerException on the first injectMembers call.
   */
  public QuizzlerModule_MembersInjector(Provider<PreferencesSettingsRepository> preferencesSettingsRepositoryProvider,
      Provider<RetrofitAPIErrorMessageManager> retrofitAPIErrorMessageManagerProvider) {
    assert preferencesSettingsRepositoryProvider != null;
    this.preferencesSettingsRepositoryProvider = preferencesSettingsRepositoryProvider;
    assert retrofitAPIErrorMessageManagerProvider != null;
    this.retrofitAPIErrorMessageManagerProvider = retrofitAPIErrorMessageManagerProvider;
  }

  @Override
  public void injectMembers(QuizzlerModule instance) {
    // A null target is rejected before either provider is asked for a value, so no instance is
    // created for a call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() asks the provider again; whether this yields a shared or a new object depends on
    // the provider that was passed in.
    instance.provideSettingsRepository(preferencesSettingsRepositoryProvider.get());
    instance.provideAPIErrorMessageManager(retrofitAPIErrorMessageManagerProvider.get());
  }

  public static MembersInjector<QuizzlerModule> create(Provider<PreferencesSettingsRepository> preferencesSettingsRepositoryProvider,
      Provider<RetrofitAPIErrorMessageManager> retrofitAPIErrorMessageManagerProvider) {  
    return new QuizzlerModule_MembersInjector(preferencesSettingsRepositoryProvider, retrofitAPIErrorMessageManagerProvider);
  }
}
