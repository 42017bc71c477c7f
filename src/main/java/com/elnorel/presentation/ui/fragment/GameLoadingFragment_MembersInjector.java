/*
 * Fills the injectable fields of a GameLoadingFragment. It runs the BaseFragment supertype
 * injector first, then assigns the countdown image preloader and the challenge timeout intent from
 * their providers. The static create method builds it from the three providers.
 */
package com.elnorel.presentation.ui.fragment;

import android.content.Intent;

import com.elnorel.domain.manager.CountdownImagePreloaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameLoadingFragment_MembersInjector implements MembersInjector<GameLoadingFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CountdownImagePreloaderManager> countdownImagePreloaderManagerProvider;
  private final Provider<Intent> challengeTimeoutIntentProvider;

  public GameLoadingFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<CountdownImagePreloaderManager> countdownImagePreloaderManagerProvider,
      Provider<Intent> challengeTimeoutIntentProvider) {  
    // These null checks are Java asserts, so they only run when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert countdownImagePreloaderManagerProvider != null;
    this.countdownImagePreloaderManagerProvider = countdownImagePreloaderManagerProvider;
    assert challengeTimeoutIntentProvider != null;
    this.challengeTimeoutIntentProvider = challengeTimeoutIntentProvider;
  }

  @Override
  public void injectMembers(GameLoadingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection comes first, so BaseFragment's fields are set before the two assignments
    // below.
    supertypeInjector.injectMembers(instance);
    instance.countdownImagePreloaderManager = countdownImagePreloaderManagerProvider.get();
    // This fills the fragment field marked with the challenge_timeout_intent name, and get() is
    // called again on each injection.
    instance.challengeTimeoutIntent = challengeTimeoutIntentProvider.get();
  }

  public static MembersInjector<GameLoadingFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<CountdownImagePreloaderManager> countdownImagePreloaderManagerProvider, Provider<Intent> challengeTimeoutIntentProvider) {  
      return new GameLoadingFragment_MembersInjector(supertypeInjector, countdownImagePreloaderManagerProvider, challengeTimeoutIntentProvider);
  }
}
