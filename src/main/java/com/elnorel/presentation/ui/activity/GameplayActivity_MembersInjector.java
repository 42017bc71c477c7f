/*
 * Fills a GameplayActivity's injectable fields in two stages. First a supertype injector handles
 * the superclass, then seven providers set the activity's own fields. The providers are captured
 * once, when the injector is created. Every injectMembers call asks each provider for a fresh
 * get(), so whether instances are shared depends on how those providers are scoped.
 */
package com.elnorel.presentation.ui.activity;

import android.content.IntentFilter;

import com.google.android.gms.ads.AdRequest;
import com.elnorel.data.net.API;
import com.elnorel.domain.entity.CancelChallenge;
import com.elnorel.domain.manager.ImagePreloaderManager;
import com.elnorel.domain.manager.SoundPreloaderManager;
import com.elnorel.domain.manager.UnsuccessfulChallengeCounterManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseActivity's fields, then GameplayActivity's own. adRequest and
 * unsuccessfulChallengeCounterManager hide BaseActivity fields of the same name, so the writes
 * below set the subclass fields.
 */
public final class GameplayActivity_MembersInjector implements MembersInjector<GameplayActivity> {
  /**
   * Covers the fields declared on BaseActivity; this class itself writes only GameplayActivity's
   * own fields.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<API> APIProvider;
  private final Provider<IntentFilter> challengeIntentFilterProvider;
  private final Provider<CancelChallenge> cancelChallengeProvider;
  private final Provider<AdRequest> adRequestProvider;
  private final Provider<ImagePreloaderManager> imagePreloaderManagerProvider;
  private final Provider<UnsuccessfulChallengeCounterManager> unsuccessfulChallengeCounterManagerProvider;
  private final Provider<SoundPreloaderManager> soundPreloaderManagerProvider;

  public GameplayActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<API> APIProvider,
      Provider<IntentFilter> challengeIntentFilterProvider,
      Provider<CancelChallenge> cancelChallengeProvider,
      Provider<AdRequest> adRequestProvider,
      Provider<ImagePreloaderManager> imagePreloaderManagerProvider,
      Provider<UnsuccessfulChallengeCounterManager> unsuccessfulChallengeCounterManagerProvider,
      Provider<SoundPreloaderManager> soundPreloaderManagerProvider) {
    // Each assert rejects a null argument only when the runtime has assertions enabled. Otherwise
    // a null provider shows up later as an exception inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert challengeIntentFilterProvider != null;
    this.challengeIntentFilterProvider = challengeIntentFilterProvider;
    assert cancelChallengeProvider != null;
    this.cancelChallengeProvider = cancelChallengeProvider;
    assert adRequestProvider != null;
    this.adRequestProvider = adRequestProvider;
    assert imagePreloaderManagerProvider != null;
    this.imagePreloaderManagerProvider = imagePreloaderManagerProvider;
    assert unsuccessfulChallengeCounterManagerProvider != null;
    this.unsuccessfulChallengeCounterManagerProvider = unsuccessfulChallengeCounterManagerProvider;
    assert soundPreloaderManagerProvider != null;
    this.soundPreloaderManagerProvider = soundPreloaderManagerProvider;
  }

  @Override
  public void injectMembers(GameplayActivity instance) {
    // A null target is rejected before any provider is asked, so no provider's get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass pass runs first, so every BaseActivity field is already set before the
    // subclass fields are written.
    supertypeInjector.injectMembers(instance);
    // Each field gets whatever its provider returns at this moment. Nothing is cached in this
    // injector, so a second injectMembers call may assign new instances if a provider is unscoped.
    instance.API = APIProvider.get();
    instance.challengeIntentFilter = challengeIntentFilterProvider.get();
    instance.cancelChallenge = cancelChallengeProvider.get();
    // Code inside BaseActivity still reads its own same-named field, which holds the value from
    // the supertype pass, not this one.
    instance.adRequest = adRequestProvider.get();
    instance.imagePreloaderManager = imagePreloaderManagerProvider.get();
    instance.unsuccessfulChallengeCounterManager = unsuccessfulChallengeCounterManagerProvider.get();
    instance.soundPreloaderManager = soundPreloaderManagerProvider.get();
  }

  /**
   * Same as calling the constructor with the same eight arguments in the same order.
   */
  public static MembersInjector<GameplayActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<API> APIProvider,
      Provider<IntentFilter> challengeIntentFilterProvider,
      Provider<CancelChallenge> cancelChallengeProvider,
      Provider<AdRequest> adRequestProvider,
      Provider<ImagePreloaderManager> imagePreloaderManagerProvider,
      Provider<UnsuccessfulChallengeCounterManager> unsuccessfulChallengeCounterManagerProvider,
      Provider<SoundPreloaderManager> soundPreloaderManagerProvider) {
    return new GameplayActivity_MembersInjector(
        supertypeInjector,
        APIProvider,
        challengeIntentFilterProvider,
        cancelChallengeProvider,
        adRequestProvider,
        imagePreloaderManagerProvider,
        unsuccessfulChallengeCounterManagerProvider,
        soundPreloaderManagerProvider);
  }
}
