/*
 * Builds and holds the presentation-layer object graph with Dagger. A Builder collects module
 * instances, and the constructor wires every Provider and MembersInjector once. Each inject method
 * then fills the annotated fields of one Android class from that wiring. A provider wrapped in
 * ScopedProvider creates its value on the first get() and returns that same instance afterwards,
 * so one component holds one Context, one SharedPreferences and one of each scoped repository; an
 * unwrapped factory calls its module again on every get(). Wiring runs in two steps, initialize
 * then initialize1, and the second reads fields the first assigned.
 */
package com.elnorel.presentation.injection;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdRequest;
import com.elnorel.data.manager.FirebaseAnalyticsManager;
import com.elnorel.data.manager.FirebaseAnalyticsManager_Factory;
import com.elnorel.data.manager.GameCounterPreferencesManager;
import com.elnorel.data.manager.GameCounterPreferencesManager_Factory;
import com.elnorel.data.manager.InternetConnectionManager;
import com.elnorel.data.manager.InternetConnectionManager_Factory;
import com.elnorel.data.manager.MediaPlayerSoundPreloaderManager;
import com.elnorel.data.manager.MediaPlayerSoundPreloaderManager_Factory;
import com.elnorel.data.manager.QuizzlerAuthenticationManager;
import com.elnorel.data.manager.QuizzlerAuthenticationManager_Factory;
import com.elnorel.data.manager.UnsuccessfulChallengeCounterPreferencesManager;
import com.elnorel.data.manager.UnsuccessfulChallengeCounterPreferencesManager_Factory;
import com.elnorel.data.net.API;
import com.elnorel.data.repository.AccessTokenPreferencesRepository;
import com.elnorel.data.repository.AccessTokenPreferencesRepository_Factory;
import com.elnorel.data.repository.ConfigurationPreferencesImpl;
import com.elnorel.data.repository.ConfigurationPreferencesImpl_Factory;
import com.elnorel.data.repository.ConfigurationPreferencesRepository;
import com.elnorel.data.repository.ConfigurationPreferencesRepository_Factory;
import com.elnorel.data.repository.GCMTokenPreferencesRepository;
import com.elnorel.data.repository.GCMTokenPreferencesRepository_Factory;
import com.elnorel.data.repository.PreferencesSettingsRepository;
import com.elnorel.data.repository.PreferencesSettingsRepository_Factory;
import com.elnorel.data.repository.PreferencesTopicRepository;
import com.elnorel.data.repository.PreferencesTopicRepository_Factory;
import com.elnorel.data.repository.ProfilePreferencesRepository;
import com.elnorel.data.repository.ProfilePreferencesRepository_Factory;
import com.elnorel.data.repository.ThemePreferencesRepository;
import com.elnorel.data.repository.ThemePreferencesRepository_Factory;
import com.elnorel.data.util.ScreenUtility;
import com.elnorel.data.util.ScreenUtility_Factory;
import com.elnorel.domain.entity.CancelChallenge;
import com.elnorel.domain.entity.Challenge;
import com.elnorel.domain.entity.ChallengeReply;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Credential;
import com.elnorel.domain.entity.FacebookCredential;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.manager.APIErrorMessageManager;
import com.elnorel.domain.manager.AnalyticsManager;
import com.elnorel.domain.manager.AndroidCodenameManager;
import com.elnorel.domain.manager.AuthenticationManager;
import com.elnorel.domain.manager.BackgroundImagePreloaderManager;
import com.elnorel.domain.manager.CountdownImagePreloaderManager;
import com.elnorel.domain.manager.GameCounterManager;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.domain.manager.ImagePreloaderManager;
import com.elnorel.domain.manager.NetworkConnectionManager;
import com.elnorel.domain.manager.SoundPreloaderManager;
import com.elnorel.domain.manager.TimerImageDownloaderManager;
import com.elnorel.domain.manager.TimerImageManager;
import com.elnorel.domain.manager.UnsuccessfulChallengeCounterManager;
import com.elnorel.domain.repository.AccessTokenRepository;
import com.elnorel.domain.repository.ConfigurationPreferences;
import com.elnorel.domain.repository.ConfigurationRepository;
import com.elnorel.domain.repository.GCMTokenRepository;
import com.elnorel.domain.repository.ProfileRepository;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.domain.repository.ThemeRepository;
import com.elnorel.domain.repository.TopicRepository;
import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.QBApplication_MembersInjector;
import com.elnorel.presentation.manager.GlideBackgroundImagePreloaderManager;
import com.elnorel.presentation.manager.GlideBackgroundImagePreloaderManager_Factory;
import com.elnorel.presentation.manager.GlideCountdownImagePreloaderManager;
import com.elnorel.presentation.manager.GlideCountdownImagePreloaderManager_Factory;
import com.elnorel.presentation.manager.GlideGenderImagePreloaderManager;
import com.elnorel.presentation.manager.GlideGenderImagePreloaderManager_Factory;
import com.elnorel.presentation.manager.GlideImagePreloaderManager;
import com.elnorel.presentation.manager.GlideImagePreloaderManager_Factory;
import com.elnorel.presentation.manager.RetrofitAPIErrorMessageManager;
import com.elnorel.presentation.manager.RetrofitAPIErrorMessageManager_Factory;
import com.elnorel.presentation.manager.SpecialTimerImageAsynchronousDownloaderManager;
import com.elnorel.presentation.manager.SpecialTimerImageAsynchronousDownloaderManager_Factory;
import com.elnorel.presentation.manager.SpecialTimerImageAsynchronousDownloaderManager_MembersInjector;
import com.elnorel.presentation.manager.TimerImageAsynchronousDownloaderManager;
import com.elnorel.presentation.manager.TimerImageAsynchronousDownloaderManager_Factory;
import com.elnorel.presentation.manager.TimerImageAsynchronousDownloaderManager_MembersInjector;
import com.elnorel.presentation.service.ChallengeNotificationBroadcastReceiver;
import com.elnorel.presentation.service.ChallengeNotificationBroadcastReceiver_MembersInjector;
import com.elnorel.presentation.service.ConfigurationChangeBroadcastReceiver;
import com.elnorel.presentation.service.ConfigurationChangeBroadcastReceiver_MembersInjector;
import com.elnorel.presentation.service.GCMListenerService;
import com.elnorel.presentation.service.GCMListenerService_MembersInjector;
import com.elnorel.presentation.service.GCMRegistrationIntentService;
import com.elnorel.presentation.service.GCMRegistrationIntentService_MembersInjector;
import com.elnorel.presentation.service.RefreshTokenService;
import com.elnorel.presentation.service.RefreshTokenService_MembersInjector;
import com.elnorel.presentation.ui.activity.AuthenActivity;
import com.elnorel.presentation.ui.activity.AuthenActivity_MembersInjector;
import com.elnorel.presentation.ui.activity.BaseActivity;
import com.elnorel.presentation.ui.activity.BaseActivity_MembersInjector;
import com.elnorel.presentation.ui.activity.ChangePasswordActivity;
import com.elnorel.presentation.ui.activity.ChangePasswordActivity_MembersInjector;
import com.elnorel.presentation.ui.activity.ForgotPasswordActivity;
import com.elnorel.presentation.ui.activity.ForgotPasswordActivity_MembersInjector;
import com.elnorel.presentation.ui.activity.GameplayActivity;
import com.elnorel.presentation.ui.activity.GameplayActivity_MembersInjector;
import com.elnorel.presentation.ui.activity.LoadImageActivity;
import com.elnorel.presentation.ui.activity.LoadImageActivity_MembersInjector;
import com.elnorel.presentation.ui.activity.MainGameActivity;
import com.elnorel.presentation.ui.activity.MainGameActivity_MembersInjector;
import com.elnorel.presentation.ui.activity.RegisterActivity;
import com.elnorel.presentation.ui.activity.RegisterActivity_MembersInjector;
import com.elnorel.presentation.ui.activity.ReviewPageActivity;
import com.elnorel.presentation.ui.activity.ReviewPageActivity_MembersInjector;
import com.elnorel.presentation.ui.activity.SplashScreenActivity;
import com.elnorel.presentation.ui.activity.SplashScreenActivity_MembersInjector;
import com.elnorel.presentation.ui.activity.navigator.Navigator;
import com.elnorel.presentation.ui.adapter.SettingsAdapter;
import com.elnorel.presentation.ui.adapter.SettingsAdapter_MembersInjector;
import com.elnorel.presentation.ui.fragment.BaseFragment;
import com.elnorel.presentation.ui.fragment.BaseFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.ChallengeFragment;
import com.elnorel.presentation.ui.fragment.ChallengeFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.CompanyFragment;
import com.elnorel.presentation.ui.fragment.CompanyFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.DashboardFragment;
import com.elnorel.presentation.ui.fragment.DashboardFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.EditProfileFragment;
import com.elnorel.presentation.ui.fragment.EditProfileFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.FacebookInvitationDialogFragment;
import com.elnorel.presentation.ui.fragment.GameLoadingFragment;
import com.elnorel.presentation.ui.fragment.GameLoadingFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.InviteFriendEmailFragment;
import com.elnorel.presentation.ui.fragment.InviteFriendEmailFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.LanguageFragment;
import com.elnorel.presentation.ui.fragment.LanguageFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.LikeOurPageDialogFragment;
import com.elnorel.presentation.ui.fragment.LikeOurPageDialogFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.LoginFragment;
import com.elnorel.presentation.ui.fragment.LoginFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.MainGameFragment;
import com.elnorel.presentation.ui.fragment.MainGameFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.ProfileFragment;
import com.elnorel.presentation.ui.fragment.ProfileFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.QDialogFragment;
import com.elnorel.presentation.ui.fragment.QDialogFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.QuestionFragment;
import com.elnorel.presentation.ui.fragment.QuestionFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.QuestionWithSoundsFragment;
import com.elnorel.presentation.ui.fragment.RankingFragment;
import com.elnorel.presentation.ui.fragment.RankingFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.RateOurAppDialogFragment;
import com.elnorel.presentation.ui.fragment.RateOurAppDialogFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.ResultFragment;
import com.elnorel.presentation.ui.fragment.ResultFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.SettingsFragment;
import com.elnorel.presentation.ui.fragment.SettingsFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.SpecialQuestionFragment;
import com.elnorel.presentation.ui.fragment.SpecialQuestionFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.ThemesFragment;
import com.elnorel.presentation.ui.fragment.ThemesFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.TopicFragment;
import com.elnorel.presentation.ui.fragment.TopicFragment_MembersInjector;
import com.elnorel.presentation.ui.fragment.UniversityFragment;
import com.elnorel.presentation.ui.fragment.UniversityFragment_MembersInjector;
import com.elnorel.presentation.util.NetworkHelper;
import com.elnorel.presentation.util.NetworkHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.List;

