package com.elnorel.presentation.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elnorel.data.manager.MediaPlayerSoundPreloaderManager;
import com.elnorel.presentation.AppRun;
import com.elnorel.presentation.R;
import com.elnorel.presentation.service.GCMListenerService;
import com.elnorel.presentation.ui.fragment.ChallengeFragment;
import com.elnorel.presentation.ui.fragment.ResultFragment;
import com.elnorel.stub.server.QuizServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** A game's steps as a user takes them, and the parts of the system and of the hosts around the app. */
final class GameSteps {

    private GameSteps() {
    }

    static void waitFor(String what, Callable<Boolean> condition) {
        AppRun.waitUntil(what, condition);
    }

    // ---- the screen



    /** The visible texts under a view. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.append(" | ").append(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The window of the dialog on top, once one shows the text. */
    static View dialogShowing(final String text) {
        waitFor("a dialog showing \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && AppRun.findText(dialog.getWindow().getDecorView(), text) != null;
            }
        });
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Scrolls the list until it shows the text. */
    static TextView scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < 30 && AppRun.findText(list, text) == null; i++) {
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            AppRun.settle();
        }
        return AppRun.findText(list, text);
    }

    /** Every fragment of the activity, nested ones included. */
    static List<Fragment> fragments(FragmentActivity activity) {
        return fragments(activity.getSupportFragmentManager());
    }

    private static List<Fragment> fragments(FragmentManager manager) {
        List<Fragment> all = new ArrayList<>();
        if (manager.getFragments() != null) {
            for (Fragment fragment : manager.getFragments()) {
                if (fragment != null) {
                    all.add(fragment);
                    all.addAll(fragments(fragment.getChildFragmentManager()));
                }
            }
        }
        return all;
    }

    /** The shown fragment of exactly this class, once there is one. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return shown(activity, type, null);
    }

    /** The next shown fragment of exactly this class after the given one. */
    static <T extends Fragment> T shown(final FragmentActivity activity, final Class<T> type, final Fragment after) {
        final List<T> found = new ArrayList<>();
        waitFor(type.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found.clear();
                for (Fragment fragment : fragments(activity)) {
                    if (fragment.getClass() == type && fragment != after && fragment.isAdded() && fragment.getView() != null) {
                        found.add(type.cast(fragment));
                    }
                }
                return !found.isEmpty();
            }
        });
        return found.get(0);
    }

    // ---- from the dashboard into a game

    /** Taps a topic on the dashboard and waits for its Challenge tab's player list. */
    static ChallengeFragment openTopic(MainGameActivity main, String topic) {
        View topics = main.findViewById(R.id.main_content);
        for (RecyclerView list : lists(topics)) {
            if (scrollTo(list, topic) != null) {
                break;
            }
        }
        AppRun.tap(topics, topic);
        final ChallengeFragment challenge = shown(main, ChallengeFragment.class);
        waitFor("the player list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return players(challenge).getChildCount() > 0;
            }
        });
        return challenge;
    }

    private static List<RecyclerView> lists(View view) {
        List<RecyclerView> lists = new ArrayList<>();
        if (view instanceof RecyclerView && view.isShown()) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists.addAll(lists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return lists;
    }

    static RecyclerView players(ChallengeFragment challenge) {
        return (RecyclerView) challenge.getView().findViewById(R.id.friends_list_recycler_view);
    }

    /** Scrolls the player list to the player and taps the row. */
    static void selectPlayer(ChallengeFragment challenge, String nickname) {
        scrollTo(players(challenge), nickname);
        AppRun.tap(players(challenge), nickname);
    }

    /** Taps a button of the Challenge tab and opens the game the app starts. */
    static GameplayActivity press(ChallengeFragment challenge, int button) {
        View view = challenge.getView().findViewById(button);
        if (!view.isEnabled()) {
            throw new AssertionError(((TextView) view).getText() + " is disabled");
        }
        view.performClick();
        return open(GameplayActivity.class);
    }

    /** Waits until the answer can be tapped (after the reading time), then taps it. */
    static void answer(final GameplayActivity game, final String text) {
        waitFor("the answer " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView view = AppRun.findText(game.findViewById(R.id.auth_frame), text);
                return view != null && ((View) view.getParent()).isClickable();
            }
        });
        ((View) AppRun.findText(game.findViewById(R.id.auth_frame), text).getParent()).performClick();
    }

    /** Waits for the result screen's buttons (the game is over for both players). */
    static void waitForResult(final GameplayActivity game) {
        waitFor("the result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View rematch = game.findViewById(R.id.bt_rematch);
                return rematch != null && rematch.isShown() && rematch.isClickable();
            }
        });
    }

    /** Alice challenges Bob, he accepts, both answer the one question, and the result shows. */
    static GameplayActivity playBob(MainGameActivity main, Device bob) {
        ChallengeFragment topic = openTopic(main, "General Knowledge");
        selectPlayer(topic, "Bob");
        GameplayActivity game = press(topic, R.id.init_game_submit);
        bob.post("/api/quiz/reply", "{\"challengeId\":1,\"accept\":1}");
        deliverPushes();
        answer(game, "Paris");
        shown(game, ResultFragment.class);
        bob.post("/api/quiz/answer", "{\"gameId\":1,\"answers\":[\"Paris\"]}");
        deliverPushes();
        waitForResult(game);
        bob.messages();
        return game;
    }

    // ---- the app's sounds

    @SuppressWarnings("unchecked")
    static MediaPlayer sound(String key) {
        try {
            Field players = MediaPlayerSoundPreloaderManager.class.getDeclaredField("mediaPlayerMap");
            players.setAccessible(true);
            return ((Map<String, MediaPlayer>) players.get(null)).get(key);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Robolectric's stand-in media player schedules a looping sound's next round twice at every
     * round (once on restart, once more after the completion event), so the events of the
     * one-second background loop double every second and flood the main looper after about 15 s
     * of play. The loop is given the length of a music track instead.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void longBackgroundLoop() {
        waitFor("the background loop", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sound("sound/loop.mp3") != null;
            }
        });
        ShadowMediaPlayer.MediaInfo loop = shadowOf(sound("sound/loop.mp3")).getMediaInfo();
        if (loop.duration < 600000) {
            Map events = loop.events;
            events.put(600000, events.remove(loop.duration));
            loop.duration = 600000;
        }
    }

    // ---- the system's part: the task's activities and their lifecycle

    private static final List<ActivityController<?>> TASK = new ArrayList<>();
    private static final List<Boolean> FOR_RESULT = new ArrayList<>();

    /** Signs Alice in from the launcher (as AppRun.signIn, keeping the main screen's lifecycle). */
    static MainGameActivity signIn() {
        TASK.clear();
        FOR_RESULT.clear();
        AuthenActivity authen = AppRun.startToAuthen();
        AppRun.tapText(authen, "English");
        ((EditText) authen.findViewById(R.id.login_email)).setText("alice@example.com");
        ((EditText) authen.findViewById(R.id.login_password)).setText("alice123");
        authen.findViewById(R.id.login_submit).performClick();
        MainGameActivity main = open(MainGameActivity.class);
        longBackgroundLoop();
        return main;
    }

    /** The user opens the app again from the launcher; the stored login leads to the main screen. */
    static MainGameActivity reopen() {
        TASK.clear();
        FOR_RESULT.clear();
        AppRun.launch(AppRun.launcherIntent());
        AppRun.follow(SplashScreenActivity.class);
        return open(MainGameActivity.class);
    }

    /**
     * Opens the activity the app starts next, as the system would: the screen below pauses and
     * stops, or goes away when it is finishing; then the new one owes a result only if the
     * finished one forwards its own.
     */
    static <T extends Activity> T open(Class<T> expected) {
        Intent intent = AppRun.nextStarted();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " but the app started " + intent);
        }
        ActivityController<?> below = TASK.isEmpty() ? null : TASK.get(TASK.size() - 1);
        boolean forResult = false;
        if (below != null) {
            ShadowActivity.IntentForResult started = shadowOf(below.get()).getNextStartedActivityForResult();
            forResult = started != null && started.intent.filterEquals(intent);
            if (!below.get().isFinishing()) {
                below.pause().stop();
            }
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        if (below != null && below.get().isFinishing()) {
            TASK.remove(TASK.size() - 1);
            forResult = FOR_RESULT.remove(FOR_RESULT.size() - 1)
                    && (intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0;
            below.pause().stop().destroy();
        }
        TASK.add(controller);
        FOR_RESULT.add(forResult);
        AppRun.settle();
        System.out.println(AppRun.screen(controller.get()));
        return controller.get();
    }

    /**
     * The top activity has finished itself: it pauses, its result goes to the screen below when
     * that one asked for it, the screen below comes back, and the finished one is destroyed.
     */
    static Activity closeTop() {
        final ActivityController<?> top = TASK.get(TASK.size() - 1);
        waitFor(top.get().getClass().getSimpleName() + " to finish", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return top.get().isFinishing();
            }
        });
        TASK.remove(TASK.size() - 1);
        boolean forResult = FOR_RESULT.remove(FOR_RESULT.size() - 1);
        top.pause();
        ActivityController<?> below = TASK.get(TASK.size() - 1);
        if (forResult) {
            shadowOf(below.get()).receiveResult(top.get().getIntent(), shadowOf(top.get()).getResultCode(),
                    shadowOf(top.get()).getResultIntent());
        }
        below.restart().resume();
        top.stop().destroy();
        AppRun.settle();
        System.out.println(AppRun.screen(below.get()));
        return below.get();
    }

    // ---- Google's push service: delivers what the server queued for this device

    static List<String> deliverPushes() {
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("qb", Context.MODE_PRIVATE)
                .getString("gcm_token", null);
        List<String> messages = QuizServer.takeMessages(token);
        for (String message : messages) {
            deliver(message);
            // messages arrive one after another, not in the same instant
            AppRun.settle();
        }
        return messages;
    }

    static void deliver(String message) {
        Context app = RuntimeEnvironment.getApplication();
        AppRun.startService(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setClass(app, GCMListenerService.class)
                .putExtra("from", app.getString(R.string.gcm_sender_id))
                .putExtra("message", message));
    }

    /**
     * The game's operator changes a setting on the server, which tells the devices to fetch the
     * settings again.
     */
    static void configure(String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            QuizServer.configure(keysAndValues[i], keysAndValues[i + 1]);
        }
        // the server tells the signed-in devices that the configuration changed
        deliverPushes();
    }

    // ---- a player's access to the game server over its HTTP API

    static final class Device {
        final String pushToken;
        private final String accessToken;

        private Device(String pushToken, String accessToken) {
            this.pushToken = pushToken;
            this.accessToken = accessToken;
        }

        /** Another player signing in on his own device. */
        static Device signIn(String email, String password) {
            String token = email.replaceAll("\\W", "-");
            String answer = call("POST", "/api/oauth/access_token", null, "{\"grant_type\":\"password\",\"username\":\""
                    + email + "\",\"password\":\"" + password + "\",\"gcm_token\":\"" + token + "\"}");
            return new Device(token, answer.replaceAll(".*\"access_token\":\"([^\"]+)\".*", "$1"));
        }

        /** This device's player, with the token the app stored at sign-in. */
        static Device thisOne() {
            String stored = RuntimeEnvironment.getApplication().getSharedPreferences("qb", Context.MODE_PRIVATE)
                    .getString("access_token", "");
            return new Device(null, stored.replaceAll(".*\"access_token\":\"([^\"]+)\".*", "$1"));
        }

        String get(String path) {
            return call("GET", path, accessToken, null);
        }

        String post(String path, String json) {
            return call("POST", path, accessToken, json);
        }

        List<String> messages() {
            return QuizServer.takeMessages(pushToken);
        }

        /** The answer's body; an error status gives "HTTP <code> <body>". */
        private static String call(String method, String path, String token, String json) {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(QuizServer.HOST_PROPERTY) + path).openConnection();
                http.setRequestMethod(method);
                if (token != null) {
                    http.setRequestProperty("Authorization", "Bearer " + token);
                }
                if (json != null) {
                    http.setRequestProperty("Content-Type", "application/json");
                    http.setDoOutput(true);
                    OutputStream out = http.getOutputStream();
                    out.write(json.getBytes("UTF-8"));
                    out.close();
                }
                int status = http.getResponseCode();
                InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return (status < 400 ? "" : "HTTP " + status + " ") + body.toString("UTF-8");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
    }
}
