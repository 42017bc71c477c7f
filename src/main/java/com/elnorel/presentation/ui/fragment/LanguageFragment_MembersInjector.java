/*
 * Fills a LanguageFragment's injected fields. injectMembers rejects a null fragment, lets the
 * BaseFragment injector fill the inherited fields first, then sets settingsRepository from its
 * provider. create takes the same two arguments as the constructor.
 */
package com.elnorel.presentation.ui.fragment;

import com.elnorel.domain.repository.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseFragment's fields, then the settings repository of LanguageFragment.
 */
public final class LanguageFragment_MembersInjector implements MembersInjector<LanguageFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public LanguageFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // These assert checks run only when assertions are enabled in the JVM.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public void injectMembers(LanguageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection, so whether fragments share one repository depends
    // on how it is bound.
    instance.settingsRepository = settingsRepositoryProvider.get();
  }

  public static MembersInjector<LanguageFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new LanguageFragment_MembersInjector(
        supertypeInjector,
        settingsRepositoryProvider);
  }
}
