/*
 * Fills the injectable fields of a ChallengeFragment from seven sources. The BaseFragment injector
 * sets the inherited fields, then six Provider objects each supply one of the fragment's own
 * fields. The constructor and the static create method only store their arguments, and no provider
 * is asked for anything until injectMembers runs. Each injectMembers call asks every provider
 * again, so whether two fragments receive the same value depends on how each provider is bound.
 */
package com.elnorel.presentation.ui.fragment;

import com.elnorel.data.net.API;
import com.elnorel.domain.entity.Challenge;
import com.elnorel.domain.manager.GenderImagePreloaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeFragment_MembersInjector implements MembersInjector<ChallengeFragment> {
  /**
   * Handles the fields declared on BaseFragment, so this class sets only ChallengeFragment's own
   * six.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<API> APIProvider;
  private final Provider<String> accessTokenProvider;
  private final Provider<String[]> friendsListFiltersProvider;
  private final Provider<String> appLinkUrlProvider;
  private final Provider<Challenge> challengeProvider;
  private final Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider;

  public ChallengeFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<API> APIProvider, Provider<String> accessTokenProvider,
      Provider<String[]> friendsListFiltersProvider, Provider<String> appLinkUrlProvider,
      Provider<Challenge> challengeProvider,
      Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider) {  
    // These asserts check for null arguments only when the JVM runs with assertions enabled;
    // otherwise a null provider is stored and fails later, when injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert accessTokenProvider != null;
    this.accessTokenProvider = accessTokenProvider;
    assert friendsListFiltersProvider != null;
    this.friendsListFiltersProvider = friendsListFiltersProvider;
    assert appLinkUrlProvider != null;
    this.appLinkUrlProvider = appLinkUrlProvider;
    assert challengeProvider != null;
    this.challengeProvider = challengeProvider;
    assert genderImagePreloaderManagerProvider != null;
    this.genderImagePreloaderManagerProvider = genderImagePreloaderManagerProvider;
  }

  @Override
  public void injectMembers(ChallengeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass fields, so the six lines below are written
    // last.
    supertypeInjector.injectMembers(instance);
    instance.API = APIProvider.get();
    instance.accessToken = accessTokenProvider.get();
    instance.friendsListFilters = friendsListFiltersProvider.get();
    instance.appLinkUrl = appLinkUrlProvider.get();
    instance.challenge = challengeProvider.get();
    instance.genderImagePreloaderManager = genderImagePreloaderManagerProvider.get();
  }

  /**
   * Static factory that takes its arguments in the same order as the constructor and passes them
   * on unchanged.
   */
  public static MembersInjector<ChallengeFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<API> APIProvider,
      Provider<String> accessTokenProvider, Provider<String[]> friendsListFiltersProvider,
      Provider<String> appLinkUrlProvider, Provider<Challenge> challengeProvider,
      Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider) {  
    return new ChallengeFragment_MembersInjector(supertypeInjector, APIProvider, accessTokenProvider, friendsListFiltersProvider, appLinkUrlProvider, challengeProvider, genderImagePreloaderManagerProvider);
  }
}
