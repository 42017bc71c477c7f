/*
 * Fills the injectable fields of a RefreshTokenService. The constructor or create keeps a parent
 * injector for BaseIntentService and two providers. injectMembers rejects a null target, runs the
 * parent injector, and then assigns the AccessTokenRepository and the Observable<String> from
 * their providers, in that order.
 */
package com.elnorel.presentation.service;

import com.elnorel.domain.repository.AccessTokenRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class RefreshTokenService_MembersInjector
    implements MembersInjector<RefreshTokenService> {
  private final MembersInjector<BaseIntentService> supertypeInjector;
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;
  /**
   * Supplies the service's gcmTokenObservable field; the Observable is handed over as is and is
   * not subscribed here.
   */
  private final Provider<Observable<String>> gcmTokenObservableProvider;

  public RefreshTokenService_MembersInjector(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<Observable<String>> gcmTokenObservableProvider) {
    // Active only with assertions enabled; otherwise a null argument surfaces later as a
    // NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accessTokenRepositoryProvider != null;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    assert gcmTokenObservableProvider != null;
    this.gcmTokenObservableProvider = gcmTokenObservableProvider;
  }

  @Override
  public void injectMembers(RefreshTokenService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseIntentService fields are injected before this class's two fields, so subclass
    // setup can rely on them.
    supertypeInjector.injectMembers(instance);
    instance.accessTokenRepository = accessTokenRepositoryProvider.get();
    // Called once per injection; repeated injections ask the provider again rather than reusing an
    // earlier Observable.
    instance.gcmTokenObservable = gcmTokenObservableProvider.get();
  }

  /**
   * Static factory with the constructor's argument order; it adds no logic.
   */
  public static MembersInjector<RefreshTokenService> create(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<Observable<String>> gcmTokenObservableProvider) {
    return new RefreshTokenService_MembersInjector(supertypeInjector, accessTokenRepositoryProvider, gcmTokenObservableProvider);
  }
}
