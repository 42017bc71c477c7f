/*
 * Fills the injected members of a TopicFragment. The BaseFragment injector runs first, so the
 * inherited members are set, and then tabTitles is assigned from its provider. The provider is
 * asked again on every call, and a null fragment is rejected with NullPointerException.
 */
package com.elnorel.presentation.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicFragment_MembersInjector implements MembersInjector<TopicFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<String[]> tabTitlesProvider;

  public TopicFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<String[]> tabTitlesProvider) {
    // These null checks act only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tabTitlesProvider != null;
    this.tabTitlesProvider = tabTitlesProvider;
  }

  @Override
  public void injectMembers(TopicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.tabTitles = tabTitlesProvider.get();
  }

  /**
   * Static factory, equivalent to the constructor.
   */
  public static MembersInjector<TopicFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<String[]> tabTitlesProvider) {
    return new TopicFragment_MembersInjector(supertypeInjector, tabTitlesProvider);
  }
}
