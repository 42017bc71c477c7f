/*
 * Fills a MainGameActivity's dependency fields from twelve sources fixed at construction: one
 * injector for the BaseActivity part and eleven providers, one per field. create and the
 * constructor only store them; injectMembers later asks each provider for a value and writes it
 * straight into the activity's fields. None of the stored references change after construction, so
 * one injector can serve any number of activities. Each call asks every provider afresh, so
 * whether two activities get the same object depends on the provider, not on this class.
 */
package com.elnorel.presentation.ui.activity;

import android.content.IntentFilter;

import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdRequest;
import com.elnorel.data.net.API;
import com.elnorel.data.repository.PreferencesTopicRepository;
import com.elnorel.domain.entity.Challenge;
import com.elnorel.domain.entity.ChallengeReply;
import com.elnorel.domain.manager.AndroidCodenameManager;
import com.elnorel.domain.repository.ProfileRepository;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.domain.repository.ThemeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseActivity's fields, then MainGameActivity's own in the order the component passes
 * the providers. themeRepository, androidCodenameManager and adRequest hide BaseActivity fields of
 * the same name, so the writes below set the subclass fields.
 */
public final class MainGameActivity_MembersInjector implements MembersInjector<MainGameActivity> {
  /**
   * Typed on BaseActivity, yet injectMembers hands it a MainGameActivity, which compiles only
   * because MainGameActivity is a BaseActivity subclass.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  private final Provider<API> APIProvider;
  private final Provider<ProfileRepository> profileRepositoryProvider;
  private final Provider<ThemeRepository> themeRepositoryProvider;
  private final Provider<LoginManager> loginManagerProvider;
  private final Provider<Challenge> challengeProvider;
  private final Provider<AndroidCodenameManager> androidCodenameManagerProvider;
  private final Provider<IntentFilter> gameplayUpdateIntentFilterProvider;
  private final Provider<ChallengeReply> challengeReplyProvider;
  private final Provider<AdRequest> adRequestProvider;
  private final Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider;

  public MainGameActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<API> APIProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<Challenge> challengeProvider,
      Provider<AndroidCodenameManager> androidCodenameManagerProvider,
      Provider<IntentFilter> gameplayUpdateIntentFilterProvider,
      Provider<ChallengeReply> challengeReplyProvider,
      Provider<AdRequest> adRequestProvider,
      Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider) {
    // These asserts check only when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored without complaint and fails later, as a NullPointerException at its get()
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert themeRepositoryProvider != null;
    this.themeRepositoryProvider = themeRepositoryProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert challengeProvider != null;
    this.challengeProvider = challengeProvider;
    assert androidCodenameManagerProvider != null;
    this.androidCodenameManagerProvider = androidCodenameManagerProvider;
    assert gameplayUpdateIntentFilterProvider != null;
    this.gameplayUpdateIntentFilterProvider = gameplayUpdateIntentFilterProvider;
    assert challengeReplyProvider != null;
    this.challengeReplyProvider = challengeReplyProvider;
    assert adRequestProvider != null;
    this.adRequestProvider = adRequestProvider;
    assert preferencesTopicRepositoryProvider != null;
    this.preferencesTopicRepositoryProvider = preferencesTopicRepositoryProvider;
  }

  @Override
  public void injectMembers(MainGameActivity instance) {
    // A null target fails here with a message naming the cause, rather than somewhere inside the
    // supertype injector or at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the supertype injector throws, none of the MainGameActivity fields below is written.
    supertypeInjector.injectMembers(instance);
    // Each provider is asked once per injectMembers call, in this field order. If one throws, the
    // fields before it keep their new values and the ones after it stay as they were.
    instance.settingsRepository = settingsRepositoryProvider.get();
    instance.API = APIProvider.get();
    instance.profileRepository = profileRepositoryProvider.get();
    instance.themeRepository = themeRepositoryProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.challenge = challengeProvider.get();
    instance.androidCodenameManager = androidCodenameManagerProvider.get();
    instance.gameplayUpdateIntentFilter = gameplayUpdateIntentFilterProvider.get();
    instance.challengeReply = challengeReplyProvider.get();
    instance.adRequest = adRequestProvider.get();
    instance.preferencesTopicRepository = preferencesTopicRepositoryProvider.get();
  }

  /**
   * Takes the same arguments in the same order as the constructor and passes them straight
   * through. Each provider has a distinct type, so swapping two arguments fails to compile instead
   * of wiring a value into the wrong field.
   */
  public static MembersInjector<MainGameActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<API> APIProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<Challenge> challengeProvider,
      Provider<AndroidCodenameManager> androidCodenameManagerProvider,
      Provider<IntentFilter> gameplayUpdateIntentFilterProvider,
      Provider<ChallengeReply> challengeReplyProvider,
      Provider<AdRequest> adRequestProvider,
      Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider) {
    return new MainGameActivity_MembersInjector(
        supertypeInjector,
        settingsRepositoryProvider,
        APIProvider,
        profileRepositoryProvider,
        themeRepositoryProvider,
        loginManagerProvider,
        challengeProvider,
        androidCodenameManagerProvider,
        gameplayUpdateIntentFilterProvider,
        challengeReplyProvider,
        adRequestProvider,
        preferencesTopicRepositoryProvider);
  }
}
