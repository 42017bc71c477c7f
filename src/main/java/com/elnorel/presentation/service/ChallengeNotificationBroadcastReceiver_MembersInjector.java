/*
 * Dagger members injector for ChallengeNotificationBroadcastReceiver. It holds one provider per
 * injected field and, on injectMembers, first runs the BroadcastReceiver injector and then assigns
 * each field from its provider. It writes the fields directly, so they must stay non-private and
 * in this package. create is a static factory taking the same providers as the constructor.
 */
package com.elnorel.presentation.service;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.elnorel.data.net.API;
import com.elnorel.domain.entity.ChallengeReply;
import com.elnorel.domain.repository.ProfileRepository;
import com.elnorel.presentation.ui.activity.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeNotificationBroadcastReceiver_MembersInjector implements MembersInjector<ChallengeNotificationBroadcastReceiver> {
  /**
   * Runs first, so any injection for the superclass happens before this class's fields are set.
   */
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<ChallengeReply> challengeReplyProvider;
  private final Provider<Intent> challengeAcceptedIntentProvider;
  private final Provider<Intent> challengeRejectedIntentProvider;
  private final Provider<ProfileRepository> profileRepositoryProvider;
  private final Provider<API> APIProvider;
  private final Provider<Navigator> navigatorProvider;

  public ChallengeNotificationBroadcastReceiver_MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<ChallengeReply> challengeReplyProvider, Provider<Intent> challengeAcceptedIntentProvider, Provider<Intent> challengeRejectedIntentProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<API> APIProvider, Provider<Navigator> navigatorProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert challengeReplyProvider != null;
    this.challengeReplyProvider = challengeReplyProvider;
    assert challengeAcceptedIntentProvider != null;
    this.challengeAcceptedIntentProvider = challengeAcceptedIntentProvider;
    assert challengeRejectedIntentProvider != null;
    this.challengeRejectedIntentProvider = challengeRejectedIntentProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ChallengeNotificationBroadcastReceiver instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether a receiver gets a new or a shared object
    // depends on each provider's scope.
    instance.challengeReply = challengeReplyProvider.get();
    instance.challengeAcceptedIntent = challengeAcceptedIntentProvider.get();
    instance.challengeRejectedIntent = challengeRejectedIntentProvider.get();
    instance.profileRepository = profileRepositoryProvider.get();
    instance.API = APIProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Builds a new injector on each call; nothing is cached here.
   */
  public static MembersInjector<ChallengeNotificationBroadcastReceiver> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<ChallengeReply> challengeReplyProvider, Provider<Intent> challengeAcceptedIntentProvider, Provider<Intent> challengeRejectedIntentProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<API> APIProvider, Provider<Navigator> navigatorProvider) {  
      return new ChallengeNotificationBroadcastReceiver_MembersInjector(supertypeInjector, challengeReplyProvider, challengeAcceptedIntentProvider, challengeRejectedIntentProvider, profileRepositoryProvider, APIProvider, navigatorProvider);
  }
}
