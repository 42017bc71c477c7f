/*
 * Fills the injectable fields of a RegisterActivity. It first runs the BaseActivity injector, then
 * sets five subclass fields, each from its own provider. The constructor and the static create
 * method take the same six dependencies. Each injectMembers call asks every provider for a value
 * exactly once, so whether an activity gets a shared or a fresh object is up to the provider
 * passed in.
 */
package com.elnorel.presentation.ui.activity;

import com.elnorel.data.net.API;
import com.elnorel.domain.entity.Credential;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.domain.repository.AccessTokenRepository;
import com.elnorel.presentation.ui.activity.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<API> APIProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<Credential> credentialProvider;
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;
  private final Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider;

  public RegisterActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<API> APIProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Credential> credentialProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider) {  
    // These assert statements run only when Java assertions are enabled. With them off, a null
    // provider is stored here and fails later as a NullPointerException when injectMembers calls
    // get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert credentialProvider != null;
    this.credentialProvider = credentialProvider;
    assert accessTokenRepositoryProvider != null;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    assert genderImagePreloaderManagerProvider != null;
    this.genderImagePreloaderManagerProvider = genderImagePreloaderManagerProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null activity is rejected before any provider is consulted, so a bad call never leaves an
    // instance half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then the RegisterActivity fields, following the class
    // hierarchy from top to bottom.
    supertypeInjector.injectMembers(instance);
    instance.API = APIProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.credential = credentialProvider.get();
    instance.accessTokenRepository = accessTokenRepositoryProvider.get();
    instance.genderImagePreloaderManager = genderImagePreloaderManagerProvider.get();
  }

  /**
   * Static factory equivalent to the constructor; it passes its six arguments through unchanged
   * and in the same order.
   */
  public static MembersInjector<RegisterActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<API> APIProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Credential> credentialProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider) {
    return new RegisterActivity_MembersInjector(
        supertypeInjector,
        APIProvider,
        navigatorProvider,
        credentialProvider,
        accessTokenRepositoryProvider,
        genderImagePreloaderManagerProvider);
  }
}