import javax.inject.Provider;

import retrofit.RestAdapter;

import rx.Observable;

/**
 * Implements every inject method that PresentationComponent declares. All fields are assigned only
 * inside initialize and initialize1, which the constructor calls. An inject call therefore only
 * reads fields that are already set and does no wiring of its own.
 */
public final class DaggerPresentationComponent implements PresentationComponent {
  /**
   * Wraps baseFragmentMembersInjector and provideAuthenticatedAPIProvider, so it is assigned only
   * after both exist. companyFragmentMembersInjector below is built the same way from the same two
   * inputs.
   */
  private MembersInjector<UniversityFragment> universityFragmentMembersInjector;

  private MembersInjector<CompanyFragment> companyFragmentMembersInjector;

  /**
   * Scoped, so the Context taken from PresentationModule is fetched once and reused. It is the
   * first provider assigned because many factories in both initialize methods capture it.
   */
  private Provider<Context> provideContextProvider;

  private MembersInjector<QBApplication> qBApplicationMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<AuthenActivity> authenActivityMembersInjector;

  /**
   * Built from the Context and the GCM token repository and not scoped, so each get() calls
   * GCMModule again. The easy, password and Facebook credential providers take it, and so do the
   * splash screen, login fragment, refresh-token service and image-loading activity.
   */
  private Provider<Observable<String>> getGCMTokenObservableProvider;

  /**
   * Unscoped credential for the easy login path, built from the Context and the GCM token
   * observable provider. It must be assigned after getGCMTokenObservableProvider. Both
   * SplashScreenActivity and LoginFragment receive it.
   */
  private Provider<Credential> provideEasyCredentialsProvider;

  private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<CallbackManager> provideCallbackManagerProvider;

  private Provider<String[]> provideFacebookPermissionsProvider;

  /**
   * Password credential, built like the easy one from the Context and the GCM token observable.
   * Only LoginFragment and RegisterActivity receive it.
   */
  private Provider<Credential> providePasswordCredentialProvider;

  private Provider<LoginManager> provideLoginmanagerProvider;

  private Provider<FacebookCredential> provideFacebookCredentialProvider;

  private Provider<String[]> provideFacebookFieldsProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private MembersInjector<LanguageFragment> languageFragmentMembersInjector;

  private MembersInjector<GCMRegistrationIntentService> gCMRegistrationIntentServiceMembersInjector;

  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;

  /**
   * Comes from GameplayModule with no inputs and no scope, so every get() asks the module again.
   * It is passed to MainGameActivity, ChallengeFragment and ResultFragment. RankingFragment
   * reaches it through the ChallengeFragment injector.
   */
  private Provider<Challenge> provideChallengeProvider;

  /**
   * Intent filter built from the Context. MainGameActivity, GameplayActivity, ResultFragment and
   * ReviewPageActivity all take it.
   */
  private Provider<IntentFilter> provideChallengeIntentFilterProvider;

  /**
   * Unscoped ChallengeReply with no inputs. It is shared as a provider by MainGameActivity,
   * ResultFragment, ReviewPageActivity and ChallengeNotificationBroadcastReceiver.
   */
  private Provider<ChallengeReply> provideChallengeReplyProvider;

  private MembersInjector<MainGameActivity> mainGameActivityMembersInjector;

  private Provider<String[]> provideMainGameTabTitlesProvider;

  private MembersInjector<MainGameFragment> mainGameFragmentMembersInjector;

  private Provider<Observable<Profile>> provideProfileObservableProvider;

  private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;

  private Provider<String[]> provideTopicsTabTitlesProvider;

  private MembersInjector<TopicFragment> topicFragmentMembersInjector;

  private Provider<String[]> provideFriendsListFiltersProvider;

  private MembersInjector<ChallengeFragment> challengeFragmentMembersInjector;

  private MembersInjector<RankingFragment> rankingFragmentMembersInjector;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<String[]> provideEditProfileTabTitlesProvider;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;

  private MembersInjector<GameplayActivity> gameplayActivityMembersInjector;

  private MembersInjector<GameLoadingFragment> gameLoadingFragmentMembersInjector;

  /**
   * This provider and the timeout, rejected, accepted and game-end Intent providers below all go
   * to GCMListenerService. Each is built in initialize1 from its own action-string provider, which
   * reads the Context. The timeout Intent also goes to GameLoadingFragment.
   */
  private Provider<Intent> provideChallengeReceivedIntentProvider;

  private Provider<Intent> provideChallengeTimeoutIntentProvider;

  private Provider<Intent> provideChallengeRejectedIntentProvider;

  private Provider<Intent> provideChallengeAcceptedIntentProvider;

  private Provider<Intent> provideGameEndIntentProvider;

  /**
   * Unlike the gameplay Intents, ConfigurationModule builds this one straight from the Context,
   * with no separate action-string step.
   */
  private Provider<Intent> providesConfigurationChangedIntentProvider;

  private MembersInjector<GCMListenerService> gCMListenerServiceMembersInjector;

  private MembersInjector<QuestionFragment> questionFragmentMembersInjector;

  private MembersInjector<SpecialQuestionFragment> specialQuestionFragmentMembersInjector;

  private MembersInjector<RefreshTokenService> refreshTokenServiceMembersInjector;

  private MembersInjector<ResultFragment> resultFragmentMembersInjector;

  /**
   * Unscoped binding over the scoped GameCounterPreferencesManager. Repeated get() calls ask
   * GameplayModule again but hand it the same underlying manager. BaseActivity and ResultFragment
   * take it.
   */
  private Provider<GameCounterManager> provideGameCounterProvider;

  private MembersInjector<InviteFriendEmailFragment> inviteFriendEmailFragmentMembersInjector;

  /**
   * AdsModule supplies the AdRequest with no inputs and no scope. BaseActivity, MainGameActivity
   * and GameplayActivity receive it.
   */
  private Provider<AdRequest> provideAdRequestProvider;

  private MembersInjector<ThemesFragment> themesFragmentMembersInjector;

  /**
   * This provider and the rejected one below are built directly from the Context and go only to
   * ChallengeNotificationBroadcastReceiver.
   */
  private Provider<Intent> provideChallengeAcceptedBackgroundIntentProvider;

  private Provider<Intent> provideChallengeRejectedBackgroundIntentProvider;

  private MembersInjector<ChallengeNotificationBroadcastReceiver> challengeNotificationBroadcastReceiverMembersInjector;

  private MembersInjector<QDialogFragment> qDialogFragmentMembersInjector;

  private MembersInjector<LikeOurPageDialogFragment> likeOurPageDialogFragmentMembersInjector;

  private MembersInjector<RateOurAppDialogFragment> rateOurAppDialogFragmentMembersInjector;

  /**
   * Not scoped, so every get() calls ConfigurationModule again with the one scoped
   * ConfigurationRepository. This class keeps no Observable of its own. BaseFragment and
   * BaseActivity are the two injectors that take it.
   */
  private Provider<Observable<List<Configuration>>> provideNonBlockingConfigurationsProvider;

  private Provider<Navigator> provideNavigatorProvider;

  /**
   * Unscoped even though ScreenUtility is scoped, so PresentationModule is asked again with the
   * same ScreenUtility on each get(). BaseFragment, BaseActivity and QDialogFragment take it.
   */
  private Provider<ScreenUtility.Size> provideScreenSizeProvider;

  private Provider<ConfigurationRepository> provideConfigurationRepositoryProvider;

  /**
   * Plain API used where no access token is attached. It is unscoped and built from the unscoped
   * RestAdapter.Builder provider. It feeds the access token repository, QBApplication, the splash,
   * login, password and register screens, and the configuration change receiver.
   */
  private Provider<API> provideAPIProvider;

  private MembersInjector<ConfigurationChangeBroadcastReceiver>
      configurationChangeBroadcastReceiverMembersInjector;

