/*
 * Fills the injectable fields of a BaseActivity from Dagger providers. The static create method
 * builds the injector from one MembersInjector for AppCompatActivity plus twenty providers, and
 * the constructor stores each one. Later, injectMembers runs the supertype injector, then pulls
 * one value from every provider and assigns it to the matching package-visible field on the
 * activity. Providers are read anew on each injectMembers call, so whether two activities share an
 * object depends on how each provider is scoped, not on this class.
 */
package com.elnorel.presentation.ui.activity;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.elnorel.data.util.ScreenUtility;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.manager.APIErrorMessageManager;
import com.elnorel.domain.manager.AnalyticsManager;
import com.elnorel.domain.manager.AndroidCodenameManager;
import com.elnorel.domain.manager.AuthenticationManager;
import com.elnorel.domain.manager.BackgroundImagePreloaderManager;
import com.elnorel.domain.manager.GameCounterManager;
import com.elnorel.domain.manager.NetworkConnectionManager;
import com.elnorel.domain.manager.TimerImageDownloaderManager;
import com.elnorel.domain.manager.TimerImageManager;
import com.elnorel.domain.manager.UnsuccessfulChallengeCounterManager;
import com.elnorel.domain.repository.AccessTokenRepository;
import com.elnorel.domain.repository.ThemeRepository;
import com.elnorel.presentation.ui.activity.navigator.Navigator;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Handles whatever members AppCompatActivity declares; injectMembers calls it before touching
   * any provider below, so base-class members are set first.
   */
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ScreenUtility.Size> sizeProvider;
  private final Provider<Observable<List<Configuration>>> configurationListObservableProvider;
  private final Provider<ThemeRepository> themeRepositoryProvider;
  private final Provider<ScreenUtility> screenUtilityProvider;
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;
  private final Provider<AuthenticationManager> authenticationManagerProvider;
  private final Provider<TimerImageManager<Drawable>> timerImageManagerProvider;
  private final Provider<TimerImageDownloaderManager> timerImageDownloaderManagerProvider;
  /**
   * Has the same type as the provider above, so only argument position tells the two apart;
   * swapping them in a call to create or the constructor would compile and silently swap which
   * downloader lands in which field.
   */
  private final Provider<TimerImageDownloaderManager> specialTimerImageDownloaderManagerProvider;
  private final Provider<UnsuccessfulChallengeCounterManager>
      unsuccessfulChallengeCounterManagerProvider;
  private final Provider<NetworkConnectionManager> networkConnectionManagerProvider;
  private final Provider<BackgroundImagePreloaderManager> backgroundImagePreloaderManagerProvider;
  private final Provider<AdRequest> adRequestProvider;
  /**
   * The only String provider here; like the downloader pair, it is tied to appLinkUrl purely by
   * its position in the argument list.
   */
  private final Provider<String> appLinkUrlProvider;
  private final Provider<GameCounterManager> gameCounterManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<AndroidCodenameManager> androidCodenameManagerProvider;
  private final Provider<APIErrorMessageManager> apiErrorMessageManagerProvider;

  /**
   * Parameter order must match create and the field order, because several parameters share a type
   * and the compiler cannot catch a misordering among them.
   */
  public BaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ScreenUtility.Size> sizeProvider,
      Provider<Observable<List<Configuration>>> configurationListObservableProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ScreenUtility> screenUtilityProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<TimerImageManager<Drawable>> timerImageManagerProvider,
      Provider<TimerImageDownloaderManager> timerImageDownloaderManagerProvider,
      Provider<TimerImageDownloaderManager> specialTimerImageDownloaderManagerProvider,
      Provider<UnsuccessfulChallengeCounterManager> unsuccessfulChallengeCounterManagerProvider,
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<BackgroundImagePreloaderManager> backgroundImagePreloaderManagerProvider,
      Provider<AdRequest> adRequestProvider,
      Provider<String> appLinkUrlProvider,
      Provider<GameCounterManager> gameCounterManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AndroidCodenameManager> androidCodenameManagerProvider,
      Provider<APIErrorMessageManager> apiErrorMessageManagerProvider) {
    // These asserts only fire when the runtime has assertions enabled; otherwise a null provider
    // is stored as is and fails later with a NullPointerException at its get() call inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert sizeProvider != null;
    this.sizeProvider = sizeProvider;
    assert configurationListObservableProvider != null;
    this.configurationListObservableProvider = configurationListObservableProvider;
    assert themeRepositoryProvider != null;
    this.themeRepositoryProvider = themeRepositoryProvider;
    assert screenUtilityProvider != null;
    this.screenUtilityProvider = screenUtilityProvider;
    assert accessTokenRepositoryProvider != null;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
    assert timerImageManagerProvider != null;
    this.timerImageManagerProvider = timerImageManagerProvider;
    assert timerImageDownloaderManagerProvider != null;
    this.timerImageDownloaderManagerProvider = timerImageDownloaderManagerProvider;
    assert specialTimerImageDownloaderManagerProvider != null;
    this.specialTimerImageDownloaderManagerProvider = specialTimerImageDownloaderManagerProvider;
    assert unsuccessfulChallengeCounterManagerProvider != null;
    this.unsuccessfulChallengeCounterManagerProvider = unsuccessfulChallengeCounterManagerProvider;
    assert networkConnectionManagerProvider != null;
    this.networkConnectionManagerProvider = networkConnectionManagerProvider;
    assert backgroundImagePreloaderManagerProvider != null;
    this.backgroundImagePreloaderManagerProvider = backgroundImagePreloaderManagerProvider;
    assert adRequestProvider != null;
    this.adRequestProvider = adRequestProvider;
    assert appLinkUrlProvider != null;
    this.appLinkUrlProvider = appLinkUrlProvider;
    assert gameCounterManagerProvider != null;
    this.gameCounterManagerProvider = gameCounterManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert androidCodenameManagerProvider != null;
    this.androidCodenameManagerProvider = androidCodenameManagerProvider;
    assert apiErrorMessageManagerProvider != null;
    this.apiErrorMessageManagerProvider = apiErrorMessageManagerProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the BaseActivity assignments, so superclass members are in place before any
    // field of this class is written.
    supertypeInjector.injectMembers(instance);
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.size = sizeProvider.get();
    instance.configurationListObservable = configurationListObservableProvider.get();
    instance.themeRepository = themeRepositoryProvider.get();
    instance.screenUtility = screenUtilityProvider.get();
    instance.accessTokenRepository = accessTokenRepositoryProvider.get();
    instance.authenticationManager = authenticationManagerProvider.get();
    instance.timerImageManager = timerImageManagerProvider.get();
    instance.timerImageDownloaderManager = timerImageDownloaderManagerProvider.get();
    // Drawn from its own provider, so this field can hold a different instance than
    // timerImageDownloaderManager even though both have the same type.
    instance.specialTimerImageDownloaderManager =
        specialTimerImageDownloaderManagerProvider.get();
    instance.unsuccessfulChallengeCounterManager =
        unsuccessfulChallengeCounterManagerProvider.get();
    instance.networkConnectionManager = networkConnectionManagerProvider.get();
    instance.backgroundImagePreloaderManager = backgroundImagePreloaderManagerProvider.get();
    instance.adRequest = adRequestProvider.get();
    instance.appLinkUrl = appLinkUrlProvider.get();
    instance.gameCounterManager = gameCounterManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.androidCodenameManager = androidCodenameManagerProvider.get();
    instance.apiErrorMessageManager = apiErrorMessageManagerProvider.get();
  }

  /**
   * Static entry point that forwards every argument to the constructor unchanged; it must be
   * called with the same parameter order, for the same type-collision reason.
   */
  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ScreenUtility.Size> sizeProvider,
      Provider<Observable<List<Configuration>>> configurationListObservableProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ScreenUtility> screenUtilityProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<TimerImageManager<Drawable>> timerImageManagerProvider,
      Provider<TimerImageDownloaderManager> timerImageDownloaderManagerProvider,
      Provider<TimerImageDownloaderManager> specialTimerImageDownloaderManagerProvider,
      Provider<UnsuccessfulChallengeCounterManager> unsuccessfulChallengeCounterManagerProvider,
      Provider<NetworkConnectionManager> networkConnectionManagerProvider,
      Provider<BackgroundImagePreloaderManager> backgroundImagePreloaderManagerProvider,
      Provider<AdRequest> adRequestProvider,
      Provider<String> appLinkUrlProvider,
      Provider<GameCounterManager> gameCounterManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AndroidCodenameManager> androidCodenameManagerProvider,
      Provider<APIErrorMessageManager> apiErrorMessageManagerProvider) {
    return new BaseActivity_MembersInjector(
        supertypeInjector,
        sharedPreferencesProvider,
        navigatorProvider,
        sizeProvider,
        configurationListObservableProvider,
        themeRepositoryProvider,
        screenUtilityProvider,
        accessTokenRepositoryProvider,
        authenticationManagerProvider,
        timerImageManagerProvider,
        timerImageDownloaderManagerProvider,
        specialTimerImageDownloaderManagerProvider,
        unsuccessfulChallengeCounterManagerProvider,
        networkConnectionManagerProvider,
        backgroundImagePreloaderManagerProvider,
        adRequestProvider,
        appLinkUrlProvider,
        gameCounterManagerProvider,
        analyticsManagerProvider,
        androidCodenameManagerProvider,
        apiErrorMessageManagerProvider);
  }
}
