/*
 * Fills a LoginFragment's eleven injected fields plus the inherited ones. The constructor and
 * create take the supertype injector followed by eleven providers in one fixed order.
 * injectMembers rejects null, runs the BaseFragment injector, then asks each provider once and
 * assigns the fields in that same order. Dependencies such as the API client, the credentials, the
 * Facebook objects and the push token stream therefore reach the fragment before any of its own
 * code runs.
 */
package com.elnorel.presentation.ui.fragment;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.elnorel.data.net.API;
import com.elnorel.domain.entity.Credential;
import com.elnorel.domain.entity.FacebookCredential;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.domain.repository.AccessTokenRepository;

import rx.Observable;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseFragment's fields, then LoginFragment's own in the order the component passes the
 * providers. Two pairs share a type (facebookPermissions / facebookFields and passwordCredential /
 * easyCredentials), so the order of the parameters decides which value each field gets.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CallbackManager> callbackManagerProvider;
  /**
   * Same type as facebookFieldsProvider. Only its position among the parameters tells the two
   * apart.
   */
  private final Provider<String[]> facebookPermissionsProvider;
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;
  private final Provider<API> APIProvider;
  /**
   * Shares the Credential type with easyCredentialsProvider, so swapping their arguments compiles
   * but gives each field the other's value.
   */
  private final Provider<Credential> passwordCredentialProvider;
  private final Provider<LoginManager> loginManagerProvider;
  private final Provider<FacebookCredential> facebookCredentialProvider;
  private final Provider<String[]> facebookFieldsProvider;
  /**
   * The provider yields an Observable. The field holds the token stream, not a token read at
   * injection time.
   */
  private final Provider<Observable<String>> gcmTokenProvider;
  private final Provider<Credential> easyCredentialsProvider;
  private final Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider;

  /**
   * The argument order must match create and the component's call. The two String[] and two
   * Credential providers would be silently swapped if it did not.
   */
  public LoginFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<String[]> facebookPermissionsProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<API> APIProvider,
      Provider<Credential> passwordCredentialProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<FacebookCredential> facebookCredentialProvider,
      Provider<String[]> facebookFieldsProvider,
      Provider<Observable<String>> gcmTokenProvider,
      Provider<Credential> easyCredentialsProvider,
      Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert callbackManagerProvider != null;
    this.callbackManagerProvider = callbackManagerProvider;
    assert facebookPermissionsProvider != null;
    this.facebookPermissionsProvider = facebookPermissionsProvider;
    assert accessTokenRepositoryProvider != null;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert passwordCredentialProvider != null;
    this.passwordCredentialProvider = passwordCredentialProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert facebookCredentialProvider != null;
    this.facebookCredentialProvider = facebookCredentialProvider;
    assert facebookFieldsProvider != null;
    this.facebookFieldsProvider = facebookFieldsProvider;
    assert gcmTokenProvider != null;
    this.gcmTokenProvider = gcmTokenProvider;
    assert easyCredentialsProvider != null;
    this.easyCredentialsProvider = easyCredentialsProvider;
    assert genderImagePreloaderManagerProvider != null;
    this.genderImagePreloaderManagerProvider = genderImagePreloaderManagerProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields come first, so if BaseFragment's injector fails, none of LoginFragment's
    // own fields are set.
    supertypeInjector.injectMembers(instance);
    instance.callbackManager = callbackManagerProvider.get();
    instance.facebookPermissions = facebookPermissionsProvider.get();
    instance.accessTokenRepository = accessTokenRepositoryProvider.get();
    // The field is named API, the same as its type, so it is written through the instance
    // reference.
    instance.API = APIProvider.get();
    instance.passwordCredential = passwordCredentialProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.facebookCredential = facebookCredentialProvider.get();
    instance.facebookFields = facebookFieldsProvider.get();
    instance.gcmToken = gcmTokenProvider.get();
    instance.easyCredentials = easyCredentialsProvider.get();
    instance.genderImagePreloaderManager = genderImagePreloaderManagerProvider.get();
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor.
   */
  public static MembersInjector<LoginFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CallbackManager> callbackManagerProvider,
      Provider<String[]> facebookPermissionsProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<API> APIProvider,
      Provider<Credential> passwordCredentialProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<FacebookCredential> facebookCredentialProvider,
      Provider<String[]> facebookFieldsProvider,
      Provider<Observable<String>> gcmTokenProvider,
      Provider<Credential> easyCredentialsProvider,
      Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider) {
    return new LoginFragment_MembersInjector(
        supertypeInjector,
        callbackManagerProvider,
        facebookPermissionsProvider,
        accessTokenRepositoryProvider,
        APIProvider,
        passwordCredentialProvider,
        loginManagerProvider,
        facebookCredentialProvider,
        facebookFieldsProvider,
        gcmTokenProvider,
        easyCredentialsProvider,
        genderImagePreloaderManagerProvider);
  }
}
