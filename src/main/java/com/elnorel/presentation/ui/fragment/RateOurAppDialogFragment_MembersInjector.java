/*
 * Injects a RateOurAppDialogFragment. The supertype injector fills the QDialogFragment members
 * first, then context is taken from its provider.
 */
package com.elnorel.presentation.ui.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateOurAppDialogFragment_MembersInjector
    implements MembersInjector<RateOurAppDialogFragment> {
  private final MembersInjector<QDialogFragment> supertypeInjector;
  private final Provider<Context> contextProvider;

  public RateOurAppDialogFragment_MembersInjector(
      MembersInjector<QDialogFragment> supertypeInjector, Provider<Context> contextProvider) {
    // These asserts run only when assertions are on, so null providers are not otherwise rejected
    // here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(RateOurAppDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so inherited members are in place before context is set.
    supertypeInjector.injectMembers(instance);
    instance.context = contextProvider.get();
  }

  public static MembersInjector<RateOurAppDialogFragment> create(
      MembersInjector<QDialogFragment> supertypeInjector, Provider<Context> contextProvider) {
    return new RateOurAppDialogFragment_MembersInjector(supertypeInjector, contextProvider);
  }
}