  /**
   * Delegates to the QDialogFragment injector, so a FacebookInvitationDialogFragment gets exactly
   * the three dependencies that QDialogFragment declares.
   */
  private MembersInjector<FacebookInvitationDialogFragment>
      facebookInvitationDialogFragmentMembersInjector;

  private MembersInjector<ReviewPageActivity> reviewPageActivityMembersInjector;

  private MembersInjector<LoadImageActivity> loadImageActivityMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  /**
   * Delegates to the QuestionFragment injector, so QuestionWithSoundsFragment receives the
   * BaseFragment fields plus the timer image manager and sound preloader, and nothing more.
   */
  private MembersInjector<QuestionWithSoundsFragment> questionWithSoundsFragmentMembersInjector;

  private MembersInjector<SettingsAdapter> settingsAdapterMembersInjector;

  /**
   * Scoped ScreenUtility built from the Context. The screen-size provider reads it, and the base
   * fragment, activity and dialog injectors also take it directly.
   */
  private Provider<ScreenUtility> screenUtilityProvider;

  private Provider<ThemeRepository> providesThemeRepositoryProvider;

  private Provider<ProfileRepository> provideProfileRepositoryProvider;

  private Provider<BackgroundImagePreloaderManager> providesBackgroundImagePreloaderManagerProvider;

  /**
   * Scoped repository binding around AccessTokenPreferencesRepository. The token string provider,
   * BaseActivity, the splash and login screens, registration, GCMListenerService and
   * RefreshTokenService all read it.
   */
  private Provider<AccessTokenRepository> provideAccessTokenRepositoryProvider;

  /**
   * Unscoped token string, so each get() calls AccessTokenModule with the scoped repository. This
   * class caches no token. It feeds the authenticated API and is also given directly to
   * ChallengeFragment and EditProfileFragment.
   */
  private Provider<String> provideAccessTokenProvider;

  /**
   * Unscoped API built from the same RestAdapter.Builder provider as the plain API, plus the token
   * provider. Every screen and service that talks to the server on behalf of a signed-in user
   * receives this one rather than provideAPIProvider.
   */
  private Provider<API> provideAuthenticatedAPIProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<SoundPreloaderManager> provideSounderPreloaderManagerProvider;

  /**
   * Kept with its concrete class as the field type because QBApplication, MainGameActivity,
   * DashboardFragment, ThemesFragment and SettingsAdapter take PreferencesTopicRepository itself.
   * The TopicRepository binding is built over this same scoped provider.
   */
  private Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider;

  /**
   * Unscoped TimerImageManager of Drawable, supplied by TimerImageModule with no inputs. The two
   * timer downloader injectors, BaseActivity, SplashScreenActivity, QuestionFragment and
   * SpecialQuestionFragment all take it.
   */
  private Provider<TimerImageManager<Drawable>> provideTimerImageManagerProvider;

  private Provider<UnsuccessfulChallengeCounterManager> provideUnsuccessfulChallengeCounterProvider;

  private Provider<String> provideGooglePlayURLProvider;

  private Provider<GenderImagePreloaderManager> providesGenderImagePreloaderManagerProvider;

