/*
 * Holds the BaseFragment injector and one API provider. Each injectMembers call runs the supertype
 * injector first, then writes a fresh get() result into the fragment's API field, which the
 * fragment marks as the authenticated API.
 */
package com.elnorel.presentation.ui.fragment;

import com.elnorel.data.net.API;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseFragment's fields, then the authenticated API of InviteFriendEmailFragment.
 */
public final class InviteFriendEmailFragment_MembersInjector implements MembersInjector<InviteFriendEmailFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<API> APIProvider;

  public InviteFriendEmailFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<API> APIProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null is stored and fails at
    // get() inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
  }

  @Override
  public void injectMembers(InviteFriendEmailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If this throws, the API field is left unset.
    supertypeInjector.injectMembers(instance);
    instance.API = APIProvider.get();
  }

  public static MembersInjector<InviteFriendEmailFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<API> APIProvider) {
    return new InviteFriendEmailFragment_MembersInjector(
        supertypeInjector,
        APIProvider);
  }
}
