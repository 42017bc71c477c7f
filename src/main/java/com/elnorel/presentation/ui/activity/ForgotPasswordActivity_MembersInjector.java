/*
 * Fills the injected fields of ForgotPasswordActivity. injectMembers first passes the instance to
 * the BaseActivity injector for its inherited members, then sets navigator and API from their
 * providers. create is the factory that builds this injector from the three dependencies.
 */
package com.elnorel.presentation.ui.activity;

import com.elnorel.data.net.API;
import com.elnorel.presentation.ui.activity.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector
    implements MembersInjector<ForgotPasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<API> APIProvider;

  public ForgotPasswordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<API> APIProvider) {
    // Null dependencies are caught only when assertions are enabled; otherwise they surface as a
    // null dereference during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Rejects a null target with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled first, so a failure there stops injection before this class's
    // own two fields are set.
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
    instance.API = APIProvider.get();
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<API> APIProvider) {
    return new ForgotPasswordActivity_MembersInjector(supertypeInjector, navigatorProvider, APIProvider);
  }
}
