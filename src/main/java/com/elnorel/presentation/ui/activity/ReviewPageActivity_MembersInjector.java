/*
 * Fills the four injectable fields of a ReviewPageActivity after first running the BaseActivity
 * injector, taking each value from the provider given at construction. The providers supply the
 * challenge broadcast filter, the shared reply object, the settings repository and the API. Which
 * @Named binding each provider carries is decided by the caller of create, because the qualifiers
 * on the activity's fields are not checked here.
 */
package com.elnorel.presentation.ui.activity;

import android.content.IntentFilter;

import com.elnorel.data.net.API;
import com.elnorel.domain.entity.ChallengeReply;
import com.elnorel.domain.repository.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewPageActivity_MembersInjector implements MembersInjector<ReviewPageActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IntentFilter> gameplayUpdateIntentFilterProvider;
  private final Provider<ChallengeReply> challengeReplyProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  private final Provider<API> APIProvider;

  public ReviewPageActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IntentFilter> gameplayUpdateIntentFilterProvider,
      Provider<ChallengeReply> challengeReplyProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<API> APIProvider) {  
    // assert runs only with Java assertions enabled; with them off, a null provider is kept and
    // fails on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert gameplayUpdateIntentFilterProvider != null;
    this.gameplayUpdateIntentFilterProvider = gameplayUpdateIntentFilterProvider;
    assert challengeReplyProvider != null;
    this.challengeReplyProvider = challengeReplyProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
  }

  @Override
  public void injectMembers(ReviewPageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before these four, and each provider's get() is called once
    // per injectMembers call.
    supertypeInjector.injectMembers(instance);
    instance.gameplayUpdateIntentFilter = gameplayUpdateIntentFilterProvider.get();
    instance.challengeReply = challengeReplyProvider.get();
    instance.settingsRepository = settingsRepositoryProvider.get();
    instance.API = APIProvider.get();
  }

  /**
   * Static factory that passes its five arguments to the constructor in the same order.
   */
  public static MembersInjector<ReviewPageActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IntentFilter> gameplayUpdateIntentFilterProvider,
      Provider<ChallengeReply> challengeReplyProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<API> APIProvider) {
    return new ReviewPageActivity_MembersInjector(
        supertypeInjector,
        gameplayUpdateIntentFilterProvider,
        challengeReplyProvider,
        settingsRepositoryProvider,
        APIProvider);
  }
}
