/*
 * Fills the injected members of a UniversityFragment. The BaseFragment injector runs first, so the
 * inherited members are set, and then the API field is assigned from its provider. The provider is
 * asked again on every call, and a null fragment is rejected with NullPointerException.
 */
package com.elnorel.presentation.ui.fragment;

import com.elnorel.data.net.API;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UniversityFragment_MembersInjector implements MembersInjector<UniversityFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<API> APIProvider;

  public UniversityFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<API> APIProvider) {
    // These null checks act only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
  }

  @Override
  public void injectMembers(UniversityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.API = APIProvider.get();
  }

  /**
   * Static factory, equivalent to the constructor.
   */
  public static MembersInjector<UniversityFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<API> APIProvider) {
    return new UniversityFragment_MembersInjector(supertypeInjector, APIProvider);
  }
}
