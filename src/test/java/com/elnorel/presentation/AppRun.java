package com.elnorel.presentation;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elnorel.presentation.ui.activity.AuthenActivity;
import com.elnorel.presentation.ui.activity.LoadImageActivity;
import com.elnorel.presentation.ui.activity.MainGameActivity;
import com.elnorel.presentation.ui.activity.SplashScreenActivity;
import com.elnorel.stub.server.QuizServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the stand-in server, the app's launcher, and waiting for the app's own threads. */
public final class AppRun {

    private AppRun() {
    }

    /**
     * Runs the main looper until the condition holds, its clock keeping pace with real time (the
     * app's HTTP calls run on other threads; its delayed tasks run when their time comes).
     */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long last = System.currentTimeMillis();
        long end = last + 20000;
        try {
            while (!Boolean.TRUE.equals(condition.call())) {
                long now = System.currentTimeMillis();
                if (now > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
                runStartedServices();
                last = now;
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The system's part: runs each service the app started (Robolectric only records them). */
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startService(intent);
        }
    }

    /** Creates the service an intent names (or resolves to) and hands it the intent, as the system would. */
    @SuppressWarnings("unchecked")
    public static void startService(Intent intent) {
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        if (resolved == null) {
            return; // no such service on this device
        }
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(resolved.serviceInfo.name);
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen launch opened last. */
    private static Activity top;

    /** The intent the manifest's launcher filter resolves to. */
    public static Intent launcherIntent() {
        // the launcher is started afresh, as from the home screen
        top = null;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Waits for the next activity the app starts. */
    public static Intent nextStarted() {
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        final Intent[] started = new Intent[1];
        waitUntil("an activity to start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = app.getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** Starts the app from its launcher and follows it to the first screen that waits for the user. */
    public static AuthenActivity startToAuthen() {
        LoadImageActivity loader = launch(launcherIntent());
        System.out.println(screen(loader));
        follow(SplashScreenActivity.class);
        return follow(AuthenActivity.class);
    }

    /** From the first-run language list to the login screen, then signs in with e-mail and password. */
    public static MainGameActivity signIn(String email, String password) {
        AuthenActivity authen = startToAuthen();
        tapText(authen, "English");
        System.out.println(screen(authen));
        ((EditText) authen.findViewById(R.id.login_email)).setText(email);
        ((EditText) authen.findViewById(R.id.login_password)).setText(password);
        authen.findViewById(R.id.login_submit).performClick();
        return follow(MainGameActivity.class);
    }

    /** Waits for the next activity the app starts, checks its class, and opens it as the system would. */
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " but the app started " + intent);
        }
        T activity = launch(intent);
        settle();
        System.out.println(screen(activity));
        return activity;
    }

    /** Gives the app's own threads and delayed tasks a moment (animations, fragments, callbacks). */
    public static void settle() {
        final long until = System.currentTimeMillis() + 300;
        waitUntil("the screen to settle", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() >= until;
            }
        });
    }

    /** Waits until the app has sent the stand-in server nothing for a while and its answers are handled. */
    public static void waitForQuiet() {
        waitUntil("the app's requests to settle", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return QuizServer.millisSinceLastRequest() > 700;
            }
        });
        settle();
    }

    /** One line naming the screen and the texts a user sees on it. */
    public static String screen(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return "[screen] " + activity.getClass().getSimpleName() + ":" + texts;
    }

    /** The visible texts of the activity's window, one string. */
    public static String visibleText(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    /** Taps the text on the activity's window as a finger would, and lets the app react. */
    public static void tapText(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the text under the view, then taps it: the touch goes to the nearest clickable view holding it. */
    public static void tap(final View root, final String text) {
        waitUntil("\"" + text + "\" on screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root, text) != null;
            }
        });
        View view = findText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** The visible text view under the view that shows exactly this text, or null. */
    public static TextView findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                texts.append(" | ").append(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Creates, starts and resumes the activity an intent names, as the system would; the screen
     * below goes away if the manifest marks it noHistory.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            if (top != null && (top.getPackageManager().getActivityInfo(top.getComponentName(), 0).flags
                    & ActivityInfo.FLAG_NO_HISTORY) != 0) {
                top.finish();
            }
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            top = controller.get();
            return controller.get();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
