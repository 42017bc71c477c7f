/*
 * Dagger members injector for SplashScreenActivity. It holds one provider per injected field. On
 * each injectMembers call it fills the superclass fields through the BaseActivity injector, then
 * assigns a value from each provider's get() to the matching field. create is a static factory
 * that passes its arguments straight to the constructor.
 */
package com.elnorel.presentation.ui.activity;

import android.graphics.drawable.Drawable;

import com.elnorel.data.net.API;
import com.elnorel.domain.entity.Credential;
import com.elnorel.domain.manager.AnalyticsManager;
import com.elnorel.domain.manager.TimerImageDownloaderManager;
import com.elnorel.domain.manager.TimerImageManager;
import com.elnorel.domain.repository.AccessTokenRepository;
import com.elnorel.domain.repository.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  /**
   * Injects the fields declared by BaseActivity; injectMembers runs it before setting this class's
   * own fields.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;
  private final Provider<TimerImageManager<Drawable>> timerImageManagerProvider;
  /**
   * The two TimerImageDownloaderManager providers share a type, so only their position tells them
   * apart. This one feeds timerImageDownloaderManager and the next feeds
   * specialTimerImageDownloaderManager, matching the regular_timer and special_timer names on
   * those fields.
   */
  private final Provider<TimerImageDownloaderManager> timerImageDownloaderManagerProvider;
  private final Provider<TimerImageDownloaderManager> specialTimerImageDownloaderManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  private final Provider<API> APIProvider;
  private final Provider<Credential> easyCredentialsProvider;
  private final Provider<Observable<String>> gcmTokenProvider;

  public SplashScreenActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<TimerImageManager<Drawable>> timerImageManagerProvider,
      Provider<TimerImageDownloaderManager> timerImageDownloaderManagerProvider,
      Provider<TimerImageDownloaderManager> specialTimerImageDownloaderManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<API> APIProvider,
      Provider<Credential> easyCredentialsProvider,
      Provider<Observable<String>> gcmTokenProvider) {
    // Each assert rejects a null argument, but Java evaluates assert statements only when
    // assertions are enabled at run time. Otherwise a null provider is stored and surfaces as a
    // NullPointerException when injectMembers calls its get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accessTokenRepositoryProvider != null;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    assert timerImageManagerProvider != null;
    this.timerImageManagerProvider = timerImageManagerProvider;
    assert timerImageDownloaderManagerProvider != null;
    this.timerImageDownloaderManagerProvider = timerImageDownloaderManagerProvider;
    assert specialTimerImageDownloaderManagerProvider != null;
    this.specialTimerImageDownloaderManagerProvider = specialTimerImageDownloaderManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert easyCredentialsProvider != null;
    this.easyCredentialsProvider = easyCredentialsProvider;
    assert gcmTokenProvider != null;
    this.gcmTokenProvider = gcmTokenProvider;
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // A null activity is rejected up front with a NullPointerException, before the supertype
    // injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection runs first, so the BaseActivity members are set before any field of
    // this class.
    supertypeInjector.injectMembers(instance);
    // Each provider's get() is called once per injection; whether it returns a new or a shared
    // object depends on how that provider is scoped.
    instance.accessTokenRepository = accessTokenRepositoryProvider.get();
    instance.timerImageManager = timerImageManagerProvider.get();
    instance.timerImageDownloaderManager = timerImageDownloaderManagerProvider.get();
    instance.specialTimerImageDownloaderManager = specialTimerImageDownloaderManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.settingsRepository = settingsRepositoryProvider.get();
    instance.API = APIProvider.get();
    instance.easyCredentials = easyCredentialsProvider.get();
    instance.gcmToken = gcmTokenProvider.get();
  }

  /**
   * The arguments are forwarded unchanged and in the same order, so swapping the two
   * TimerImageDownloaderManager providers here would swap the regular and special managers.
   */
  public static MembersInjector<SplashScreenActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<TimerImageManager<Drawable>> timerImageManagerProvider,
      Provider<TimerImageDownloaderManager> timerImageDownloaderManagerProvider,
      Provider<TimerImageDownloaderManager> specialTimerImageDownloaderManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<API> APIProvider,
      Provider<Credential> easyCredentialsProvider,
      Provider<Observable<String>> gcmTokenProvider) {
    return new SplashScreenActivity_MembersInjector(supertypeInjector, accessTokenRepositoryProvider, timerImageManagerProvider, timerImageDownloaderManagerProvider, specialTimerImageDownloaderManagerProvider, analyticsManagerProvider, settingsRepositoryProvider, APIProvider, easyCredentialsProvider, gcmTokenProvider);
  }
}
