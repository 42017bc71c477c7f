package com.elnorel.presentation.ui.activity;

import com.elnorel.data.net.API;
import com.elnorel.domain.manager.BackgroundImagePreloaderManager;
import com.elnorel.domain.manager.CountdownImagePreloaderManager;
import com.elnorel.domain.manager.GenderImagePreloaderManager;

import rx.Observable;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseActivity's fields, then the preloaders, the authenticated API and the GCM token
 * Observable of LoadImageActivity.
 */
public final class LoadImageActivity_MembersInjector implements MembersInjector<LoadImageActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<API> APIProvider;
  private final Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider;
  private final Provider<BackgroundImagePreloaderManager> backgroundImagePreloaderManagerProvider;
  private final Provider<CountdownImagePreloaderManager> countdownImagePreloaderManagerProvider;
  private final Provider<Observable<String>> gcmTokenProvider;

  public LoadImageActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<API> APIProvider,
      Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider,
      Provider<BackgroundImagePreloaderManager> backgroundImagePreloaderManagerProvider,
      Provider<CountdownImagePreloaderManager> countdownImagePreloaderManagerProvider,
      Provider<Observable<String>> gcmTokenProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert genderImagePreloaderManagerProvider != null;
    this.genderImagePreloaderManagerProvider = genderImagePreloaderManagerProvider;
    assert backgroundImagePreloaderManagerProvider != null;
    this.backgroundImagePreloaderManagerProvider = backgroundImagePreloaderManagerProvider;
    assert countdownImagePreloaderManagerProvider != null;
    this.countdownImagePreloaderManagerProvider = countdownImagePreloaderManagerProvider;
    assert gcmTokenProvider != null;
    this.gcmTokenProvider = gcmTokenProvider;
  }

  @Override
  public void injectMembers(LoadImageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.API = APIProvider.get();
    instance.genderImagePreloaderManager = genderImagePreloaderManagerProvider.get();
    instance.backgroundImagePreloaderManager = backgroundImagePreloaderManagerProvider.get();
    instance.countdownImagePreloaderManager = countdownImagePreloaderManagerProvider.get();
    instance.gcmToken = gcmTokenProvider.get();
  }

  public static MembersInjector<LoadImageActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<API> APIProvider,
      Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider,
      Provider<BackgroundImagePreloaderManager> backgroundImagePreloaderManagerProvider,
      Provider<CountdownImagePreloaderManager> countdownImagePreloaderManagerProvider,
      Provider<Observable<String>> gcmTokenProvider) {
    return new LoadImageActivity_MembersInjector(
        supertypeInjector,
        APIProvider,
        genderImagePreloaderManagerProvider,
        backgroundImagePreloaderManagerProvider,
        countdownImagePreloaderManagerProvider,
        gcmTokenProvider);
  }
}
