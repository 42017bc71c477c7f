/*
 * Fills a MainGameFragment's injected fields by first running the BaseFragment injector on it and
 * then setting its tabTitles from a provider; create is a static factory that builds the same
 * injector.
 */
package com.elnorel.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainGameFragment_MembersInjector
    implements MembersInjector<MainGameFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<String[]> tabTitlesProvider;

  public MainGameFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<String[]> tabTitlesProvider) {
    // These asserts only run when JVM assertions are enabled, so null arguments otherwise pass
    // through unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tabTitlesProvider != null;
    this.tabTitlesProvider = tabTitlesProvider;
  }

  @Override
  public void injectMembers(MainGameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.tabTitles = tabTitlesProvider.get();
  }

  public static MembersInjector<MainGameFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<String[]> tabTitlesProvider) {
    return new MainGameFragment_MembersInjector(supertypeInjector, tabTitlesProvider);
  }
}
