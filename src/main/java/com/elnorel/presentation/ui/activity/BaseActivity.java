/*
 * Serves as the common parent for the app's screens. On creation it injects dependencies from the
 * application's presentation component and runs this activity's @Config methods through
 * ConfigurationUtil, which set the ad switches and dialog values. It then builds reusable dialog
 * fragments and starts loading an interstitial ad. While resumed it listens for a token-expired
 * broadcast, which leads through a logout dialog to clearing the stored access token and opening
 * AuthenActivity on a fresh task. A FINISHED_QUIZ result either reports a rejected or timed-out
 * challenge to a static listener or shows the interstitial, and losing connectivity opens a dialog
 * that recreates the screen or exits the process.
 */
package com.elnorel.presentation.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elnorel.data.util.ScreenUtility;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.executor.Configurable;
import com.elnorel.domain.executor.Themeable;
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
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.R;
import com.elnorel.presentation.injection.PresentationComponent;
import com.elnorel.presentation.ui.activity.navigator.Navigator;
import com.elnorel.presentation.ui.fragment.FacebookInvitationDialogFragment;
import com.elnorel.presentation.ui.fragment.LikeOurPageDialogFragment;
import com.elnorel.presentation.ui.fragment.NetworkProblemDialog;
import com.elnorel.presentation.ui.fragment.RateOurAppDialogFragment;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity implements TextWatcher, Configurable, Themeable,
        SearchView.OnQueryTextListener, NetworkProblemDialog.OnNetworkProblemDismissListener {

    /**
     * Result code a started activity returns when a quiz ends; onActivityResult compares it with
     * resultCode, not requestCode.
     */
    public static final int FINISHED_QUIZ = 68;
    public static final int REQUEST_INTERSTITIAL_AD = 69;
    /**
     * Static, so one listener is shared by every instance; onActivityResult calls it directly, so
     * it must be set through setOnChallengeFailureListener before a failed challenge result
     * arrives.
     */
    public static OnChallengeFailureListener onChallengeFailureCallback;
    /**
     * Static switches shared by all activities and written by the MODULE_ADMOB* configuration
     * methods; they start true, so ads are requested until a configuration turns them off.
     * Interstitials need both IS_ADMOB_ENABLED and IS_INTERSTITIALS_ENABLED.
     */
    public static boolean IS_ADMOB_ENABLED = true;
    public static boolean IS_INTERSTITIALS_ENABLED = true;
    public static boolean IS_BANNER_ENABLED = true;

    /**
     * Returned by getConfiguration to satisfy the Configurable contract.
     */
    @Inject
    @Named("non_blocking_configurations")
    public Observable<List<Configuration>> configurationListObservable;
    protected boolean enabled = true;
    @Inject
    protected Navigator navigator;
    @Inject
    TimerImageManager<Drawable> timerImageManager;
    @Inject
    NetworkConnectionManager networkConnectionManager;
    @Inject
    protected APIErrorMessageManager apiErrorMessageManager;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    ScreenUtility screenUtility;
    @Inject
    protected BackgroundImagePreloaderManager backgroundImagePreloaderManager;
    @Inject
    AuthenticationManager authenticationManager;
    /**
     * Created per activity in onCreate; its listener is attached only when onActivityResult first
     * shows an ad, and that listener loads the next ad when one closes.
     */
    protected InterstitialAd mInterstitialAd;
    @Inject
    protected ThemeRepository themeRepository;
    @Inject
    @Named("regular_timer")
    TimerImageDownloaderManager timerImageDownloaderManager;
    @Inject
    @Named("special_timer")
    TimerImageDownloaderManager specialTimerImageDownloaderManager;
    @Inject
    UnsuccessfulChallengeCounterManager unsuccessfulChallengeCounterManager;
    /**
     * Screen size handed to ScreenUtility when resolving the background icon URL in
     * preloadBackgroundImage.
     */
    @Inject
    ScreenUtility.Size size;
    @Inject
    GameCounterManager gameCounterManager;
    @Inject
    AdRequest adRequest;
    @Inject
    AndroidCodenameManager androidCodenameManager;
    @Inject
    @Named("app_google_play_url")
    String appLinkUrl;
    @Inject
    AccessTokenRepository accessTokenRepository;
    @Inject
    protected SharedPreferences sharedPreferences;
    public NetworkProblemDialog networkProblemDialog;
    private String previewImageUrl;
    private String mailToFeedback;
    /**
     * Built once in onCreate by setBroadcast, registered in onResume and unregistered in onPause,
     * so it only reacts while the activity is in the foreground.
     */
    private BroadcastReceiver broadcastError;
    private FacebookInvitationDialogFragment facebookInvitationDialogFragment;
    private LikeOurPageDialogFragment likeOurPageDialogFragment;
    private RateOurAppDialogFragment rateOurAppDialogFragment;

    /**
     * Casts the application object, so the app must run with QBApplication as its Application
     * class.
     */
    protected PresentationComponent getPresentationComponent() {
        return ((QBApplication) getApplication()).getPresentationComponent();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes views inflated from this activity through Calligraphy's
        // font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void preloadBackgroundImage(Theme theme) {
        // A null background URL skips the preload; otherwise the callbacks only log, so callers
        // are not told when the preload ends or fails.
        if (theme.getIconBackgroundURL() != null) {
            backgroundImagePreloaderManager.preloadBackgroundImage(
                    screenUtility.resolveIconURL(size, theme.getIconBackground()),
                    new BackgroundImagePreloaderManager.Callback() {
                        @Override
                        public void onFinishPreload() {
                            Timber.i("Pre-load successful!");
                            Timber.i("Loading activity...");
                        }

                        @Override
                        public void onPreloadFailed() {
                            Timber.i("Preload failed");
                        }
                    }
            );
        } else {
            Timber.i("Background URL is null");
        }
    }

    /**
     * Receives the MAIL_TO_FEEDBACK configuration value; onCreate later copies it into the rate
     * dialog's arguments.
     */
    @Config(type = String.class, value = "MAIL_TO_FEEDBACK")
    public void configureMailTo(Configuration configuration, String value) {
        mailToFeedback = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the configuration step and every use of an injected field
        // below, since those fields are null until then.
        getPresentationComponent().inject(this);
        // Runs this activity's @Config methods; the ad switches checked below and mailToFeedback
        // hold whatever has been applied by this point.
        ConfigurationUtil.executeConfiguration(this);
        setBroadcast();
        // Dialog fragments are created once per activity instance; the like-page and invitation
        // dialogs get fresh arguments on each show, while the rate dialog keeps the bundle set
        // below.
        likeOurPageDialogFragment = new LikeOurPageDialogFragment();
        rateOurAppDialogFragment = new RateOurAppDialogFragment();
        facebookInvitationDialogFragment = new FacebookInvitationDialogFragment();
        networkProblemDialog = new NetworkProblemDialog();
        networkProblemDialog.setOnNetworkProblemDismissListener(this);

        Bundle bundle = new Bundle();
        // The cast requires the injected AndroidCodenameManager to be Serializable, else it throws
        // ClassCastException; mailToFeedback is captured now, so a later configuration update does
        // not reach the rate dialog.
        bundle.putSerializable("codemanager", (Serializable) androidCodenameManager);
        bundle.putSerializable("mail_to", mailToFeedback);

        rateOurAppDialogFragment.setArguments(bundle);

        //prepares admob
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource; loading starts at once only when both ad
        // switches are on.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        if (IS_ADMOB_ENABLED && IS_INTERSTITIALS_ENABLED) {
            requestNewInterstitial();
        }
        // Replaces the process-wide default handler, so each new activity instance installs its
        // own and the latest one applies: any uncaught exception on any thread is logged to
        // Crashlytics, MainGameActivity is started, and the process exits with status 2.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Crashlytics.logException(ex);
                Intent intent = new Intent(BaseActivity.this, MainGameActivity.class);
                startActivity(intent);
                System.exit(2);
            }
        });
    }

    private void requestNewInterstitial() {
        // Reuses the single injected AdRequest for every load.
        mInterstitialAd.loadAd(adRequest);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The empty TextWatcher callbacks let subclasses override only the ones they need.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public Observable<List<Configuration>> getConfiguration() {
        return configurationListObservable;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button acts like Back; the event still falls through to super,
            // whose result is returned.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setBroadcast() {
        broadcastError = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The login screen ignores the token-expired broadcast, so the dialog never
                // appears on the screen it would lead to.
                if (!(BaseActivity.this instanceof AuthenActivity)) {
                    showLogoutDialog();
                }
            }
        };
    }

    private void showLogoutDialog() {
        // Not cancelable, so the user can only leave through OK, which clears the token.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(getString(R.string.token_expired_title))
                .setMessage(getString(R.string.token_expired_body)).setPositiveButton(getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Navigation happens only in onNext; if clearing fails or
                                // completes without emitting, the dialog is already dismissed and
                                // the user stays on the current screen.
                                accessTokenRepository.clearAccessToken().subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(String s) {
                                        // NEW_TASK with CLEAR_TASK removes every activity of the
                                        // task, so Back cannot return to a screen that used the
                                        // expired token.
                                        navigator.goToActivity(AuthenActivity.class, BaseActivity.this,
                                                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    }
                                });
                            }
                        }).setCancelable(false).show();
        // Button colors can only be set after show, once the dialog has created its buttons.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this,
                R.color.orange));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this,
                R.color.orange));
    }

    /**
     * Returning false from both query callbacks leaves the SearchView's default handling in place.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    public static void setOnChallengeFailureListener(OnChallengeFailureListener listener) {
        // Stores the listener in the shared static field that onActivityResult reports to.
        onChallengeFailureCallback = listener;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.i("Request  = " + requestCode + " Result = " + resultCode);

        // Only the result code matters here; for example, an activity finishing with setResult(68)
        // enters this branch whatever request code started it.
        if (resultCode == FINISHED_QUIZ) {
            // Rejection takes precedence over timeout when both flags are set; both flags are
            // reset afterwards so the next quiz result starts clean.
            if (unsuccessfulChallengeCounterManager.isUserRejected() ||
                    unsuccessfulChallengeCounterManager.isUserTimeout()) {
                if (unsuccessfulChallengeCounterManager.isUserRejected()) {
                    onChallengeFailureCallback.onChallengeFailure(getString(R.string
                            .challenge_player_declined_message, unsuccessfulChallengeCounterManager.getOpponentName
                            ()));
                } else {
                    onChallengeFailureCallback.onChallengeFailure(getString(R.string
                            .challenge_player_timeout_message, unsuccessfulChallengeCounterManager
                            .getOpponentName()));
                }
                unsuccessfulChallengeCounterManager.resetUserRejected();
                unsuccessfulChallengeCounterManager.resetUserTimeout();
            } else {
                // Any other quiz end shows an interstitial, but only when both ad switches are on.
                if (IS_ADMOB_ENABLED && IS_INTERSTITIALS_ENABLED) {
                    // A load starts only when no ad is loaded or in progress, so an ad already
                    // loading is not requested twice.
                    if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
                        requestNewInterstitial();
                    }
                    mInterstitialAd.show();
                    // Each quiz end installs a new listener that replaces the previous one;
                    // onAdClosed loads the next ad so one can be ready for the following quiz.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            requestNewInterstitial();
                        }
                    });
                }
            }
        }
    }

    /**
     * Arguments are replaced on each call, and the fragment's class name serves as its tag.
     */
    public void showLikeOurPageDialog(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("fb_page_url", url);
        likeOurPageDialogFragment.setArguments(bundle);
        likeOurPageDialogFragment.show(getSupportFragmentManager(), likeOurPageDialogFragment.getClass().getName());
    }

    public void showRateOurAppDialog() {
        rateOurAppDialogFragment.show(getSupportFragmentManager(), rateOurAppDialogFragment.getClass().getName());
    }

    /**
     * previewImageUrl stays null unless the MODULE_SOCIAL_MEDIA_INTEGRATION_INVITE_FB_ICON
     * configuration was applied.
     */
    public void showFacebookInvitationDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("app_link_url", appLinkUrl);
        bundle.putString("preview_image_url", previewImageUrl);
        facebookInvitationDialogFragment.setArguments(bundle);
        facebookInvitationDialogFragment.show(getSupportFragmentManager(), facebookInvitationDialogFragment.getClass()
                .getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and balanced by unregisterReceiver in onPause; the action
        // string comes from resources.
        registerReceiver(broadcastError, new IntentFilter(getString(R.string.token_expired_intent_action)));

        // Connectivity is rechecked on every resume, not only at creation.
        if (!isNetworkConnected()) {
            showNetworkProblemDialog();
        }
    }

    public void showNetworkProblemDialog() {
        // isAdded keeps the same fragment from being shown twice, for example when onResume runs
        // again while the dialog is still up.
        if (!networkProblemDialog.isAdded()) {
            networkProblemDialog.show(getSupportFragmentManager(), networkProblemDialog.getClass().getName());
        }
    }

    @Override
    public void onNetworkProblemDialogDismiss() {
        // Dismissing with still no network ends the whole process with status 2; with a connection
        // the activity is recreated so its loading starts over.
        if (!isNetworkConnected()) {
            System.exit(2);
        } else {
            reattemptConnection();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastError);
    }

    @Config(type = String.class, value = "MODULE_ADMOB")
    public void configureAdmob(Configuration configuration, String value) {
        // Boolean.parseBoolean yields true only for "true", ignoring case, so any other value,
        // including null, turns the module off; the same holds for the two methods below, and
        // these writes change the static flags for all activities.
        IS_ADMOB_ENABLED = Boolean.parseBoolean(value);
    }

    @Config(type = String.class, value = "MODULE_ADMOB_INTERSTITIALS")
    public void configureAdmobInterstitials(Configuration configuration, String value) {
        IS_INTERSTITIALS_ENABLED = Boolean.parseBoolean(value);
    }

    @Config(type = String.class, value = "MODULE_ADMOB_BANNER")
    public void configureAdmobBanners(Configuration configuration, String value) {
        IS_BANNER_ENABLED = Boolean.parseBoolean(value);
    }

    @Config(type = String.class, value = "MODULE_SOCIAL_MEDIA_INTEGRATION_INVITE_FB_ICON")
    public void configureMediaFbIcon(Configuration configuration, String value) {
        previewImageUrl = value;
    }

    @Override
    public Observable<Theme> getCurrentTheme() {
        return themeRepository.getTheme();
    }

    public void hideSoftKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void loadIconTimerImages(Map<String, String> mapGameQuestion, Map<String, String> mapSpecialQuestion) {
        // Regular and special timer maps go to separate downloaders that share one callback; it
        // only logs, so callers get no completion signal from here.
        TimerImageDownloaderManager.Callback callback = new TimerImageDownloaderManager.Callback() {
            @Override
            public void onFinishPreload(String questionIdentifier) {
                Timber.i("Timer image loaded: %s", questionIdentifier);
            }

            @Override
            public void onFinishAllPreload() {
                Timber.i("Timer images loaded");
            }
        };
        timerImageDownloaderManager.downloadAndSave(mapGameQuestion, callback);
        specialTimerImageDownloaderManager.downloadAndSave(mapSpecialQuestion, callback);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, as when no connection exists, counts as disconnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void reattemptConnection() {
        // recreate runs the full destroy and create cycle, so onCreate injects, configures and
        // requests an interstitial again.
        recreate();
    }

    /**
     * Implemented by the screen that shows challenge failure messages; it receives the already
     * formatted declined or timeout text.
     */
    public interface OnChallengeFailureListener {
        void onChallengeFailure(String message);
    }
}
