/*
 * Fills a SettingsFragment's injected fields. The BaseFragment injector sets the inherited ones,
 * then the stored provider supplies settingsRepository. The injector is built through the
 * constructor or create with both dependencies, and injectMembers rejects a null fragment with a
 * NullPointerException before it touches any field.
 */
package com.elnorel.presentation.ui.fragment;

import com.elnorel.domain.repository.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields come first, then the repository, which is taken anew from the provider on
    // every call.
    supertypeInjector.injectMembers(instance);
    instance.settingsRepository = settingsRepositoryProvider.get();
  }

  public static MembersInjector<SettingsFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {  
      return new SettingsFragment_MembersInjector(supertypeInjector, settingsRepositoryProvider);
  }
}
