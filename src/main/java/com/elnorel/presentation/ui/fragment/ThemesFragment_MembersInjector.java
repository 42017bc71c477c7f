/*
 * Fills a ThemesFragment's injected fields. The BaseFragment injector sets the inherited ones,
 * then two providers supply the API and the preferences topic repository. Both providers are
 * required at construction, through the constructor or the static create factory, and
 * injectMembers throws NullPointerException for a null fragment before it writes any field.
 */
package com.elnorel.presentation.ui.fragment;

import com.elnorel.data.net.API;
import com.elnorel.data.repository.PreferencesTopicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemesFragment_MembersInjector implements MembersInjector<ThemesFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<API> APIProvider;
  private final Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider;

  public ThemesFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<API> APIProvider,
      Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert preferencesTopicRepositoryProvider != null;
    this.preferencesTopicRepositoryProvider = preferencesTopicRepositoryProvider;
  }

  @Override
  public void injectMembers(ThemesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent runs first, then the API and the repository, each read from its provider on every
    // call, so injecting again replaces both fields.
    supertypeInjector.injectMembers(instance);
    instance.API = APIProvider.get();
    instance.preferencesTopicRepository = preferencesTopicRepositoryProvider.get();
  }

  public static MembersInjector<ThemesFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<API> APIProvider,
      Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider) {  
      return new ThemesFragment_MembersInjector(supertypeInjector, APIProvider, preferencesTopicRepositoryProvider);
  }
}
