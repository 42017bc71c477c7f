/*
 * Fills CompanyFragment's fields: the BaseFragment injector sets the inherited ones, then API is
 * taken from its provider on each injectMembers call.
 */
package com.elnorel.presentation.ui.fragment;

import com.elnorel.data.net.API;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyFragment_MembersInjector implements MembersInjector<CompanyFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<API> APIProvider;

  public CompanyFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<API> APIProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
  }

  @Override
  public void injectMembers(CompanyFragment instance) {
    // A null fragment is rejected regardless of assertion settings, whereas the constructor's
    // asserts run only when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.API = APIProvider.get();
  }

  /**
   * Builds the same object as the constructor.
   */
  public static MembersInjector<CompanyFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<API> APIProvider) {  
    return new CompanyFragment_MembersInjector(supertypeInjector, APIProvider);
  }
}
