/*
 * Robolectric tests of start-up routing and sign-in. They start the app through AppRun, follow it
 * from screen to screen and tap visible texts, then ask Accounts about the stored session and what
 * the server reports for it. Device conditions are set through shadows before the app acts: the
 * phone-state permission, the phone's device id, the active network and the stored push token. The
 * Facebook test goes on to run the SDK's own activity and feeds its result back to the login
 * screen by hand.
 */
package com.elnorel.presentation.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.elnorel.data.util.Installation;
import com.elnorel.presentation.AppRun;
import com.elnorel.presentation.R;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginManager;
import com.google.gson.JsonParser;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up routing by device, the first-run language, and signing in by e-mail, nickname or Facebook. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Robolectric's application for the current test; all shadows and preferences here are reached
     * through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashSignsInADeviceKnownFromEasyLogin() {
        // the device's part: phone-state access granted, and the phone's id is Carol's device
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The server knows this device id from an earlier easy login, so start-up can sign in
        // without the login screen.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("device-carol");
        // Launcher, then splash, then the main screen; following AuthenActivity here would mean
        // the device was not recognised.
        AppRun.launch(AppRun.launcherIntent());
        AppRun.follow(SplashScreenActivity.class);
        final MainGameActivity main = AppRun.follow(MainGameActivity.class);

        assertTrue(Accounts.loggedIn());
        // The profile is fetched with the token the app stored, which confirms that the session
        // belongs to the recognised player.
        assertEquals("Carol", Accounts.get("/api/profiles/me", Accounts.storedToken()).data("nickname"));
        AppRun.waitUntil("Carol's name on the main screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppRun.visibleText(main).contains("Carol");
            }
        });
        // she gave no birthdate: her profile page offers today's date
        AppRun.tap(main, "Profile");
        // The field is compared with today's date in the app's display pattern: full month name,
        // two-digit day and four-digit year.
        assertEquals(DateTimeFormat.forPattern("MMMM dd, yyyy").print(new DateTime()),
                ((EditText) main.findViewById(R.id.birthday)).getText().toString());
    }

    @Test
    public void chosenLanguageIsStoredAndApplied() {
        AuthenActivity authen = AppRun.startToAuthen();
        AppRun.tapText(authen, "Deutsch");
        // Prints the screen's texts to the test output for diagnosis only; nothing is asserted on
        // it.
        System.out.println(AppRun.screen(authen));

        String settings = Accounts.prefs().getString("settings", null);
        // The settings are stored as JSON under "settings", and the tapped language is kept there
        // as its code.
        assertEquals("de", new JsonParser().parse(settings).getAsJsonObject().get("language").getAsString());
        String screen = AppRun.visibleText(authen);
        // The login screen must show its labels in the chosen language right away.
        assertTrue(screen, screen.contains("| Anmelden |") && screen.contains("| Passwort vergessen? |"));
    }

    @Test
    public void passwordSignInStoresTheSession() {
        AppRun.signIn("alice@example.com", "alice123");

        assertTrue(Accounts.loggedIn());
        // A username field of "alice" shows that the stored token belongs to the account that just
        // signed in.
        assertEquals("alice", Accounts.get("/api/profiles/me", Accounts.storedToken()).data("username"));
    }

    @Test
    public void passwordSignInRefusals() {
        AuthenActivity authen = AppRun.startToAuthen();
        AppRun.tapText(authen, "English");
        ((AlertDialog) Accounts.shownDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // no phone state
        EditText email = (EditText) authen.findViewById(R.id.login_email);
        EditText password = (EditText) authen.findViewById(R.id.login_password);
        TextView submit = (TextView) authen.findViewById(R.id.login_submit);

        email.setText("alice@example.com");
        // Entering an e-mail alone must leave the submit control disabled.
        assertFalse("Log in waits for the password", submit.isEnabled());

        password.setText("wrong");
        assertEquals("Wrong e-mail or password.", errorAfterLogIn(authen));

        // the device's part: the network goes away
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app sees "no connection".
        shadowOf(connectivity).setActiveNetworkInfo(null);
        password.setText("alice123");
        assertEquals("Cannot reach the server. Check your connection.", errorAfterLogIn(authen));
        // Wi-Fi is restored as connected so that the next refusal comes from the missing push
        // token, not from the network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, true));

        // the push service could not be reached, so no push token was stored (a test thread stores
        // it after 5 s, so that an app that waits for it is not stuck for ever)
        final SharedPreferences prefs = app.getSharedPreferences("qb", Context.MODE_PRIVATE);
        // The token is saved so it can be put back both by the delayed thread and after the check.
        final String token = prefs.getString("gcm_token", null);
        prefs.edit().remove("gcm_token").commit();
        Thread late = new Thread(() -> {
            try {
                Thread.sleep(5000);
                prefs.edit().putString("gcm_token", token).commit();
            } catch (InterruptedException e) {
                // the app did not wait
            }
        });
        late.start();
        // The app must give up and show this error instead of waiting for the token to arrive.
        assertEquals("Connection problem. Please try again.", errorAfterLogIn(authen));
        // Stops the delayed thread so that it does not write to the preferences after this point.
        late.interrupt();
        assertFalse(Accounts.loggedIn());
        // Restored by hand, since the interrupted thread did not write it back.
        prefs.edit().putString("gcm_token", token).commit();

        // Alice is still signed in on another phone
        assertEquals(200, Accounts.post("/api/oauth/access_token", "{\"grant_type\":\"password\","
                + "\"username\":\"alice@example.com\",\"password\":\"alice123\",\"gcm_token\":\"other-phone\"}").status);
        submit.performClick();
        AppRun.waitUntil("the duplicate session dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Accounts.shownDialog() != null;
            }
        });
        // The title of a support AlertDialog lives in appcompat's alertTitle view, not in a view
        // of the app.
        TextView title = (TextView) Accounts.shownDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Already signed in", title.getText().toString());
        assertEquals("Yes", ((AlertDialog) Accounts.shownDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Nothing is stored while the duplicate-session question is still open.
        assertNull(Accounts.storedToken());
        assertFalse(Accounts.loggedIn());
    }

    @Test
    public void easyLoginAsksForThePhoneStateThenPlaysUnderTheDeviceId() {
        AuthenActivity authen = AppRun.startToAuthen();
        AppRun.tapText(authen, "English");
        // easy login needs the phone state: the app asks first, then the system
        AlertDialog ask = (AlertDialog) Accounts.shownDialog();
        // The screen's text is the failure message, shown if the question dialog is missing.
        assertNotNull(AppRun.screen(authen), ask);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        final ShadowActivity.PermissionsRequest request = shadowOf(authen).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Drops the permission screen's intent, so the next read of the queue sees the restart
        // intent.
        shadowOf(app).getNextStartedActivity(); // the system's permission screen

        final AuthenActivity screen = authen;
        // The block grants the permission and reports it to the activity; exitOf returns an Exit
        // when this makes the app end its process, as the assertion below expects.
        Accounts.Exit exit = Accounts.exitOf(new Runnable() {
            @Override
            public void run() {
                // the user allows it: the app restarts its process into LoadImageActivity
                shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[]{PackageManager.PERMISSION_GRANTED});
            }
        });
        assertNotNull("the process restart", exit);
        Intent phoenix = shadowOf(app).getNextStartedActivity();
        // The restart intent carries the intent to relaunch under "phoenix_restart_intent".
        Intent reborn = phoenix.getParcelableExtra("phoenix_restart_intent");
        assertEquals(LoadImageActivity.class.getName(), reborn.getComponent().getClassName());

        // the new process: through the splash to the login screen, which now knows the device
        AppRun.launch(reborn);
        AppRun.follow(SplashScreenActivity.class);
        authen = AppRun.follow(AuthenActivity.class);
        AppRun.tapText(authen, "English");
        // Because the permission is already granted, no question dialog should follow the language
        // choice.
        assertNull("no second permission question", Accounts.shownDialog());
        ((EditText) authen.findViewById(R.id.easy_login_username)).setText("Dora");
        AppRun.tapText(authen, "Male");
        AppRun.tapText(authen, "Play");
        AppRun.follow(MainGameActivity.class);

        Accounts.Answer me = Accounts.get("/api/profiles/me", Accounts.storedToken());
        assertEquals("Dora", me.data("nickname"));
        assertEquals("male", me.data("gender"));
        String device = Installation.id(app);
        // The device id comes from Installation, and the server's device-status check must now
        // report it as taken.
        assertEquals("true", Accounts.get("/api/device-status?platform=android&device_id=" + device, null).data("isTaken"));
    }

    @Test
    public void facebookSignInMakesANewPlayer() throws Exception {
        AuthenActivity authen = AppRun.startToAuthen();
        AppRun.tapText(authen, "English");
        // The profile that the Graph stub hands to the SDK; its picture URL points at the test
        // host.
        String me = "{\"id\":\"4711\",\"name\":\"Dana Fields\",\"first_name\":\"Dana\",\"last_name\":\"Fields\","
                + "\"email\":\"dana@example.com\",\"gender\":\"female\",\"locale\":\"en_US\",\"age_range\":{\"min\":21},"
                + "\"link\":\"https://www.facebook.com/4711\",\"picture\":{\"data\":{\"url\":\""
                + System.getProperty("quiz.api.host") + "/img/dana.png\"}}}";
        // Try-with-resources closes the Graph stub even when an assertion fails.
        try (FacebookGraph graph = new FacebookGraph(me)) {
            AppRun.tap(authen.getWindow().getDecorView(), "Facebook");
            Intent login = AppRun.nextStarted();
            assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());

            // the SDK's sign-in screen, opened by the system for the login screen's result
            shadowOf(app).grantPermissions(Manifest.permission.INTERNET); // granted at install
            // The SDK activity is built with the login intent and told who called it, so that its
            // result is meant for the login screen.
            ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, login);
            shadowOf(facebook.get()).setCallingActivity(authen.getComponentName());
            facebook.setup();
            // Facebook's page in it: the user signs in and the page redirects with a token
            WebView page = webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            // Handing the client a redirect URL that carries a token stands for the user signing
            // in on the page.
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "fbconnect://success#access_token=FB-4711"
                    + "&expires_in=5183999&signed_request=sig.eyJ1c2VyX2lkIjoiNDcxMSJ9"
                    + "&granted_scopes=public_profile,user_friends,email&denied_scopes=");
            AppRun.settle();
            assertTrue(facebook.get().isFinishing());
            // Robolectric does not route results between activities, so the SDK's result code and
            // intent are delivered to the login screen by hand.
            shadowOf(authen).receiveResult(login, shadowOf(facebook.get()).getResultCode(),
                    shadowOf(facebook.get()).getResultIntent());

            MainGameActivity main = AppRun.follow(MainGameActivity.class);
            // Both extras must be set: the login went through Facebook, and it made a new player.
            assertTrue(main.getIntent().getBooleanExtra(main.getString(R.string.action_login_with_fb), false));
            assertTrue(main.getIntent().getBooleanExtra(main.getString(R.string.action_login_fb_new_user), false));
            Accounts.Answer player = Accounts.get("/api/profiles/me", Accounts.storedToken());
            assertEquals("Dana Fields", player.data("nickname"));
            assertEquals("dana@example.com", player.data("email"));

            // logging out also signs out of Facebook on this device
            assertNotNull(AccessToken.getCurrentAccessToken());
            Accounts.logOut(main);
            // Logging out of the app must also clear the SDK's current access token.
            assertNull(AccessToken.getCurrentAccessToken());
        } finally {
            // Runs on every outcome, so no Facebook session is carried into other tests.
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree has none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof check is part of the loop condition, so a leaf view that is not a group
        // ends the search with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps Log in, waits for the login screen's error line and returns it. */
    private static String errorAfterLogIn(AuthenActivity authen) {
        final TextView error = (TextView) authen.findViewById(R.id.login_error);
        // Clearing the line first keeps an earlier message from satisfying the wait; the second
        // and third refusals would otherwise pass at once.
        error.setText("");
        authen.findViewById(R.id.login_submit).performClick();
        // Lets the click's work run so the button takes taps again before the next call.
        AppRun.settle(); // the button takes taps again
        AppRun.waitUntil("the login error", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return error.getText().length() > 0;
            }
        });
        return error.getText().toString();
    }
}
