/*
 * Fills AboutFragment's injected fields. It first runs the BaseFragment injector for the inherited
 * fields, then sets settingsRepository from its provider.
 */
package com.elnorel.presentation.ui.fragment;

import com.elnorel.domain.repository.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AboutFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // Fails fast with a clear message instead of a later NullPointerException inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.settingsRepository = settingsRepositoryProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<AboutFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AboutFragment_MembersInjector(supertypeInjector, settingsRepositoryProvider);
  }
}
