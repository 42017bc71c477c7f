/*
 * Injects a RankingFragment: the supertype injector fills the inherited ChallengeFragment members
 * first, then the gender image preloader is taken from its provider.
 */
package com.elnorel.presentation.ui.fragment;

import com.elnorel.domain.manager.GenderImagePreloaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingFragment_MembersInjector implements MembersInjector<RankingFragment> {
  private final MembersInjector<ChallengeFragment> supertypeInjector;
  private final Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider;

  public RankingFragment_MembersInjector(
      MembersInjector<ChallengeFragment> supertypeInjector,
      Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider) {
    // These asserts run only when assertions are on; otherwise null arguments are accepted
    // silently.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert genderImagePreloaderManagerProvider != null;
    this.genderImagePreloaderManagerProvider = genderImagePreloaderManagerProvider;
  }

  @Override
  public void injectMembers(RankingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so inherited fields are set before this class's field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection, so its scope decides whether instances are
    // shared.
    instance.genderImagePreloaderManager = genderImagePreloaderManagerProvider.get();
  }

  public static MembersInjector<RankingFragment> create(
      MembersInjector<ChallengeFragment> supertypeInjector,
      Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider) {
    return new RankingFragment_MembersInjector(
        supertypeInjector, genderImagePreloaderManagerProvider);
  }
}
