/*
 * Robolectric tests cover the app's start-up and platform work. They check the configuration,
 * theme and settings stored in PushHost.prefs, module flags switched on the server, crash
 * recovery, ads, analytics and themed images. Flags are changed with QuizServer.configure and sent
 * with PushHost.deliver. The tests then wait until the stored "configurations" string holds the
 * new key/value pair, and only then open a fresh screen, which reads the flags as it is created.
 * Every test saves the default uncaught-exception handler and puts it back afterwards, since
 * crash() calls the handler the app installs. Private helpers tap a row by its text, start a quick
 * game against a virtual player, and wait for a question screen.
 */
package com.elnorel.presentation.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.elnorel.data.manager.FirebaseAnalyticsManager;
import com.elnorel.domain.entity.Settings;
import com.elnorel.domain.entity.Theme;
import com.elnorel.presentation.AppRun;
import com.elnorel.presentation.PushHost;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.fragment.QuestionFragment;
import com.elnorel.presentation.util.JSONMapUtil;
import com.elnorel.stub.server.QuizServer;
import com.firebase.client.Firebase;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.Callable;

import static com.elnorel.presentation.PushHost.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Start-up, configuration flags, crash recovery, ads, analytics and theming. */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    /**
     * The JVM's default uncaught-exception handler as it was before the test, put back in
     * restoreHandler.
     */
    private Thread.UncaughtExceptionHandler jvmHandler;

    @Before
    public void keepHandler() {
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreHandler() {
        // the app installs a process-wide handler that ends the process
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    @Test
    public void startUpStoresTheBundledThenTheServersConfigurationAndTheDefaults() {
        // The server's answer is handed over on the main thread, which has not run yet.
        assertTrue(prefs().getString("configurations", ""), configuration().contains("report@quiz.example"));
        assertEquals("Default", new Gson().fromJson(prefs().getString("current_theme", null), Theme.class).getName());
        Settings settings = new Gson().fromJson(prefs().getString("settings", null), Settings.class);
        assertTrue(settings.getEnableSounds());
        // The default settings take the language of the device's locale.
        assertEquals(settings.getLanguage(), PushHost.app().getResources().getConfiguration().locale.getLanguage());

        AppRun.waitUntil("the server's configuration", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return configuration().contains("questions@quiz.example");
            }
        });
    }

    @Test
    public void aModuleSwitchedOffOnTheServerHidesItsPartOnTheNextScreen() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        assertEquals(View.VISIBLE, main.findViewById(R.id.cardAchieve).getVisibility());

        // With achievements switched off, the next main screen must hide the achievements card and
        // the level text.
        QuizServer.configure("MODULE_ACHIEVEMENTS", "false");
        PushHost.deliver();
        AppRun.waitUntil("the new configuration", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return configuration().contains("{\"key\":\"MODULE_ACHIEVEMENTS\",\"value\":\"false\"}");
            }
        });
        // Starting again from the launcher goes through the splash screen to a new main screen,
        // which reads the stored flags.
        AppRun.launch(AppRun.launcherIntent());
        AppRun.follow(SplashScreenActivity.class);
        main = AppRun.follow(MainGameActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.cardAchieve).getVisibility());
        assertFalse(AppRun.visibleText(main).contains("Rookie"));
    }

    @Test
    public void aCrashIsReportedAndTheAppRestartsAtTheMainScreen() {
        AppRun.signIn("alice@example.com", "alice123");
        // After the crash the app opens the main screen again, and the exception is logged under
        // the Crashlytics tag.
        crash(new IllegalStateException("broken screen"));
        AppRun.follow(MainGameActivity.class);
        assertTrue(reported("broken screen"));
    }

    @Test
    public void aCrashInAGameGivesItUpBeforeTheRestart() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        questionScreen(quickPlay(main));
        crash(new IllegalStateException("broken game"));
        AppRun.follow(MainGameActivity.class);
        assertTrue(reported("broken game"));
        // all answers empty: against the virtual player the game is over
        final String token = prefs().getString("gcm_token", null);
        final StringBuilder messages = new StringBuilder();
        AppRun.waitUntil("the game to end", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                messages.append(QuizServer.takeMessages(token));
                return messages.toString().contains("\"type\":\"GAME_END\"");
            }
        });
        assertTrue(messages.toString(), messages.toString().contains("\"status\":\"finished\""));
    }

    @Test
    public void bannersAndTheInterstitialLoadOrHideAsConfigured() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        WebActivity web = openHowToPlay(main);
        // With ads off, the banner is gone and no interstitial is requested.
        assertEquals(View.GONE, web.findViewById(R.id.adView).getVisibility());
        assertFalse(web.mInterstitialAd.isLoading());

        QuizServer.configure("MODULE_ADMOB", "true");
        QuizServer.configure("MODULE_ADMOB_BANNER", "true");
        QuizServer.configure("MODULE_ADMOB_INTERSTITIALS", "true");
        PushHost.deliver();
        AppRun.waitUntil("ads switched on", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return configuration().contains("{\"key\":\"MODULE_ADMOB_INTERSTITIALS\",\"value\":\"true\"}");
            }
        });
        // A new web screen reads the switched-on flags: the banner shows and loads, and an
        // interstitial is requested. The game screen shows its banner too.
        web = openHowToPlay(main);
        AdView banner = (AdView) web.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isLoading());
        assertTrue(web.mInterstitialAd.isLoading());
        GameplayActivity game = quickPlay(main);
        banner = (AdView) game.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isLoading());
    }

    @Test
    public void analyticsIsTheFirebaseManagerMadeFromFirebaseUrl() throws Exception {
        LoadImageActivity loader = AppRun.launch(AppRun.launcherIntent());
        assertTrue(loader.analyticsManager instanceof FirebaseAnalyticsManager);
        // The manager's private firebase field is read by reflection to check the address it was
        // built with.
        Field firebase = FirebaseAnalyticsManager.class.getDeclaredField("firebase");
        firebase.setAccessible(true);
        String url = loader.getString(R.string.firebase_url);
        // the resource ends in '#', so the ".firebaseio.com/" the manager appends is a fragment
        assertEquals("https://" + url.substring(0, url.indexOf('#')), firebase.get(loader.analyticsManager).toString());
        SplashScreenActivity splash = AppRun.follow(SplashScreenActivity.class);
        // The splash screen gets the very same manager instance as the loader.
        assertSame(loader.analyticsManager, splash.analyticsManager);
    }

    @Test
    public void theStoredThemeAndThePreloadedImagesReachTheScreens() {
        Theme theme = new Gson().fromJson(prefs().getString("current_theme", null), Theme.class);
        LoadImageActivity loader = AppRun.launch(AppRun.launcherIntent());
        // nothing is preloaded yet: the theme's colour
        assertEquals(Color.parseColor(theme.getPrimaryColor()), ((ColorDrawable) loader.parent.getBackground()).getColor());
        SplashScreenActivity splash = AppRun.follow(SplashScreenActivity.class);
        // Once images are preloaded, the splash background is a Glide bitmap.
        assertTrue(splash.parent.getBackground() instanceof GlideBitmapDrawable);
        AuthenActivity authen = AppRun.follow(AuthenActivity.class);
        // Choosing English shows the login form, whose hint and text colours come from the theme.
        AppRun.tapText(authen, "English");
        EditText email = (EditText) authen.findViewById(R.id.login_email);
        assertEquals(Color.parseColor(theme.getInputHintTextColor()), email.getCurrentHintTextColor());
        assertEquals(Color.parseColor(theme.getPrimaryTextColor()), email.getCurrentTextColor());
        // the preloaded gender pictures: three states for checked, three for unchecked
        StateListDrawable male = (StateListDrawable) ((RadioButton) authen.findViewById(R.id.male)).getButtonDrawable();
        assertEquals(6, male.getStateCount());
    }

    @Test
    public void theThemesTimerImagesAreShownOnTheQuestionScreen() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        Theme theme = new Gson().fromJson(prefs().getString("current_theme", null), Theme.class);
        GameplayActivity game = quickPlay(main);
        questionScreen(game);
        AnimationDrawable timer = (AnimationDrawable) game.findViewById(R.id.loadging_image).getBackground();
        // The question timer has one animation frame for each entry of the theme's timer icon map.
        assertEquals(JSONMapUtil.toMap(theme.getIconTimerGameQuestion()).size(), timer.getNumberOfFrames());
    }

    private static String configuration() {
        return prefs().getString("configurations", "");
    }

    private static WebActivity openHowToPlay(MainGameActivity main) {
        tapRow(main.getWindow().getDecorView(), "How to play");
        return AppRun.follow(WebActivity.class);
    }

    /** From the main screen: the first topic, then a random virtual opponent. */
    private static GameplayActivity quickPlay(final MainGameActivity main) {
        tapRow(main.getWindow().getDecorView(), "General Knowledge");
        // QuizBot in the list shows that the players have arrived, including a virtual one for the
        // random button.
        AppRun.waitUntil("the players", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppRun.visibleText(main).contains("QuizBot");
            }
        });
        main.findViewById(R.id.random_player_button).performClick();
        return AppRun.follow(GameplayActivity.class);
    }

    private static void questionScreen(final GameplayActivity game) {
        AppRun.waitUntil("a question", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getFragments may be null before any fragment is added. The last fragment must be
                // a question, and the visible text must hold a question mark.
                List<Fragment> fragments = game.getSupportFragmentManager().getFragments();
                return fragments != null && fragments.size() > 0
                        && fragments.get(fragments.size() - 1) instanceof QuestionFragment
                        && AppRun.visibleText(game).contains("?");
            }
        });
    }

    /** Taps the row (the nearest clickable parent) that shows the text. */
    private static boolean tapRow(View view, String text) {
        // Views that are not visible, and everything below them, are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            // The climb starts at the text view itself and goes up to the nearest ancestor with a
            // click listener.
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            row.performClick();
            AppRun.settle();
            return true;
        }
        // Children are searched depth first, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRow(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Hands an exception to the installed handler as the runtime would; the process end is held back. */
    private static void crash(Throwable exception) {
        // The security manager allows everything except ending the process. An exit attempt
        // throws, carrying the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException(String.valueOf(status));
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
            fail("the process was not ended");
        } catch (SecurityException exit) {
            // The handler must try to end the process with status 2.
            assertEquals("2", exit.getMessage());
        } finally {
            // The security manager is removed even when an assertion fails, so later tests can
            // run.
            System.setSecurityManager(null);
        }
    }

    private static boolean reported(String message) {
        // A crash counts as reported when a Crashlytics log entry carries a throwable with exactly
        // this message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            if (item.throwable != null && message.equals(item.throwable.getMessage())) {
                return true;
            }
        }
        return false;
    }
}
