/*
 * Tests the push side of the app under Robolectric: token registration, push messages turned into
 * local broadcasts, the challenge notification's actions, challenge dialogs on the main screen and
 * the configuration push. A second player acts through HTTP calls to the test server, which queues
 * pushes per device token. PushHost.deliver then hands the queued messages to the app. Results are
 * polled with AppRun.waitUntil through Robolectric shadows: preferences, broadcast intents, the
 * notification manager and shown dialogs. The second player's incoming pushes are read from the
 * server by his device token.
 */
package com.elnorel.presentation.service;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.elnorel.domain.entity.Profile;
import com.elnorel.presentation.AppRun;
import com.elnorel.presentation.PushHost;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.GameplayActivity;
import com.elnorel.stub.server.QuizServer;
import com.google.android.gms.iid.InstanceID;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static com.elnorel.presentation.PushHost.app;
import static com.elnorel.presentation.PushHost.call;
import static com.elnorel.presentation.PushHost.challengeId;
import static com.elnorel.presentation.PushHost.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push registration, push messages, the challenge notification and the configuration change. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * The second player signs in with this device token, so the server queues his pushes under it
     * and the test can read them back.
     */
    private static final String BOB_DEVICE = "bob-device";

    @Test
    public void pushTokenIsStoredAtStartAndAgainWhenRefreshed() throws Exception {
        // The app registers at startup without help; the test only waits for the key to appear.
        waitForStored("gcm_token");
        // Same sender id and "GCM" scope as the app, so the stored token must equal this one.
        String token = InstanceID.getInstance(app()).getToken(app().getString(R.string.gcm_sender_id), "GCM", null);
        assertEquals(token, prefs().getString("gcm_token", null));

        // Removing the key first lets the later wait prove the refresh wrote it again, since
        // waitForStored checks presence only; commit is synchronous.
        prefs().edit().remove("gcm_token").commit();
        // Starts the token listener service with the action the system uses for a token refresh.
        AppRun.startService(new Intent("com.google.android.gms.iid.InstanceID")
                .setClass(app(), GCMInstanceIDListenerService.class));
        waitForStored("gcm_token");
        assertEquals(token, prefs().getString("gcm_token", null));
    }

    @Test
    public void eachPushMessageTypeSendsTheBroadcastItCallsFor() {
        // The signed-in screen is paused and stopped, so the pushes arrive while no activity is in
        // front.
        PushHost.toBackground(AppRun.signIn("alice@example.com", "alice123"));
        // The stored access_token preference holds a JSON object; its access_token field is the
        // bearer token used to act as this user.
        String alice = new JsonParser().parse(prefs().getString("access_token", null))
                .getAsJsonObject().get("access_token").getAsString();
        String bob = PushHost.signInElsewhere("bob@example.com", "bob123", BOB_DEVICE);
        // Bob challenges Alice and withdraws; Alice challenges Bob twice: he accepts one, declines
        // the other; both answer the accepted game; the configuration changes.
        long withdrawn = challengeId(challenge(bob, 3));
        call("POST", "/api/quiz/challenge/cancel", "{\"challengeId\":" + withdrawn + "}", bob);
        long accepted = challengeId(challenge(alice, 4));
        long declined = challengeId(challenge(alice, 4));
        call("POST", "/api/quiz/reply", "{\"challengeId\":" + accepted + ",\"accept\":1}", bob);
        call("POST", "/api/quiz/reply", "{\"challengeId\":" + declined + ",\"accept\":0}", bob);
        call("POST", "/api/quiz/answer", "{\"gameId\":" + accepted + ",\"answers\":[\"Paris\"]}", alice);
        call("POST", "/api/quiz/answer", "{\"gameId\":" + accepted + ",\"answers\":[\"Rome\"]}", bob);
        QuizServer.configure("MAIL_TO_FEEDBACK", "help@quiz.example");

        // Six pushes reach this device: challenge received, challenge withdrawn, accepted,
        // declined, game end and configuration change. The two challenges sent by this user are
        // pushed to the second player's device, not here.
        assertEquals(6, PushHost.deliver().size());
        // The broadcast actions expected, one per delivered message, in the order the server
        // queued them.
        final int[] ids = {R.string.challenge_received_intent_action, R.string.challenge_timeout_intent_action,
                R.string.challenge_accepted_intent_action, R.string.challenge_rejected_intent_action,
                R.string.game_end_intent_action, R.string.configuration_changed};
        // Waits on the count only, so the exact comparison below still fails on a wrong order or
        // an extra broadcast.
        AppRun.waitUntil("the six broadcasts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return broadcastActions().size() >= ids.length;
            }
        });
        List<String> expected = new ArrayList<>();
        for (int id : ids) {
            expected.add(app().getString(id));
        }
        assertEquals(expected, broadcastActions());
        // The first broadcast, for the received challenge, carries the challenger's Profile as a
        // Serializable extra.
        Intent received = shadowOf(app()).getBroadcastIntents().get(0);
        assertEquals("Bob", ((Profile) received.getSerializableExtra("challenger")).getNickname());
    }

    @Test
    public void acceptingTheChallengeNotificationRepliesAndOpensTheGame() throws Exception {
        PushHost.toBackground(AppRun.signIn("alice@example.com", "alice123"));
        String bob = PushHost.signInElsewhere("bob@example.com", "bob123", BOB_DEVICE);
        long id = challengeId(challenge(bob, 3));
        PushHost.deliver();

        // The challenge notification is posted under id 1.
        Notification notification = waitForNotification(1);
        assertEquals("Bob challenges you in General Knowledge.",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Accept", notification.actions[0].title.toString());
        // Fires the action's PendingIntent as a tap on it would.
        notification.actions[0].actionIntent.send();

        final GameplayActivity game = AppRun.follow(GameplayActivity.class);
        // Accepting also removes the notification.
        assertNull(notifications().getNotification(1));
        // The server tells the challenger of the accept, naming this challenge and an active
        // status.
        String toBob = QuizServer.takeMessages(BOB_DEVICE).get(0);
        assertTrue(toBob, toBob.contains("\"type\":\"REPLY_ACCEPT\"") && toBob.contains("\"challenge_id\":" + id)
                && toBob.contains("\"status\":\"active\""));
        // Polled, because the game screen shows its first question some time after it opens.
        AppRun.waitUntil("the first question", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppRun.visibleText(game).contains("What is the capital of France?");
            }
        });
    }

    @Test
    public void rejectingDeclinesAndAWithdrawnChallengeLeavesNoNotification() throws Exception {
        PushHost.toBackground(AppRun.signIn("alice@example.com", "alice123"));
        String bob = PushHost.signInElsewhere("bob@example.com", "bob123", BOB_DEVICE);
        challenge(bob, 3);
        PushHost.deliver();
        Notification notification = waitForNotification(1);
        assertEquals("Reject", notification.actions[1].title.toString());
        // The reject action sends the reply, removes the notification and opens no screen.
        notification.actions[1].actionIntent.send();
        assertTrue(firstMessageToBob().contains("\"type\":\"REPLY_REJECT\""));
        assertNull(notifications().getNotification(1));
        assertNull(shadowOf(app()).getNextStartedActivity());

        // A second challenge is withdrawn while its notification shows; the withdrawal push must
        // take that notification away.
        long withdrawn = challengeId(challenge(bob, 3));
        PushHost.deliver();
        // Waits so the cancel is delivered after the notification has been posted.
        waitForNotification(1);
        call("POST", "/api/quiz/challenge/cancel", "{\"challengeId\":" + withdrawn + "}", bob);
        PushHost.deliver();
        AppRun.waitUntil("the notification to go", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notifications().getNotification(1) == null;
            }
        });
    }

    @Test
    public void eachChallengeDialogOnTheMainScreenAnswersItsOwnChallenge() {
        // The screen stays in front here, so each challenge is offered in a dialog.
        AppRun.signIn("alice@example.com", "alice123");
        String bob = PushHost.signInElsewhere("bob@example.com", "bob123", BOB_DEVICE);
        long first = challengeId(challenge(bob, 3));
        challenge(bob, 3);
        PushHost.deliver();
        List<Dialog> offers = new ArrayList<>();
        // The isShowing check drops dialogs that were shown earlier and since closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppRun.findText(dialog.getWindow().getDecorView(),
                    "Bob challenges you in General Knowledge.") != null) {
                offers.add(dialog);
            }
        }
        // Two challenges with the same text give two separate dialogs.
        assertEquals(2, offers.size());
        AppRun.tap(offers.get(0).getWindow().getDecorView(), "Decline");
        String toBob = firstMessageToBob();
        // The trailing comma keeps an id such as 1 from matching 12, so the reply must name the
        // first challenge.
        assertTrue(toBob, toBob.contains("\"type\":\"REPLY_REJECT\"") && toBob.contains("\"challenge_id\":" + first + ","));
    }

    @Test
    public void configurationPushStoresTheServerConfigurationAndTellsTheUser() throws IOException {
        AppRun.signIn("alice@example.com", "alice123");
        QuizServer.configure("MAIL_TO_FEEDBACK", "help@quiz.example");
        PushHost.deliver();
        AppRun.waitUntil("the new configuration", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The "" default lets contains be called before anything is stored.
                return prefs().getString("configurations", "").contains("help@quiz.example");
            }
        });
        // The configuration notice is posted under id 69.
        Notification notification = waitForNotification(69);
        assertEquals("Settings updated", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // the server goes down after its push (a socket takes each connection and closes it): the
        // app asks a few times, then waits for the next push
        QuizServer.configure("MAIL_TO_FEEDBACK", "down@quiz.example");
        // Taken from the server without delivering it, so it can be delivered once the server is
        // down.
        String push = QuizServer.takeMessages(prefs().getString("gcm_token", null)).get(0);
        String host = System.getProperty(QuizServer.HOST_PROPERTY);
        QuizServer.stop();
        // Set again after stop so the app's requests still go to the same address and port.
        System.setProperty(QuizServer.HOST_PROPERTY, host);
        final AtomicInteger connections = new AtomicInteger();
        // Binds the freed port on loopback; closing it at the end of the block makes accept throw
        // and ends the thread below.
        try (final ServerSocket down = new ServerSocket(URI.create(host).getPort(), 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try {
                    while (true) {
                        // Every connection is closed at once, so each request of the app fails
                        // without an answer; one count per connection.
                        down.accept().close();
                        connections.incrementAndGet();
                    }
                } catch (IOException closed) {
                    // the test is over
                }
            }).start();
            PushHost.deliver(push);
            // seen starts at -1, so the first poll never matches. The wait ends when two polls in
            // a row see the same count above zero: counts 0, 2, 3, 3 stop at the second 3.
            AppRun.waitUntil("the requests to stop", new Callable<Boolean>() {
                int seen = -1;

                @Override
                public Boolean call() {
                    // Settles before each look so the app's pending retry work can run.
                    AppRun.settle();
                    return seen == (seen = connections.get()) && seen > 0;
                }
            });
            // The retries are bounded: at most six connections in all.
            assertTrue(connections + " requests", connections.get() <= 6);
        }
        // The failed fetch leaves the stored configuration as it was.
        assertFalse(prefs().getString("configurations", "").contains("down@quiz.example"));
    }

    /**
     * Posts a game challenge on the "general" topic as the token's owner; challengeId reads the
     * new id from the answer's data object.
     */
    private static com.google.gson.JsonElement challenge(String accessToken, long opponentId) {
        return call("POST", "/api/quiz/challenge",
                "{\"opponentId\":" + opponentId + ",\"topicId\":\"general\",\"topicType\":\"game\"}", accessToken);
    }

    /** Waits for the server's first push to Bob's device (Alice's answer to his challenge). */
    private static String firstMessageToBob() {
        // Kept outside the callable so messages gathered over several polls add up.
        final List<String> toBob = new ArrayList<>();
        AppRun.waitUntil("Bob to hear of the answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                toBob.addAll(QuizServer.takeMessages(BOB_DEVICE));
                return !toBob.isEmpty();
            }
        });
        return toBob.get(0);
    }

    /**
     * Actions of the broadcasts the app has sent, in the order Robolectric recorded them.
     */
    private static List<String> broadcastActions() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Looks the notification up again once the wait has seen it posted.
     */
    private static Notification waitForNotification(final int id) {
        AppRun.waitUntil("notification " + id, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notifications().getNotification(id) != null;
            }
        });
        return notifications().getNotification(id);
    }

    private static void waitForStored(final String key) {
        AppRun.waitUntil(key + " to be stored", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Checks only that the key exists, not its value.
                return prefs().contains(key);
            }
        });
    }
}