  /**
   * Private, so Builder.build is the only way in; the assert only fires when assertions are
   * enabled. initialize must run before initialize1. initialize1 reads
   * baseFragmentMembersInjector, baseActivityMembersInjector, provideContextProvider and many
   * other fields set by initialize, and with the order swapped those injectors would capture null
   * providers.
   */
  private DaggerPresentationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    initialize1(builder);
  }

  /**
   * Entry point for callers. presentationModule has to be set on the returned Builder before
   * build(), and every other module is optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * First half of the wiring. It sets up the core providers (Context, SharedPreferences,
   * configuration, theme, profile, authentication, both APIs and the access token), then the
   * BaseFragment and BaseActivity injectors, and finally the injectors that mostly build on them.
   * Providers needed only here stay local and live on inside the injectors that capture them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Factories receive Provider references, not values, so nothing is created while this method
    // runs. Each object is built lazily the first time an injector's get() reaches it, and for
    // scoped providers only once per component.
    this.provideContextProvider =
        ScopedProvider.create(
            PresentationModule_ProvideContextFactory.create(builder.presentationModule));

    // Only BaseFragment needs NetworkHelper, so it stays a local that its injector captures. It is
    // scoped and built from the Context.
    Provider<NetworkHelper> networkHelperProvider =
        ScopedProvider.create(NetworkHelper_Factory.create(provideContextProvider));

    this.provideNavigatorProvider =
        ScopedProvider.create(
            PresentationModule_ProvideNavigatorFactory.create(builder.presentationModule));

    this.screenUtilityProvider =
        ScopedProvider.create(ScreenUtility_Factory.create(provideContextProvider));

    // Unscoped, so a screen size is requested from PresentationModule on each get(). The
    // ScreenUtility passed in is the single scoped instance.
    this.provideScreenSizeProvider =
        PresentationModule_ProvideScreenSizeFactory.create(
            builder.presentationModule, screenUtilityProvider);

    // One SharedPreferences backs every preferences-based class below: configuration, theme,
    // profile, authentication, access token, settings, topics, the unsuccessful-challenge counter,
    // the game counter and the GCM token. BaseFragment and BaseActivity also receive it directly.
    Provider<SharedPreferences> provideSharedPreferencesProvider =
        ScopedProvider.create(
            PresentationModule_ProvideSharedPreferencesFactory.create(builder.presentationModule));

    // Configuration uses four scoped layers. First the SharedPreferences-backed
    // ConfigurationPreferencesImpl, then the ConfigurationPreferences binding the module returns
    // for it, then ConfigurationPreferencesRepository, which also reads the Context, and last the
    // ConfigurationRepository binding over that repository.
    Provider<ConfigurationPreferencesImpl> configurationPreferencesImplProvider =
        ScopedProvider.create(
            ConfigurationPreferencesImpl_Factory.create(provideSharedPreferencesProvider));

    Provider<ConfigurationPreferences> provideConfigurationPreferencesProvider =
        ScopedProvider.create(
            ConfigurationModule_ProvideConfigurationPreferencesFactory.create(
                builder.configurationModule, configurationPreferencesImplProvider));

    Provider<ConfigurationPreferencesRepository> configurationPreferencesRepositoryProvider =
        ScopedProvider.create(
            ConfigurationPreferencesRepository_Factory.create(
                provideContextProvider, provideConfigurationPreferencesProvider));

    this.provideConfigurationRepositoryProvider =
        ScopedProvider.create(
            ConfigurationModule_ProvideConfigurationRepositoryFactory.create(
                builder.configurationModule, configurationPreferencesRepositoryProvider));

    this.provideNonBlockingConfigurationsProvider =
        ConfigurationModule_ProvideNonBlockingConfigurationsFactory.create(
            builder.configurationModule, provideConfigurationRepositoryProvider);

    // Theme follows the usual two steps: a scoped preferences-backed class, then a scoped
    // ThemeModule binding over it. Profile below repeats the same pattern with ProfileModule.
    Provider<ThemePreferencesRepository> themePreferencesRepositoryProvider =
        ScopedProvider.create(ThemePreferencesRepository_Factory.create(provideSharedPreferencesProvider));

    this.providesThemeRepositoryProvider =
        ScopedProvider.create(
            ThemeModule_ProvidesThemeRepositoryFactory.create(
                builder.themeModule, themePreferencesRepositoryProvider));

    Provider<ProfilePreferencesRepository> profilePreferencesRepositoryProvider =
        ScopedProvider.create(
            ProfilePreferencesRepository_Factory.create(provideSharedPreferencesProvider));

    this.provideProfileRepositoryProvider =
        ScopedProvider.create(
            ProfileModule_ProvideProfileRepositoryFactory.create(
                builder.profileModule, profilePreferencesRepositoryProvider));

    // The AuthenticationManager binding is unscoped, but the QuizzlerAuthenticationManager it
    // wraps is scoped. Repeated get() calls ask QuizzlerModule again while handing it the same
    // manager object.
    Provider<QuizzlerAuthenticationManager> quizzlerAuthenticationManagerProvider =
        ScopedProvider.create(
            QuizzlerAuthenticationManager_Factory.create(provideSharedPreferencesProvider));

    Provider<AuthenticationManager> provideAuthenticationManagerProvider =
        QuizzlerModule_ProvideAuthenticationManagerFactory.create(
            builder.quizzlerModule, quizzlerAuthenticationManagerProvider);

    // Analytics uses the scoped-concrete, scoped-binding pattern, with FirebaseAnalyticsManager as
    // the concrete class read from the Context.
    Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider =
        ScopedProvider.create(FirebaseAnalyticsManager_Factory.create(provideContextProvider));

    Provider<AnalyticsManager> provideAnalyticsManagerProvider =
        ScopedProvider.create(
            AnalyticsModule_ProvideAnalyticsManagerFactory.create(
                builder.analyticsModule, firebaseAnalyticsManagerProvider));

    // The background image preloader is Glide-based, built from the Context and exposed through a
    // scoped ThemeModule binding. BaseFragment, BaseActivity and LoadImageActivity take it.
    Provider<GlideBackgroundImagePreloaderManager> glideBackgroundImagePreloaderManagerProvider =
        ScopedProvider.create(
            GlideBackgroundImagePreloaderManager_Factory.create(provideContextProvider));

    this.providesBackgroundImagePreloaderManagerProvider =
        ScopedProvider.create(
            ThemeModule_ProvidesBackgroundImagePreloaderManagerFactory.create(
                builder.themeModule, glideBackgroundImagePreloaderManagerProvider));

    // API error text comes from a scoped RetrofitAPIErrorMessageManager that reads the Context,
    // bound through QuizzlerModule. Only BaseFragment and BaseActivity receive it.
    Provider<RetrofitAPIErrorMessageManager> retrofitAPIErrorMessageManagerProvider =
        ScopedProvider.create(RetrofitAPIErrorMessageManager_Factory.create(provideContextProvider));

    Provider<APIErrorMessageManager> provideAPIErrorMessageManagerProvider =
        ScopedProvider.create(
            QuizzlerModule_ProvideAPIErrorMessageManagerFactory.create(
                builder.quizzlerModule, retrofitAPIErrorMessageManagerProvider));

    // The noOp injector for the support Fragment superclass means nothing above BaseFragment is
    // filled. Every other fragment injector here except the QDialogFragment family reaches this
    // one, directly or through ChallengeFragment or QuestionFragment. Those fragments therefore
    // get these twelve dependencies on top of their own.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<android.support.v4.app.Fragment>noOp(),
            networkHelperProvider,
            provideNavigatorProvider,
            provideScreenSizeProvider,
            provideNonBlockingConfigurationsProvider,
            providesThemeRepositoryProvider,
            provideProfileRepositoryProvider,
            provideSharedPreferencesProvider,
            screenUtilityProvider,
            provideAuthenticationManagerProvider,
            provideAnalyticsManagerProvider,
            providesBackgroundImagePreloaderManagerProvider,
            provideAPIErrorMessageManagerProvider);

    // Unscoped and shared by the plain and the authenticated API providers. Each get() of either
    // API calls QuizzlerModule for a builder on its own, rather than reusing a builder held by
    // this class.
    Provider<RestAdapter.Builder> provideRestAdapterBuilderProvider =
        QuizzlerModule_ProvideRestAdapterBuilderFactory.create(
            builder.quizzlerModule, provideContextProvider);

    this.provideAPIProvider =
        QuizzlerModule_ProvideAPIFactory.create(
            builder.quizzlerModule, provideRestAdapterBuilderProvider);

    // The access token repository needs the plain API as well as SharedPreferences, so
    // provideAPIProvider has to be assigned before this line.
    Provider<AccessTokenPreferencesRepository> accessTokenPreferencesRepositoryProvider =
        ScopedProvider.create(
            AccessTokenPreferencesRepository_Factory.create(
                provideSharedPreferencesProvider, provideAPIProvider));

    this.provideAccessTokenRepositoryProvider =
        ScopedProvider.create(
            AccessTokenModule_ProvideAccessTokenRepositoryFactory.create(
                builder.accessTokenModule, accessTokenPreferencesRepositoryProvider));

    this.provideAccessTokenProvider =
        AccessTokenModule_ProvideAccessTokenFactory.create(
            builder.accessTokenModule, provideAccessTokenRepositoryProvider);

    // Needs both the builder provider and the token provider. It must come after both, and before
    // any injector that takes an authenticated API, starting with University and Company.
    this.provideAuthenticatedAPIProvider =
        QuizzlerModule_ProvideAuthenticatedAPIFactory.create(
            builder.quizzlerModule, provideRestAdapterBuilderProvider, provideAccessTokenProvider);

    this.universityFragmentMembersInjector =
        UniversityFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideAuthenticatedAPIProvider);

    this.companyFragmentMembersInjector =
        CompanyFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideAuthenticatedAPIProvider);

    // Settings repository, scoped and preferences-backed. The sound preloader below reads it, and
    // so do AuthenActivity, the language, dashboard and settings fragments, the splash screen,
    // main game and review screens, and QBApplication.
    Provider<PreferencesSettingsRepository> preferencesSettingsRepositoryProvider =
        ScopedProvider.create(
            PreferencesSettingsRepository_Factory.create(provideSharedPreferencesProvider));

    this.provideSettingsRepositoryProvider =
        ScopedProvider.create(
            QuizzlerModule_ProvideSettingsRepositoryFactory.create(
                builder.quizzlerModule, preferencesSettingsRepositoryProvider));

    // The MediaPlayer-based sound preloader needs both the Context and the settings repository. It
    // is scoped here and again in the SoundModule binding, so one preloader serves QBApplication,
    // gameplay and the question fragments.
    Provider<MediaPlayerSoundPreloaderManager> mediaPlayerSoundPreloaderManagerProvider =
        ScopedProvider.create(
            MediaPlayerSoundPreloaderManager_Factory.create(
                provideContextProvider, provideSettingsRepositoryProvider));

    this.provideSounderPreloaderManagerProvider =
        ScopedProvider.create(
            SoundModule_ProvideSounderPreloaderManagerFactory.create(
                builder.soundModule, mediaPlayerSoundPreloaderManagerProvider));

    this.preferencesTopicRepositoryProvider =
        ScopedProvider.create(
            PreferencesTopicRepository_Factory.create(
                provideContextProvider, provideSharedPreferencesProvider));

    // TopicRepository binding over the scoped PreferencesTopicRepository provider. It is passed
    // only to QBApplication and DashboardFragment, which also receive the concrete provider.
    Provider<TopicRepository> provideTopicRepositoryProvider =
        ScopedProvider.create(
            TopicModule_ProvideTopicRepositoryFactory.create(
                builder.topicModule, preferencesTopicRepositoryProvider));

    // The noOp is for MultiDexApplication, so only QBApplication's own fields are set. It receives
    // both topic providers and all the repositories and managers it starts with.
    this.qBApplicationMembersInjector =
        QBApplication_MembersInjector.create(
            MembersInjectors.<android.support.multidex.MultiDexApplication>noOp(),
            provideAPIProvider,
            provideConfigurationRepositoryProvider,
            providesThemeRepositoryProvider,
            provideAnalyticsManagerProvider,
            provideSounderPreloaderManagerProvider,
            provideSettingsRepositoryProvider,
            provideTopicRepositoryProvider,
            preferencesTopicRepositoryProvider);

    this.provideTimerImageManagerProvider =
        TimerImageModule_ProvideTimerImageManagerFactory.create(builder.timerImageModule);

    // Downloaders are built in two steps. The factory calls the constructor with the Context and
    // then runs this injector on the new object to set its TimerImageManager. The scoped wrapper
    // means both steps happen once per component.
    MembersInjector<TimerImageAsynchronousDownloaderManager>
        timerImageAsynchronousDownloaderManagerMembersInjector =
            TimerImageAsynchronousDownloaderManager_MembersInjector.create(
                provideTimerImageManagerProvider);

    Provider<TimerImageAsynchronousDownloaderManager>
        timerImageAsynchronousDownloaderManagerProvider =
            ScopedProvider.create(
                TimerImageAsynchronousDownloaderManager_Factory.create(
                    timerImageAsynchronousDownloaderManagerMembersInjector, provideContextProvider));

    Provider<TimerImageDownloaderManager> provideTimerImageDownloaderProvider =
        TimerImageModule_ProvideTimerImageDownloaderFactory.create(
            builder.timerImageModule, timerImageAsynchronousDownloaderManagerProvider);

    // Mirrors the ordinary downloader wiring for the special variant. It has its own injector,
    // factory and scoped provider, with the same TimerImageManager and Context inputs.
    MembersInjector<SpecialTimerImageAsynchronousDownloaderManager>
        specialTimerImageAsynchronousDownloaderManagerMembersInjector =
            SpecialTimerImageAsynchronousDownloaderManager_MembersInjector.create(
                provideTimerImageManagerProvider);

    Provider<SpecialTimerImageAsynchronousDownloaderManager>
        specialTimerImageAsynchronousDownloaderManagerProvider =
            ScopedProvider.create(
                SpecialTimerImageAsynchronousDownloaderManager_Factory.create(
                    specialTimerImageAsynchronousDownloaderManagerMembersInjector,
                    provideContextProvider));

    // The ordinary and special downloaders share the TimerImageDownloaderManager type. They differ
    // only in which factory each provider wraps, and BaseActivity and SplashScreenActivity take
    // them as separate arguments in a fixed order.
    Provider<TimerImageDownloaderManager> provideSpecialTimerImageDownloaderProvider =
        TimerImageModule_ProvideSpecialTimerImageDownloaderFactory.create(
            builder.timerImageModule, specialTimerImageAsynchronousDownloaderManagerProvider);

    // Scoped preferences counter behind an unscoped GameplayModule binding. BaseActivity and
    // GameplayActivity take the binding.
    Provider<UnsuccessfulChallengeCounterPreferencesManager>
        unsuccessfulChallengeCounterPreferencesManagerProvider =
            ScopedProvider.create(
                UnsuccessfulChallengeCounterPreferencesManager_Factory.create(
                    provideSharedPreferencesProvider));

    this.provideUnsuccessfulChallengeCounterProvider =
        GameplayModule_ProvideUnsuccessfulChallengeCounterFactory.create(
            builder.gameplayModule, unsuccessfulChallengeCounterPreferencesManagerProvider);

    // A URL from PresentationModule feeds a scoped InternetConnectionManager. An unscoped
    // NetworkConnectionModule binding exposes it, and only BaseActivity receives that binding.
    Provider<String> provideURLProvider = PresentationModule_ProvideURLFactory.create(builder.presentationModule);

    Provider<InternetConnectionManager> internetConnectionManagerProvider =
        ScopedProvider.create(InternetConnectionManager_Factory.create(provideURLProvider));

    Provider<NetworkConnectionManager> provideNetworkConnectionManagerProvider =
        NetworkConnectionModule_ProvideNetworkConnectionManagerFactory.create(
            builder.networkConnectionModule, internetConnectionManagerProvider);

    this.provideAdRequestProvider = AdsModule_ProvideAdRequestFactory.create(builder.adsModule);

    // Built from the Context and not scoped. BaseActivity and ChallengeFragment take it.
    this.provideGooglePlayURLProvider =
        PresentationModule_ProvideGooglePlayURLFactory.create(
            builder.presentationModule, provideContextProvider);

    Provider<GameCounterPreferencesManager> gameCounterPreferencesManagerProvider =
        ScopedProvider.create(
            GameCounterPreferencesManager_Factory.create(provideSharedPreferencesProvider));

    this.provideGameCounterProvider =
        GameplayModule_ProvideGameCounterFactory.create(
            builder.gameplayModule, gameCounterPreferencesManagerProvider);

    // AndroidCodenameModule supplies this with no inputs and no scope. It stays local because only
    // BaseActivity and MainGameActivity in this method need it.
    Provider<AndroidCodenameManager> provideAndroidCodenameManagerProvider =
        AndroidCodenameModule_ProvideAndroidCodenameManagerFactory.create(
            builder.androidCodenameModule);

    // The noOp for AppCompatActivity means only BaseActivity fields and below are set. Every
    // activity injector after this chains to it, so these twenty providers also reach
    // AuthenActivity, SplashScreenActivity, MainGameActivity and the rest, and it has to be built
    // before any of them.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<android.support.v7.app.AppCompatActivity>noOp(),
            provideSharedPreferencesProvider,
            provideNavigatorProvider,
            provideScreenSizeProvider,
            provideNonBlockingConfigurationsProvider,
            providesThemeRepositoryProvider,
            screenUtilityProvider,
            provideAccessTokenRepositoryProvider,
            provideAuthenticationManagerProvider,
            provideTimerImageManagerProvider,
            provideTimerImageDownloaderProvider,
            provideSpecialTimerImageDownloaderProvider,
            provideUnsuccessfulChallengeCounterProvider,
            provideNetworkConnectionManagerProvider,
            providesBackgroundImagePreloaderManagerProvider,
            provideAdRequestProvider,
            provideGooglePlayURLProvider,
            provideGameCounterProvider,
            provideAnalyticsManagerProvider,
            provideAndroidCodenameManagerProvider,
            provideAPIErrorMessageManagerProvider);

    this.authenActivityMembersInjector =
        AuthenActivity_MembersInjector.create(
            baseActivityMembersInjector, provideSettingsRepositoryProvider);

    // The concrete GCM token preferences repository is kept as a local because
    // GCMRegistrationIntentService takes it directly. Everything else goes through the unscoped
    // GCMTokenRepository binding below.
    Provider<GCMTokenPreferencesRepository> gCMTokenPreferencesRepositoryProvider =
        ScopedProvider.create(
            GCMTokenPreferencesRepository_Factory.create(provideSharedPreferencesProvider));

    Provider<GCMTokenRepository> provideGCMTokenRepositoryProvider =
        GCMModule_ProvideGCMTokenRepositoryFactory.create(
            builder.gCMModule, gCMTokenPreferencesRepositoryProvider);

    // Must follow the GCM token binding, and must precede every credential provider, because those
    // three capture this provider.
    this.getGCMTokenObservableProvider =
        GCMModule_GetGCMTokenObservableFactory.create(
            builder.gCMModule, provideContextProvider, provideGCMTokenRepositoryProvider);

    this.provideEasyCredentialsProvider =
        LoginModule_ProvideEasyCredentialsFactory.create(
            builder.loginModule, provideContextProvider, getGCMTokenObservableProvider);

    // Chains to baseActivityMembersInjector. It takes both timer downloaders, the plain API, the
    // easy credential and the GCM token observable, so all of them must already be assigned.
    this.splashScreenActivityMembersInjector =
        SplashScreenActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideAccessTokenRepositoryProvider,
            provideTimerImageManagerProvider,
            provideTimerImageDownloaderProvider,
            provideSpecialTimerImageDownloaderProvider,
            provideAnalyticsManagerProvider,
            provideSettingsRepositoryProvider,
            provideAPIProvider,
            provideEasyCredentialsProvider,
            getGCMTokenObservableProvider);

    // Facebook wiring: the callback manager and the login manager come from FacebookModule with no
    // inputs, while the permissions and fields arrays read the Context. None of these is scoped.
    this.provideCallbackManagerProvider =
        FacebookModule_ProvideCallbackManagerFactory.create(builder.facebookModule);

    this.provideFacebookPermissionsProvider =
        FacebookModule_ProvideFacebookPermissionsFactory.create(
            builder.facebookModule, provideContextProvider);

    this.providePasswordCredentialProvider =
        LoginModule_ProvidePasswordCredentialFactory.create(
            builder.loginModule, provideContextProvider, getGCMTokenObservableProvider);

    this.provideLoginmanagerProvider =
        FacebookModule_ProvideLoginmanagerFactory.create(builder.facebookModule);

    // Facebook credential built from the Context and the GCM token observable, in the same shape
    // as the easy and password credentials.
    this.provideFacebookCredentialProvider =
        FacebookModule_ProvideFacebookCredentialFactory.create(
            builder.facebookModule, provideContextProvider, getGCMTokenObservableProvider);

    this.provideFacebookFieldsProvider =
        FacebookModule_ProvideFacebookFieldsFactory.create(
            builder.facebookModule, provideContextProvider);

    // Gender image preloader, Glide-based, scoped and bound through ThemeModule. The login,
    // challenge, ranking, register, profile and edit-profile screens and the image-loading
    // activity use it.
    Provider<GlideGenderImagePreloaderManager> glideGenderImagePreloaderManagerProvider =
        ScopedProvider.create(
            GlideGenderImagePreloaderManager_Factory.create(provideContextProvider));

    this.providesGenderImagePreloaderManagerProvider =
        ScopedProvider.create(
            ThemeModule_ProvidesGenderImagePreloaderManagerFactory.create(
                builder.themeModule, glideGenderImagePreloaderManagerProvider));

    // Chains to the BaseFragment injector and adds eleven providers. That covers all three
    // credential kinds, both Facebook arrays, the callback and login managers, and the plain API.
    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideCallbackManagerProvider,
            provideFacebookPermissionsProvider,
            provideAccessTokenRepositoryProvider,
            provideAPIProvider,
            providePasswordCredentialProvider,
            provideLoginmanagerProvider,
            provideFacebookCredentialProvider,
            provideFacebookFieldsProvider,
            getGCMTokenObservableProvider,
            provideEasyCredentialsProvider,
            providesGenderImagePreloaderManagerProvider);

    this.languageFragmentMembersInjector =
        LanguageFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideSettingsRepositoryProvider);

    // The noOp is for BaseIntentService. This service receives the concrete
    // GCMTokenPreferencesRepository rather than the GCMTokenRepository binding.
    this.gCMRegistrationIntentServiceMembersInjector =
        GCMRegistrationIntentService_MembersInjector.create(
            MembersInjectors.<com.elnorel.presentation.service.BaseIntentService>noOp(),
            gCMTokenPreferencesRepositoryProvider);

    this.forgotPasswordActivityMembersInjector =
        ForgotPasswordActivity_MembersInjector.create(
            baseActivityMembersInjector, provideNavigatorProvider, provideAPIProvider);

    // Challenge and ChallengeReply come from GameplayModule with no inputs; the intent filter
    // reads the Context. MainGameActivity below needs all three.
    this.provideChallengeProvider = GameplayModule_ProvideChallengeFactory.create(builder.gameplayModule);

    this.provideChallengeIntentFilterProvider =
        GameplayModule_ProvideChallengeIntentFilterFactory.create(
            builder.gameplayModule, provideContextProvider);

    this.provideChallengeReplyProvider =
        GameplayModule_ProvideChallengeReplyFactory.create(builder.gameplayModule);

    // Chains to BaseActivity and adds both the settings and theme repositories, the authenticated
    // API, the challenge trio, the ad request and the concrete topic repository.
    this.mainGameActivityMembersInjector =
        MainGameActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSettingsRepositoryProvider,
            provideAuthenticatedAPIProvider,
            provideProfileRepositoryProvider,
            providesThemeRepositoryProvider,
            provideLoginmanagerProvider,
            provideChallengeProvider,
            provideAndroidCodenameManagerProvider,
            provideChallengeIntentFilterProvider,
            provideChallengeReplyProvider,
            provideAdRequestProvider,
            preferencesTopicRepositoryProvider);

    this.provideMainGameTabTitlesProvider =
        PresentationModule_ProvideMainGameTabTitlesFactory.create(
            builder.presentationModule, provideContextProvider);

    this.mainGameFragmentMembersInjector =
        MainGameFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideMainGameTabTitlesProvider);

    // Unscoped Observable of Profile, requested from ProfileModule with the scoped profile
    // repository on each get(). Dashboard, Profile and EditProfile take it.
    this.provideProfileObservableProvider =
        ProfileModule_ProvideProfileObservableFactory.create(
            builder.profileModule, provideProfileRepositoryProvider);

    this.dashboardFragmentMembersInjector =
        DashboardFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideSettingsRepositoryProvider,
            providesThemeRepositoryProvider,
            provideAuthenticatedAPIProvider,
            provideProfileObservableProvider,
            provideTopicRepositoryProvider,
            preferencesTopicRepositoryProvider);

    this.provideTopicsTabTitlesProvider =
        PresentationModule_ProvideTopicsTabTitlesFactory.create(
            builder.presentationModule, provideContextProvider);

    this.topicFragmentMembersInjector =
        TopicFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideTopicsTabTitlesProvider);

    // Assigned at the end of initialize but read only in initialize1 by the ChallengeFragment
    // injector. That is why it is a field and not a local.
    this.provideFriendsListFiltersProvider =
        PresentationModule_ProvideFriendsListFiltersFactory.create(
            builder.presentationModule, provideContextProvider);
  }

  /**
   * Second half of the wiring. Everything here depends on fields set by initialize, chiefly the
   * BaseFragment and BaseActivity injectors, the Context and both API providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {

    // ChallengeFragment needs the friends list filters, the Google Play URL, the challenge and the
    // token string. All of these were set in initialize.
    this.challengeFragmentMembersInjector =
        ChallengeFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideAuthenticatedAPIProvider,
            provideAccessTokenProvider,
            provideFriendsListFiltersProvider,
            provideGooglePlayURLProvider,
            provideChallengeProvider,
            providesGenderImagePreloaderManagerProvider);

    // Chains to the ChallengeFragment injector rather than to BaseFragment. A RankingFragment
    // therefore gets the BaseFragment fields, the ChallengeFragment fields and a gender preloader
    // of its own. The ChallengeFragment injector must be assigned first.
    this.rankingFragmentMembersInjector =
        RankingFragment_MembersInjector.create(
            challengeFragmentMembersInjector, providesGenderImagePreloaderManagerProvider);

    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(
            baseActivityMembersInjector, provideAPIProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideAPIProvider,
            provideNavigatorProvider,
            providePasswordCredentialProvider,
            provideAccessTokenRepositoryProvider,
            providesGenderImagePreloaderManagerProvider);

    this.provideEditProfileTabTitlesProvider =
        ProfileModule_ProvideEditProfileTabTitlesFactory.create(
            builder.profileModule, provideContextProvider);

    // S3 access: scoped credentials read from the Context, an unscoped region, a scoped AmazonS3
    // client built from both, and an unscoped TransferUtility from the client and Context. Only
    // ProfileFragment receives the result.
    Provider<AWSCredentialsProvider> provideAWSCredentialsProvider =
        ScopedProvider.create(
            AmazonModule_ProvideAWSCredentialsProviderFactory.create(
                builder.amazonModule, provideContextProvider));

    Provider<Regions> provideS3RegionProvider = AmazonModule_ProvideS3RegionFactory.create(builder.amazonModule);

    Provider<AmazonS3> provideAmazonS3Provider =
        ScopedProvider.create(
            AmazonModule_ProvideAmazonS3Factory.create(
                builder.amazonModule, provideAWSCredentialsProvider, provideS3RegionProvider));

    Provider<TransferUtility> provideTransferUtilityProvider =
        AmazonModule_ProvideTransferUtilityFactory.create(
            builder.amazonModule, provideAmazonS3Provider, provideContextProvider);

    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideEditProfileTabTitlesProvider,
            provideAuthenticatedAPIProvider,
            provideProfileObservableProvider,
            provideTransferUtilityProvider,
            providesGenderImagePreloaderManagerProvider,
            providesThemeRepositoryProvider);

    this.editProfileFragmentMembersInjector =
        EditProfileFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideAuthenticatedAPIProvider,
            provideProfileObservableProvider,
            provideAccessTokenProvider,
            providesGenderImagePreloaderManagerProvider);

    // CancelChallenge has no inputs and only GameplayActivity uses it, so it stays local.
    Provider<CancelChallenge> provideCancelChallengeProvider =
        GameplayModule_ProvideCancelChallengeFactory.create(builder.gameplayModule);

    // General image preloader, Glide-based and scoped twice like the theme preloaders. Only
    // GameplayActivity takes it.
    Provider<GlideImagePreloaderManager> glideImagePreloaderManagerProvider =
        ScopedProvider.create(GlideImagePreloaderManager_Factory.create(provideContextProvider));

    Provider<ImagePreloaderManager> providesImagePreloaderManagerProvider =
        ScopedProvider.create(
            QuizzlerModule_ProvidesImagePreloaderManagerFactory.create(
                builder.quizzlerModule, glideImagePreloaderManagerProvider));

    this.gameplayActivityMembersInjector =
        GameplayActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideAuthenticatedAPIProvider,
            provideChallengeIntentFilterProvider,
            provideCancelChallengeProvider,
            provideAdRequestProvider,
            providesImagePreloaderManagerProvider,
            provideUnsuccessfulChallengeCounterProvider,
            provideSounderPreloaderManagerProvider);

    // The countdown preloader is scoped and kept local. It is still reused by LoadImageActivity
    // later in this method, through the same local variable.
    Provider<GlideCountdownImagePreloaderManager> glideCountdownImagePreloaderManagerProvider =
        ScopedProvider.create(
            GlideCountdownImagePreloaderManager_Factory.create(provideContextProvider));

    Provider<CountdownImagePreloaderManager> provideCountdownImagePreloaderManagerProvider =
        ScopedProvider.create(
            ThemeModule_ProvideCountdownImagePreloaderManagerFactory.create(
                builder.themeModule, glideCountdownImagePreloaderManagerProvider));

    // Action string, then Intent: the action comes from the Context and the Intent wraps it. The
    // received, rejected, accepted and game-end Intents below repeat these two steps.
    Provider<String> provideChallengeTimeoutActionProvider =
        GameplayModule_ProvideChallengeTimeoutActionFactory.create(
            builder.gameplayModule, provideContextProvider);

    this.provideChallengeTimeoutIntentProvider =
        GameplayModule_ProvideChallengeTimeoutIntentFactory.create(
            builder.gameplayModule, provideChallengeTimeoutActionProvider);

    this.gameLoadingFragmentMembersInjector =
        GameLoadingFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideCountdownImagePreloaderManagerProvider,
            provideChallengeTimeoutIntentProvider);

    Provider<String> providesChallengeReceivedActionProvider =
        GameplayModule_ProvidesChallengeReceivedActionFactory.create(
            builder.gameplayModule, provideContextProvider);

    this.provideChallengeReceivedIntentProvider =
        GameplayModule_ProvideChallengeReceivedIntentFactory.create(
            builder.gameplayModule, providesChallengeReceivedActionProvider);

    Provider<String> provideChallengeRejectedActionProvider =
        GameplayModule_ProvideChallengeRejectedActionFactory.create(
            builder.gameplayModule, provideContextProvider);

    this.provideChallengeRejectedIntentProvider =
        GameplayModule_ProvideChallengeRejectedIntentFactory.create(
            builder.gameplayModule, provideChallengeRejectedActionProvider);

    Provider<String> provideChallengeAcceptedActionProvider =
        GameplayModule_ProvideChallengeAcceptedActionFactory.create(
            builder.gameplayModule, provideContextProvider);

    this.provideChallengeAcceptedIntentProvider =
        GameplayModule_ProvideChallengeAcceptedIntentFactory.create(
            builder.gameplayModule, provideChallengeAcceptedActionProvider);

    Provider<String> provideGameEndActionProvider =
        GameplayModule_ProvideGameEndActionFactory.create(builder.gameplayModule, provideContextProvider);

    this.provideGameEndIntentProvider =
        GameplayModule_ProvideGameEndIntentFactory.create(
            builder.gameplayModule, provideGameEndActionProvider);

    this.providesConfigurationChangedIntentProvider =
        ConfigurationModule_ProvidesConfigurationChangedIntentFactory.create(
            builder.configurationModule, provideContextProvider);

    // The noOp is for the Play Services GcmListenerService. The service gets six Intent providers,
    // the authenticated API and the access token repository, so all of them must be assigned
    // above.
    this.gCMListenerServiceMembersInjector =
        GCMListenerService_MembersInjector.create(
            MembersInjectors.<com.google.android.gms.gcm.GcmListenerService>noOp(),
            provideChallengeReceivedIntentProvider,
            provideChallengeTimeoutIntentProvider,
            provideChallengeRejectedIntentProvider,
            provideChallengeAcceptedIntentProvider,
            provideGameEndIntentProvider,
            providesConfigurationChangedIntentProvider,
            provideAuthenticatedAPIProvider,
            provideAccessTokenRepositoryProvider);

    // QuestionFragment and SpecialQuestionFragment take the same two providers but have separate
    // injectors, each chained to BaseFragment. QuestionWithSoundsFragment reuses this one.
    this.questionFragmentMembersInjector =
        QuestionFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideTimerImageManagerProvider,
            provideSounderPreloaderManagerProvider);

    this.specialQuestionFragmentMembersInjector =
        SpecialQuestionFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideTimerImageManagerProvider,
            provideSounderPreloaderManagerProvider);

    // The noOp is for BaseIntentService. The service needs the token repository and the GCM token
    // observable, both set in initialize.
    this.refreshTokenServiceMembersInjector =
        RefreshTokenService_MembersInjector.create(
            MembersInjectors.<com.elnorel.presentation.service.BaseIntentService>noOp(),
            provideAccessTokenRepositoryProvider,
            getGCMTokenObservableProvider);

    // ResultFragment takes the challenge, its reply, the intent filter, the game counter and the
    // authenticated API, all on top of the BaseFragment fields.
    this.resultFragmentMembersInjector =
        ResultFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideChallengeReplyProvider,
            provideChallengeProvider,
            provideChallengeIntentFilterProvider,
            provideGameCounterProvider,
            provideAuthenticatedAPIProvider);

    this.inviteFriendEmailFragmentMembersInjector =
        InviteFriendEmailFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideAuthenticatedAPIProvider);

    this.themesFragmentMembersInjector =
        ThemesFragment_MembersInjector.create(
            baseFragmentMembersInjector,
            provideAuthenticatedAPIProvider,
            preferencesTopicRepositoryProvider);

    this.provideChallengeAcceptedBackgroundIntentProvider =
        GameplayModule_ProvideChallengeAcceptedBackgroundIntentFactory.create(
            builder.gameplayModule, provideContextProvider);

    this.provideChallengeRejectedBackgroundIntentProvider =
        GameplayModule_ProvideChallengeRejectedBackgroundIntentFactory.create(
            builder.gameplayModule, provideContextProvider);

    // The noOp is for BroadcastReceiver. This receiver takes the two background Intents together
    // with the challenge reply, profile repository, authenticated API and navigator.
    this.challengeNotificationBroadcastReceiverMembersInjector =
        ChallengeNotificationBroadcastReceiver_MembersInjector.create(
            MembersInjectors.<android.content.BroadcastReceiver>noOp(),
            provideChallengeReplyProvider,
            provideChallengeAcceptedBackgroundIntentProvider,
            provideChallengeRejectedBackgroundIntentProvider,
            provideProfileRepositoryProvider,
            provideAuthenticatedAPIProvider,
            provideNavigatorProvider);

    // The noOp is for the support DialogFragment, so this is the root of the dialog injectors. It
    // supplies the theme repository, screen size and ScreenUtility to LikeOurPage, RateOurApp and
    // FacebookInvitation.
    this.qDialogFragmentMembersInjector =
        QDialogFragment_MembersInjector.create(
            MembersInjectors.<android.support.v4.app.DialogFragment>noOp(),
            providesThemeRepositoryProvider,
            provideScreenSizeProvider,
            screenUtilityProvider);

    // Chains to the QDialogFragment injector and passes the theme repository again for
    // LikeOurPageDialogFragment's own field.
    this.likeOurPageDialogFragmentMembersInjector =
        LikeOurPageDialogFragment_MembersInjector.create(
            qDialogFragmentMembersInjector, providesThemeRepositoryProvider);

    this.rateOurAppDialogFragmentMembersInjector =
        RateOurAppDialogFragment_MembersInjector.create(
            qDialogFragmentMembersInjector, provideContextProvider);

    this.configurationChangeBroadcastReceiverMembersInjector =
        ConfigurationChangeBroadcastReceiver_MembersInjector.create(
            MembersInjectors.<android.content.BroadcastReceiver>noOp(),
            provideConfigurationRepositoryProvider,
            provideAPIProvider,
            provideContextProvider);

    // A plain delegate with no providers of its own. It must be assigned after
    // qDialogFragmentMembersInjector.
    this.facebookInvitationDialogFragmentMembersInjector =
        MembersInjectors.delegatingTo(qDialogFragmentMembersInjector);

    this.reviewPageActivityMembersInjector =
        ReviewPageActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideChallengeIntentFilterProvider,
            provideChallengeReplyProvider,
            provideSettingsRepositoryProvider,
            provideAuthenticatedAPIProvider);

    // LoadImageActivity preloads through the gender, background and countdown preloaders and also
    // takes the authenticated API and the GCM token observable.
    this.loadImageActivityMembersInjector =
        LoadImageActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideAuthenticatedAPIProvider,
            providesGenderImagePreloaderManagerProvider,
            providesBackgroundImagePreloaderManagerProvider,
            provideCountdownImagePreloaderManagerProvider,
            getGCMTokenObservableProvider);

    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideSettingsRepositoryProvider);

    this.questionWithSoundsFragmentMembersInjector =
        MembersInjectors.delegatingTo(questionFragmentMembersInjector);

    // The noOp covers the annotated RecyclerView adapter superclass, so SettingsAdapter receives
    // only the concrete topic repository.
    this.settingsAdapterMembersInjector =
        SettingsAdapter_MembersInjector.create(
            MembersInjectors.<com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter>noOp(), preferencesTopicRepositoryProvider);
  }

  /**
   * Each inject overload hands its argument to the injector for that parameter type. Which
   * overload runs is fixed at compile time by the argument's static type. A LoginFragment passed
   * as BaseFragment, for example, gets only the BaseFragment fields.
   */
  @Override
  public void inject(UniversityFragment universityFragment) {
    universityFragmentMembersInjector.injectMembers(universityFragment);
  }

  @Override
  public void inject(CompanyFragment companyFragment) {
    companyFragmentMembersInjector.injectMembers(companyFragment);
  }

  /**
   * Fills the application object's fields. Scoped values first built here are the same instances
   * later injected into activities and fragments of this component.
   */
  @Override
  public void inject(QBApplication qbApplication) {
    qBApplicationMembersInjector.injectMembers(qbApplication);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(AuthenActivity authenActivity) {
    authenActivityMembersInjector.injectMembers(authenActivity);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    splashScreenActivityMembersInjector.injectMembers(splashScreenActivity);
  }

  /**
   * Sets only the twelve BaseFragment fields. Subclasses that have their own overload should be
   * passed to that one instead.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  @Override
  public void inject(LanguageFragment languageFragment) {
    languageFragmentMembersInjector.injectMembers(languageFragment);
  }

  @Override
  public void inject(GCMRegistrationIntentService registrationIntentService) {
    gCMRegistrationIntentServiceMembersInjector.injectMembers(registrationIntentService);
  }

  @Override
  public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    forgotPasswordActivityMembersInjector.injectMembers(forgotPasswordActivity);
  }

  @Override
  public void inject(MainGameActivity mainGameActivity) {
    mainGameActivityMembersInjector.injectMembers(mainGameActivity);
  }

  @Override
  public void inject(MainGameFragment mainGameFragment) {
    mainGameFragmentMembersInjector.injectMembers(mainGameFragment);
  }

  @Override
  public void inject(DashboardFragment dashboardFragment) {
    dashboardFragmentMembersInjector.injectMembers(dashboardFragment);
  }

  @Override
  public void inject(TopicFragment topicFragment) {
    topicFragmentMembersInjector.injectMembers(topicFragment);
  }

  @Override
  public void inject(ChallengeFragment challengeFragment) {
    challengeFragmentMembersInjector.injectMembers(challengeFragment);
  }

  /**
   * The RankingFragment injector runs through the ChallengeFragment injector, so challenge fields
   * are set here too.
   */
  @Override
  public void inject(RankingFragment rankingFragment) {
    rankingFragmentMembersInjector.injectMembers(rankingFragment);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
  }

  @Override
  public void inject(RegisterActivity mainGameActivity) {
    registerActivityMembersInjector.injectMembers(mainGameActivity);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    profileFragmentMembersInjector.injectMembers(profileFragment);
  }

  @Override
  public void inject(EditProfileFragment editProfileFragment) {
    editProfileFragmentMembersInjector.injectMembers(editProfileFragment);
  }

  @Override
  public void inject(GameplayActivity gameplayActivity) {
    gameplayActivityMembersInjector.injectMembers(gameplayActivity);
  }

  @Override
  public void inject(GameLoadingFragment gameLoadingFragment) {
    gameLoadingFragmentMembersInjector.injectMembers(gameLoadingFragment);
  }

  @Override
  public void inject(GCMListenerService gcmListenerService) {
    gCMListenerServiceMembersInjector.injectMembers(gcmListenerService);
  }

  @Override
  public void inject(QuestionFragment questionFragment) {
    questionFragmentMembersInjector.injectMembers(questionFragment);
  }

  @Override
  public void inject(SpecialQuestionFragment specialQuestionFragment) {
    specialQuestionFragmentMembersInjector.injectMembers(specialQuestionFragment);
  }

  @Override
  public void inject(RefreshTokenService refreshTokenService) {
    refreshTokenServiceMembersInjector.injectMembers(refreshTokenService);
  }

  @Override
  public void inject(ResultFragment resultFragment) {
    resultFragmentMembersInjector.injectMembers(resultFragment);
  }

  @Override
  public void inject(InviteFriendEmailFragment inviteFriendEmailFragment) {
    inviteFriendEmailFragmentMembersInjector.injectMembers(inviteFriendEmailFragment);
  }

  @Override
  public void inject(ThemesFragment themesFragment) {
    themesFragmentMembersInjector.injectMembers(themesFragment);
  }

  @Override
  public void inject(
      ChallengeNotificationBroadcastReceiver challengeNotificationBroadcastReceiver) {
    challengeNotificationBroadcastReceiverMembersInjector.injectMembers(
        challengeNotificationBroadcastReceiver);
  }

  @Override
  public void inject(LikeOurPageDialogFragment likeOurPageDialogFragment) {
    likeOurPageDialogFragmentMembersInjector.injectMembers(likeOurPageDialogFragment);
  }

  @Override
  public void inject(RateOurAppDialogFragment rateOurAppDialogFragment) {
    rateOurAppDialogFragmentMembersInjector.injectMembers(rateOurAppDialogFragment);
  }

  @Override
  public void inject(ConfigurationChangeBroadcastReceiver configurationChangeBroadcastReceiver) {
    configurationChangeBroadcastReceiverMembersInjector.injectMembers(
        configurationChangeBroadcastReceiver);
  }

  /**
   * Resolves to the QDialogFragment injector through the delegate, so only the dialog base fields
   * are filled.
   */
  @Override
  public void inject(FacebookInvitationDialogFragment facebookInvitationDialogFragment) {
    facebookInvitationDialogFragmentMembersInjector.injectMembers(facebookInvitationDialogFragment);
  }

  @Override
  public void inject(ReviewPageActivity reviewPageActivity) {
    reviewPageActivityMembersInjector.injectMembers(reviewPageActivity);
  }

  @Override
  public void inject(LoadImageActivity loadImageActivity) {
    loadImageActivityMembersInjector.injectMembers(loadImageActivity);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  /**
   * Uses the QuestionFragment wiring through the delegate.
   */
  @Override
  public void inject(QuestionWithSoundsFragment questionWithSoundsFragment) {
    questionWithSoundsFragmentMembersInjector.injectMembers(questionWithSoundsFragment);
  }

  @Override
  public void inject(QDialogFragment qDialogFragment) {
    qDialogFragmentMembersInjector.injectMembers(qDialogFragment);
  }

  @Override
  public void inject(SettingsAdapter settingsAdapter) {
    settingsAdapterMembersInjector.injectMembers(settingsAdapter);
  }

  /**
   * Collects module instances for one component. Only PresentationModule has to be supplied;
   * build() gives every other module a no-argument instance when none was set.
   */
  public static final class Builder {
    private AccessTokenModule accessTokenModule;

    private AdsModule adsModule;

    private AmazonModule amazonModule;

    private AnalyticsModule analyticsModule;

    private AndroidCodenameModule androidCodenameModule;

    private ConfigurationModule configurationModule;

    private FacebookModule facebookModule;

    private GCMModule gCMModule;

    private GameplayModule gameplayModule;

    private LoginModule loginModule;

    private NetworkConnectionModule networkConnectionModule;

    private PresentationModule presentationModule;

    private ProfileModule profileModule;

    private QuizzlerModule quizzlerModule;

    private SoundModule soundModule;

    private ThemeModule themeModule;

    private TimerImageModule timerImageModule;

    private TopicModule topicModule;

    private Builder() {}

    /**
     * A missing PresentationModule fails here with IllegalStateException. Defaults are written
     * into this Builder's own fields, so a second build() reuses those module objects. Each call
     * still creates a new component with its own scoped providers, so singletons are not shared
     * between two components.
     */
    public PresentationComponent build() {
      if (presentationModule == null) {
        throw new IllegalStateException("presentationModule must be set");
      }
      if (quizzlerModule == null) {
        this.quizzlerModule = new QuizzlerModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (facebookModule == null) {
        this.facebookModule = new FacebookModule();
      }
      if (gCMModule == null) {
        this.gCMModule = new GCMModule();
      }
      if (configurationModule == null) {
        this.configurationModule = new ConfigurationModule();
      }
      if (accessTokenModule == null) {
        this.accessTokenModule = new AccessTokenModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (themeModule == null) {
        this.themeModule = new ThemeModule();
      }
      if (amazonModule == null) {
        this.amazonModule = new AmazonModule();
      }
      if (gameplayModule == null) {
        this.gameplayModule = new GameplayModule();
      }
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (timerImageModule == null) {
        this.timerImageModule = new TimerImageModule();
      }
      if (soundModule == null) {
        this.soundModule = new SoundModule();
      }
      if (androidCodenameModule == null) {
        this.androidCodenameModule = new AndroidCodenameModule();
      }
      if (networkConnectionModule == null) {
        this.networkConnectionModule = new NetworkConnectionModule();
      }
      if (topicModule == null) {
        this.topicModule = new TopicModule();
      }
      return new DaggerPresentationComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException named after the module, so null
     * never reaches build(). Calling a setter twice keeps only the last module passed.
     */
    public Builder presentationModule(PresentationModule presentationModule) {
      if (presentationModule == null) {
        throw new NullPointerException("presentationModule");
      }
      this.presentationModule = presentationModule;
      return this;
    }

    /**
     * The QuizzlerModule given here drives the RestAdapter.Builder, both APIs, the authentication
     * manager, settings repository, error messages and image preloader bindings.
     */
    public Builder quizzlerModule(QuizzlerModule quizzlerModule) {
      if (quizzlerModule == null) {
        throw new NullPointerException("quizzlerModule");
      }
      this.quizzlerModule = quizzlerModule;
      return this;
    }

    public Builder loginModule(LoginModule loginModule) {
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
      return this;
    }

    public Builder facebookModule(FacebookModule facebookModule) {
      if (facebookModule == null) {
        throw new NullPointerException("facebookModule");
      }
      this.facebookModule = facebookModule;
      return this;
    }

    public Builder gCMModule(GCMModule gCMModule) {
      if (gCMModule == null) {
        throw new NullPointerException("gCMModule");
      }
      this.gCMModule = gCMModule;
      return this;
    }

    /**
     * The ConfigurationModule given here supplies the preferences binding, the repository binding,
     * the non-blocking configuration stream and the configuration-changed Intent.
     */
    public Builder configurationModule(ConfigurationModule configurationModule) {
      if (configurationModule == null) {
        throw new NullPointerException("configurationModule");
      }
      this.configurationModule = configurationModule;
      return this;
    }

    /**
     * The AccessTokenModule given here supplies both the repository binding and the token string
     * that the authenticated API reads.
     */
    public Builder accessTokenModule(AccessTokenModule accessTokenModule) {
      if (accessTokenModule == null) {
        throw new NullPointerException("accessTokenModule");
      }
      this.accessTokenModule = accessTokenModule;
      return this;
    }

    public Builder profileModule(ProfileModule profileModule) {
      if (profileModule == null) {
        throw new NullPointerException("profileModule");
      }
      this.profileModule = profileModule;
      return this;
    }

    public Builder themeModule(ThemeModule themeModule) {
      if (themeModule == null) {
        throw new NullPointerException("themeModule");
      }
      this.themeModule = themeModule;
      return this;
    }

    /**
     * The AmazonModule given here supplies the AWS credentials, the region, the S3 client and the
     * TransferUtility that ProfileFragment receives.
     */
    public Builder amazonModule(AmazonModule amazonModule) {
      if (amazonModule == null) {
        throw new NullPointerException("amazonModule");
      }
      this.amazonModule = amazonModule;
      return this;
    }

    /**
     * The GameplayModule given here supplies the challenge, reply, cancel and filter objects,
     * every gameplay action string and Intent, and both counter bindings.
     */
    public Builder gameplayModule(GameplayModule gameplayModule) {
      if (gameplayModule == null) {
        throw new NullPointerException("gameplayModule");
      }
      this.gameplayModule = gameplayModule;
      return this;
    }

    public Builder adsModule(AdsModule adsModule) {
      if (adsModule == null) {
        throw new NullPointerException("adsModule");
      }
      this.adsModule = adsModule;
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      if (analyticsModule == null) {
        throw new NullPointerException("analyticsModule");
      }
      this.analyticsModule = analyticsModule;
      return this;
    }

    /**
     * The TimerImageModule given here supplies the TimerImageManager and both downloader bindings
     * that BaseActivity and SplashScreenActivity receive.
     */
    public Builder timerImageModule(TimerImageModule timerImageModule) {
      if (timerImageModule == null) {
        throw new NullPointerException("timerImageModule");
      }
      this.timerImageModule = timerImageModule;
      return this;
    }

    public Builder soundModule(SoundModule soundModule) {
      if (soundModule == null) {
        throw new NullPointerException("soundModule");
      }
      this.soundModule = soundModule;
      return this;
    }

    public Builder androidCodenameModule(AndroidCodenameModule androidCodenameModule) {
      if (androidCodenameModule == null) {
        throw new NullPointerException("androidCodenameModule");
      }
      this.androidCodenameModule = androidCodenameModule;
      return this;
    }

    public Builder networkConnectionModule(NetworkConnectionModule networkConnectionModule) {
      if (networkConnectionModule == null) {
        throw new NullPointerException("networkConnectionModule");
      }
      this.networkConnectionModule = networkConnectionModule;
      return this;
    }

    /**
     * The TopicModule given here supplies only the TopicRepository binding, which QBApplication
     * and DashboardFragment receive.
     */
    public Builder topicModule(TopicModule topicModule) {
      if (topicModule == null) {
        throw new NullPointerException("topicModule");
      }
      this.topicModule = topicModule;
      return this;
    }
  }
}
