/*
 * Drives the app's account screens end to end under Robolectric, against the stub quiz server, and
 * checks what the screens show and what the server and the stored preferences hold afterwards.
 * Tests reach their first screen through toLogin or AppRun.signIn, move through screens with
 * AppRun's tap and follow, and read state back through Accounts: the stored token, the logged-in
 * flag and authenticated GETs. Results that arrive after a server round trip, such as toasts,
 * field errors, dialogs and new tokens, are polled with AppRun.waitUntil instead of being read
 * right away. The system's part (the refresh alarm, the network and the process exit) is played
 * through Robolectric shadows and Accounts.exitOf.
 */
package com.elnorel.presentation.ui.activity;

import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.elnorel.presentation.AppRun;
import com.elnorel.presentation.R;
import com.elnorel.stub.server.QuizServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering, a forgotten password, logging out, feedback, an expired or refreshed session, and going offline. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The application Robolectric created for the test; its shadow reports the next started
     * activity, and it hands out the alarm and connectivity services the tests drive.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registerMakesAProfileInAGroupAndSignsIn() {
        AuthenActivity authen = toLogin();
        AppRun.tap(authen.getWindow().getDecorView(), "Register");
        RegisterActivity register = AppRun.follow(RegisterActivity.class);
        fill(register, R.id.user_name, "alice");
        fill(register, R.id.email, "erin@example.com");
        fill(register, R.id.password, "erin123");
        fill(register, R.id.confirm_password, "erin123");
        fill(register, R.id.name, "Erin");
        fill(register, R.id.surname, "Example");
        // Tapping the birthday field opens a date picker. Its month is zero-based, so 4 is May:
        // the field reads "May 17, 1990" and the profile later holds 1990-05-17.
        register.findViewById(R.id.birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(1990, 4, 17);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        assertEquals("May 17, 1990", ((EditText) register.findViewById(R.id.birthday)).getText().toString());
        AppRun.tap(register.getWindow().getDecorView(), "Male");

        // a taken username
        AppRun.tap(register.getWindow().getDecorView(), "Register");
        // The group choice offered at Register is declined with "None", so the request goes to the
        // server with the username "alice", which the stub server already holds.
        AppRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "None");
        final EditText username = (EditText) register.findViewById(R.id.user_name);
        // The field error is set only once the server has answered, so it is polled.
        AppRun.waitUntil("the username error", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return username.getError() != null;
            }
        });
        assertEquals("This nickname is already taken.", username.getError().toString());

        // A free username. This time a group is chosen and its pin entered, so registration
        // completes and signs the player in.
        username.setText("erin");
        AppRun.tap(register.getWindow().getDecorView(), "Register");
        AlertDialog groups = (AlertDialog) ShadowDialog.getLatestDialog();
        AppRun.tap(groups.getWindow().getDecorView(), "Riverside students");
        ((EditText) groups.findViewById(R.id.editPinCode)).setText("1234");
        groups.findViewById(R.id.btnPinOk).performClick();
        MainGameActivity main = AppRun.follow(MainGameActivity.class);

        // The main screen is opened with the first-login extra set to true, which the default
        // value false would not give.
        assertTrue(main.getIntent().getBooleanExtra(main.getString(R.string.action_first_login), false));
        assertTrue(Accounts.loggedIn());
        Accounts.Answer me = Accounts.get("/api/profiles/me", Accounts.storedToken());
        assertEquals("erin@example.com", me.data("email"));
        assertEquals("Erin", me.data("first_name"));
        assertEquals("1990-05-17", me.data("birthdate"));
        assertEquals("male", me.data("gender"));
        // The group picked in the dialog is the one the stub server stores with id 1.
        assertEquals("1", me.data("user_group_id"));
    }

    @Test
    public void forgottenPasswordIsChangedWithTheMailedCode() {
        AuthenActivity authen = toLogin();
        AppRun.tap(authen.getWindow().getDecorView(), "Forgot password?");
        ForgotPasswordActivity forgot = AppRun.follow(ForgotPasswordActivity.class);
        fill(forgot, R.id.login_email, "alice@example.com");
        AppRun.tap(forgot.getWindow().getDecorView(), "Send code");
        ChangePasswordActivity change = AppRun.follow(ChangePasswordActivity.class);
        assertEquals("A confirmation code was sent to your e-mail.", ShadowToast.getTextOfLatestToast());
        // The request screen finishes itself once the code is sent, so the login screen is below
        // the change screen.
        assertTrue(forgot.isFinishing());

        fill(change, R.id.code, "000000");
        fill(change, R.id.password, "alice456");
        fill(change, R.id.confirm_password, "alice456");
        // A wrong code gives an error toast and leaves the change screen open for another try.
        assertEquals("Invalid confirmation code.", toastAfterConfirm(change));
        assertFalse(change.isFinishing());
        // the code the e-mail carries
        fill(change, R.id.code, QuizServer.resetTokenFor("alice@example.com"));
        assertEquals("Your password has been changed.", toastAfterConfirm(change));
        // Finishing returns to the login screen underneath, which is why the next steps type into
        // authen.
        assertTrue(change.isFinishing());

        // back on the login screen, the new password signs in
        fill(authen, R.id.login_email, "alice@example.com");
        fill(authen, R.id.login_password, "alice456");
        authen.findViewById(R.id.login_submit).performClick();
        AppRun.follow(MainGameActivity.class);
        assertEquals("alice", Accounts.get("/api/profiles/me", Accounts.storedToken()).data("username"));
    }

    @Test
    public void logOutEndsTheSessionEverywhere() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        String token = Accounts.storedToken();
        AuthenActivity authen = Accounts.logOut(main);

        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with flags ignores any other flags on the intent. Both must be set: for example,
        // NEW_TASK alone would leave the masked value unequal to flags.
        assertEquals(flags, authen.getIntent().getFlags() & flags);
        assertNull(Accounts.storedToken());
        assertFalse(Accounts.loggedIn());
        // The old token is refused by the server as well, so logging out ends the session there
        // too, not only on the device.
        assertEquals(401, Accounts.get("/api/profiles/me", token).status);
    }

    @Test
    public void feedbackFromTheMenuOpensTheMailChooser() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        Accounts.pickFromMenu(main, main.getString(R.string.main_menu_feedback));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@quiz.example", mail.getDataString());
        // The message argument is the mail text itself, so a failure prints the body. The body
        // must carry the running API level in the form "(API n)".
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains("(API " + android.os.Build.VERSION.SDK_INT + ")"));
    }

    @Test
    public void expiredSessionSendsThePlayerToSignIn() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        // the dashboard has its topics; then the server ends the session
        AppRun.waitForQuiet();
        // Calling the logout endpoint directly ends the session on the server while the app still
        // keeps its token, so the request the Profile tap causes is refused.
        assertEquals(200, Accounts.get("/api/profiles/logout", Accounts.storedToken()).status);
        AppRun.tap(main.getWindow().getDecorView(), "Profile");
        AppRun.waitUntil("the session expired dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // shownDialog gives null until a dialog is showing, and instanceof is false for
                // null.
                return Accounts.shownDialog() instanceof android.app.AlertDialog;
            }
        });
        android.app.AlertDialog expired = (android.app.AlertDialog) Accounts.shownDialog();
        // Accounts.texts puts "| " before each text and a space after it, so this matches the
        // whole title rather than part of a longer text.
        assertTrue(Accounts.texts(expired.getWindow().getDecorView()).contains("| Session expired |"));
        expired.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.follow(AuthenActivity.class);
        // Confirming the dialog also removes the stored token.
        assertNull(Accounts.storedToken());
    }

    @Test
    public void signInSchedulesTheTokenRefreshThatStoresANewAccessToken() throws Exception {
        AppRun.signIn("alice@example.com", "alice123");
        final String old = Accounts.storedToken();
        // the system's part: the alarm the sign-in set goes off
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // The refresh alarm repeats every two hours: 2 × 60 × 60 × 1000 = 7,200,000 ms.
        assertEquals(2 * 60 * 60 * 1000, alarm.getIntervalMs());
        // Sending the alarm's PendingIntent plays its going off. The refresh completes
        // asynchronously, so the stored token is polled until it differs from the old one.
        alarm.operation.send();
        AppRun.waitUntil("a new access token", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !old.equals(Accounts.storedToken());
            }
        });
        assertEquals("alice", Accounts.get("/api/profiles/me", Accounts.storedToken()).data("username"));
    }

    @Test
    public void offlineScreenAsksToReconnectAndChecksAgain() {
        AuthenActivity authen = toLogin();
        // the device's part: the network goes away
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device is offline before the screen opens, so the
        // forgot-password screen shows its network notice as it starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppRun.tap(authen.getWindow().getDecorView(), "Forgot password?");
        final ForgotPasswordActivity forgot = AppRun.follow(ForgotPasswordActivity.class);
        android.app.Dialog offline = forgot.networkProblemDialog.getDialog();
        assertTrue(Accounts.texts(offline.getWindow().getDecorView()),
                Accounts.texts(offline.getWindow().getDecorView()).contains("| No internet connection."));

        // the network is back: closing the notice reloads the screen
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, true));
        AppRun.tap(offline.getWindow().getDecorView(), "Close");
        // When the network is back, closing the notice destroys the screen so that it loads again.
        assertTrue(forgot.isDestroyed());

        // still offline when the notice is closed: the app ends
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppRun.tap(authen.getWindow().getDecorView(), "Forgot password?");
        final ForgotPasswordActivity again = AppRun.follow(ForgotPasswordActivity.class);
        // exitOf turns the app's System.exit into an Exit carrying its status. It returns null
        // when nothing exits.
        Accounts.Exit exit = Accounts.exitOf(new Runnable() {
            @Override
            public void run() {
                AppRun.tap(again.networkProblemDialog.getDialog().getWindow().getDecorView(), "Close");
            }
        });
        assertNotNull(exit);
        assertEquals(2, exit.status);
    }

    /** From the launcher to the English login screen; the phone-state question is declined. */
    private AuthenActivity toLogin() {
        AuthenActivity authen = AppRun.startToAuthen();
        AppRun.tapText(authen, "English");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        return authen;
    }

    /**
     * The view must be an EditText. setText replaces the whole content, so filling a field again,
     * as with the code field, overwrites the earlier value.
     */
    private static void fill(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String toastAfterConfirm(ChangePasswordActivity change) {
        // Clearing the toasts first makes the poll wait for this tap's message. Without it, the
        // earlier "Invalid confirmation code." would satisfy the wait at once.
        ShadowToast.reset();
        AppRun.tap(change.getWindow().getDecorView(), "Confirm");
        AppRun.waitUntil("a message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }
}
