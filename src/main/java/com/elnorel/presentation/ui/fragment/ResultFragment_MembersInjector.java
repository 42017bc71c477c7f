/*
 * Fills a ResultFragment's injected fields from six sources. The BaseFragment injector sets the
 * inherited fields first, then five providers supply the challenge reply, the challenge, the
 * gameplay update intent filter, the game counter manager and the API. The providers are fixed
 * when the injector is built, through the constructor or the static create factory. Every
 * injectMembers call reads each provider again and overwrites the fields.
 */
package com.elnorel.presentation.ui.fragment;

import android.content.IntentFilter;

import com.elnorel.data.net.API;
import com.elnorel.domain.entity.Challenge;
import com.elnorel.domain.entity.ChallengeReply;
import com.elnorel.domain.manager.GameCounterManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultFragment_MembersInjector implements MembersInjector<ResultFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ChallengeReply> challengeReplyProvider;
  private final Provider<Challenge> challengeProvider;
  private final Provider<IntentFilter> gameplayUpdateIntentFilterProvider;
  private final Provider<GameCounterManager> gameCounterManagerProvider;
  private final Provider<API> APIProvider;

  public ResultFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<ChallengeReply> challengeReplyProvider,
      Provider<Challenge> challengeProvider,
      Provider<IntentFilter> gameplayUpdateIntentFilterProvider,
      Provider<GameCounterManager> gameCounterManagerProvider,
      Provider<API> APIProvider) {
    // Each assert rejects a null dependency only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert challengeReplyProvider != null;
    this.challengeReplyProvider = challengeReplyProvider;
    assert challengeProvider != null;
    this.challengeProvider = challengeProvider;
    assert gameplayUpdateIntentFilterProvider != null;
    this.gameplayUpdateIntentFilterProvider = gameplayUpdateIntentFilterProvider;
    assert gameCounterManagerProvider != null;
    this.gameCounterManagerProvider = gameCounterManagerProvider;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
  }

  @Override
  public void injectMembers(ResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before the subclass's own five, and each of those five comes from
    // a fresh get() on its provider, in declaration order.
    supertypeInjector.injectMembers(instance);
    instance.challengeReply = challengeReplyProvider.get();
    instance.challenge = challengeProvider.get();
    instance.gameplayUpdateIntentFilter = gameplayUpdateIntentFilterProvider.get();
    instance.gameCounterManager = gameCounterManagerProvider.get();
    instance.API = APIProvider.get();
  }

  public static MembersInjector<ResultFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<ChallengeReply> challengeReplyProvider,
      Provider<Challenge> challengeProvider,
      Provider<IntentFilter> gameplayUpdateIntentFilterProvider,
      Provider<GameCounterManager> gameCounterManagerProvider,
      Provider<API> APIProvider) {  
      // Returns the injector typed as MembersInjector, built from the same arguments in the same
      // order as the constructor.
      return new ResultFragment_MembersInjector(supertypeInjector, challengeReplyProvider, challengeProvider, gameplayUpdateIntentFilterProvider, gameCounterManagerProvider, APIProvider);
  }
}
