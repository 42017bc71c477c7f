/*
 * Injects the API field of a ChangePasswordActivity after first running the BaseActivity injector,
 * so one injectMembers call sets both the inherited fields and the API client. The static create
 * method just forwards its two arguments to the constructor.
 */
package com.elnorel.presentation.ui.activity;

import com.elnorel.data.net.API;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<API> APIProvider;

  public ChangePasswordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<API> APIProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // An explicit null check gives a clear message instead of an NPE from inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before API is assigned, so all BaseActivity fields are already set when this class's
    // own field is written.
    supertypeInjector.injectMembers(instance);
    instance.API = APIProvider.get();
  }

  public static MembersInjector<ChangePasswordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<API> APIProvider) {
    return new ChangePasswordActivity_MembersInjector(supertypeInjector, APIProvider);
  }
}
