/*
 * Fills the injectable fields of a BaseFragment from twelve providers, after first handing the
 * instance to the injector for Fragment's own members. create builds the injector once and the
 * constructor keeps its arguments. injectMembers is then called for each fragment instance and
 * calls get() on every provider again each time. The supertype injection always runs before any of
 * this class's field assignments.
 */
package com.elnorel.presentation.ui.fragment;

import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.elnorel.data.util.ScreenUtility;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.manager.APIErrorMessageManager;
import com.elnorel.domain.manager.AnalyticsManager;
import com.elnorel.domain.manager.AuthenticationManager;
import com.elnorel.domain.manager.BackgroundImagePreloaderManager;
import com.elnorel.domain.repository.ProfileRepository;
import com.elnorel.domain.repository.ThemeRepository;
import com.elnorel.presentation.ui.activity.navigator.Navigator;
import com.elnorel.presentation.util.NetworkHelper;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Injects the members declared on Fragment; injectMembers runs it before setting any
   * BaseFragment field.
   */
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<NetworkHelper> networkHelperProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ScreenUtility.Size> sizeProvider;
  /**
   * Supplies an Observable of configuration lists rather than a list, so the fragment receives a
   * stream it can subscribe to.
   */
  private final Provider<Observable<List<Configuration>>> configurationListObservableProvider;
  private final Provider<ThemeRepository> themeRepositoryProvider;
  private final Provider<ProfileRepository> profileRepositoryProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ScreenUtility> screenUtilityProvider;
  private final Provider<AuthenticationManager> authenticationManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<BackgroundImagePreloaderManager> backgroundImagePreloaderManagerProvider;
  private final Provider<APIErrorMessageManager> apiErrorMessageManagerProvider;

  /**
   * The null checks are Java asserts, which run only when assertions are enabled; otherwise a null
   * provider is stored and fails with a NullPointerException only when injectMembers first calls
   * it.
   */
  public BaseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ScreenUtility.Size> sizeProvider,
      Provider<Observable<List<Configuration>>> configurationListObservableProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ScreenUtility> screenUtilityProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BackgroundImagePreloaderManager> backgroundImagePreloaderManagerProvider,
      Provider<APIErrorMessageManager> apiErrorMessageManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert networkHelperProvider != null;
    this.networkHelperProvider = networkHelperProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert sizeProvider != null;
    this.sizeProvider = sizeProvider;
    assert configurationListObservableProvider != null;
    this.configurationListObservableProvider = configurationListObservableProvider;
    assert themeRepositoryProvider != null;
    this.themeRepositoryProvider = themeRepositoryProvider;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert screenUtilityProvider != null;
    this.screenUtilityProvider = screenUtilityProvider;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert backgroundImagePreloaderManagerProvider != null;
    this.backgroundImagePreloaderManagerProvider = backgroundImagePreloaderManagerProvider;
    assert apiErrorMessageManagerProvider != null;
    this.apiErrorMessageManagerProvider = apiErrorMessageManagerProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // This check does not depend on assertions being enabled, so a null fragment always fails here
    // with a clear message instead of deep inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set first, so anything Fragment-level is in place before the subclass
    // fields below are filled.
    supertypeInjector.injectMembers(instance);
    // Fields are assigned directly rather than through setters, so each target field in
    // BaseFragment must be visible from this package. Every call invokes get() again, so injecting
    // the same fragment twice overwrites each field with whatever the provider returns at that
    // moment.
    instance.networkHelper = networkHelperProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.size = sizeProvider.get();
    instance.configurationListObservable = configurationListObservableProvider.get();
    instance.themeRepository = themeRepositoryProvider.get();
    instance.profileRepository = profileRepositoryProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.screenUtility = screenUtilityProvider.get();
    instance.authenticationManager = authenticationManagerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.backgroundImagePreloaderManager = backgroundImagePreloaderManagerProvider.get();
    instance.apiErrorMessageManager = apiErrorMessageManagerProvider.get();
  }

  /**
   * The arguments are passed straight to the constructor in the same order, so a new dependency
   * must be added at matching positions in both parameter lists and in the call below.
   */
  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ScreenUtility.Size> sizeProvider,
      Provider<Observable<List<Configuration>>> configurationListObservableProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ScreenUtility> screenUtilityProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BackgroundImagePreloaderManager> backgroundImagePreloaderManagerProvider,
      Provider<APIErrorMessageManager> apiErrorMessageManagerProvider) {
    return new BaseFragment_MembersInjector(
        supertypeInjector,
        networkHelperProvider,
        navigatorProvider,
        sizeProvider,
        configurationListObservableProvider,
        themeRepositoryProvider,
        profileRepositoryProvider,
        sharedPreferencesProvider,
        screenUtilityProvider,
        authenticationManagerProvider,
        analyticsManagerProvider,
        backgroundImagePreloaderManagerProvider,
        apiErrorMessageManagerProvider);
  }
}
