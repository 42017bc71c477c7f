/*
 * Sets SettingsAdapter's injected field through Dagger's MembersInjector interface. The
 * constructor stores an injector for the supertype and a provider for PreferencesTopicRepository.
 * injectMembers runs the supertype injection first, then assigns a freshly provided repository to
 * the adapter's package-private field. create is a static factory with the same arguments.
 */
package com.elnorel.presentation.ui.adapter;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.elnorel.data.repository.PreferencesTopicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAdapter_MembersInjector
    implements MembersInjector<SettingsAdapter> {
  private final MembersInjector<SupportAnnotatedAdapter>
      supertypeInjector;
  private final Provider<PreferencesTopicRepository>
      preferencesTopicRepositoryProvider;

  public SettingsAdapter_MembersInjector(
      MembersInjector<SupportAnnotatedAdapter> supertypeInjector,
      Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert preferencesTopicRepositoryProvider != null;
    this.preferencesTopicRepositoryProvider = preferencesTopicRepositoryProvider;
  }

  @Override
  public void injectMembers(SettingsAdapter instance) {
    // Null instances are rejected before any injection, so a partial injection never happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Calls the provider on every injection, so whether instances are shared depends on the
    // provider's scope.
    instance.preferencesTopicRepository = preferencesTopicRepositoryProvider.get();
  }

  public static MembersInjector<SettingsAdapter> create(
      MembersInjector<SupportAnnotatedAdapter> supertypeInjector,
      Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider) {
    return new SettingsAdapter_MembersInjector(
        supertypeInjector, preferencesTopicRepositoryProvider);
  }
}
