package com.elnorel.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
                last = now;
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The intent the manifest's launcher filter resolves to. */
    public static Intent launcherIntent() {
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

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
