/*
 * Robolectric tests that drive short games against a virtual player through the GameSteps helpers,
 * then check what follows the result screen. They cover the post-game prompts counted by the
 * "games_played" preference, the review page's cards and their Report, Share and more-information
 * actions, and a challenge that arrives by push while the result or review screen is up. start
 * sets the server's questions-per-quiz before signing in. play runs a one-question game to its
 * result, and review opens the review page from there. Outgoing intents are taken from the
 * application shadow's started-activity queue, so each nextStarted call consumes one intent.
 */
package com.elnorel.presentation.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;

import com.elnorel.presentation.AppRun;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.fragment.QuestionFragment;
import com.elnorel.presentation.ui.fragment.ResultFragment;
import com.elnorel.presentation.ui.fragment.SpecialQuestionFragment;
import com.elnorel.stub.server.QuizServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.elnorel.presentation.ui.activity.GameSteps.shown;
import static com.elnorel.presentation.ui.activity.GameSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After a game: the prompts, the review page and what it offers, a rematch offered there. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {

    /**
     * Text of the incoming-challenge dialog; both challenges in the rematch test are found by it.
     */
    private static final String OFFER = "Bob challenges you in General Knowledge.";

    /** Signs in, lets the server send the settings, and starts a game of the topic against a virtual player. */
    private static GameplayActivity start(int questions, String topicName, String... settings) {
        // Sent to the server before sign-in; the optional key/value pairs in settings are applied
        // only after sign-in.
        QuizServer.configure("MODULE_GAMEPLAY_QUESTIONS_PER_QUIZ", String.valueOf(questions));
        MainGameActivity main = GameSteps.signIn();
        // An empty varargs array skips configure, so such tests run with the server's default
        // module flags.
        if (settings.length > 0) {
            GameSteps.configure(settings);
        }
        // openTopic yields the topic screen, and the random-player button there opens the
        // GameplayActivity that press returns.
        return GameSteps.press(GameSteps.openTopic(main, topicName), R.id.random_player_button);
    }

    /** Plays a one-question game to its result; a null answer skips a special question. */
    private static GameplayActivity play(String topicName, String answer, String... settings) {
        GameplayActivity game = start(1, topicName, settings);
        // A null answer is only meaningful for a topic whose first question shows a
        // SpecialQuestionFragment, as in the "Science Special" test.
        if (answer == null) {
            AppRun.tap(shown(game, SpecialQuestionFragment.class).getView(), "Skip");
        } else {
            GameSteps.answer(game, answer);
        }
        // Returning only once the result is shown lets callers tap "Review questions" or read the
        // prompts straight away.
        GameSteps.waitForResult(game);
        return game;
    }

    /**
     * Taps the result screen's button and returns the review activity opened by it.
     */
    private static ReviewPageActivity review(GameplayActivity game) {
        AppRun.tap(game, "Review questions");
        return GameSteps.open(ReviewPageActivity.class);
    }

    /**
     * Returns null when no activity was started since the last call.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static SharedPreferences prefs() {
        // "qb" is the app's own preferences file, which these tests both seed and read.
        return RuntimeEnvironment.getApplication().getSharedPreferences("qb", Context.MODE_PRIVATE);
    }

    @Test
    public void firstGameOffersTheFacebookInvitation() {
        // In a fresh test environment the counter starts at 0, so this one game makes it 1, which
        // is the case that offers the invitation.
        play("General Knowledge", "Paris", "MODULE_SOCIAL_MEDIA_INTEGRATION", "true");
        assertEquals(1, prefs().getInt("games_played", 0));
        View invite = GameSteps.dialogShowing("Invite your Facebook friends to play with you?");
        // there is no Facebook app here to send the invitation: "Invite" leaves it open, "Not now" closes it
        AppRun.tap(invite, "Not now");
        // The dialog found by dialogShowing is the latest one, so this checks that "Not now"
        // dismissed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void everyFifthGameAsksToLikeOurPageOrRateTheApp() {
        // Alice has played four games on this device before
        prefs().edit().putInt("games_played", 4).commit();
        // With the counter seeded to 4, this game raises it to 5, which is the fifth game that
        // triggers the prompt.
        play("General Knowledge", "Paris");
        assertEquals(5, prefs().getInt("games_played", 0));
        // The test does not fix which of the two dialogs appears, so the wait accepts either one,
        // and the branch below checks the link that belongs to it.
        GameSteps.waitFor("the like or rate dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Texts are read from the dialog's decor view, because the dialog has its own
                // window apart from the activity's.
                return dialog != null && dialog.isShowing() && (texts(dialog.getWindow().getDecorView()).contains("Like our page")
                        || texts(dialog.getWindow().getDecorView()).contains("Enjoying the game?"));
            }
        });
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (texts(dialog).contains("Like our page")) {
            AppRun.tap(dialog, "Like");
            // The like link is built from the same host property that points the app at the test
            // server.
            assertEquals(System.getProperty(QuizServer.HOST_PROPERTY) + "/page/like", nextStarted().getDataString());
        } else {
            AppRun.tap(dialog, "Rate");
            assertEquals("market://details?id=com.elnorel.quizzball", nextStarted().getDataString());
        }
    }

    @Test
    public void reviewListsTheQuestionsWithTheGivenAndTheRightAnswers() {
        // A two-question game in which the first answer is right and the second is wrong, so only
        // the second card has a "Correct answer" row.
        GameplayActivity game = start(2, "General Knowledge");
        GameSteps.answer(game, "Paris");
        GameSteps.answer(game, "365");
        GameSteps.waitForResult(game);
        ReviewPageActivity review = review(game);
        String cards = texts(review);
        // The whole card text is passed as the failure message, so a mismatch shows what was
        // actually on screen.
        assertTrue(cards, cards.contains("Question 1 | What is the capital of France? | Your answer | Paris | Report"));
        assertTrue(cards, cards.contains("Question 2 | How many days are in a leap year? | Your answer | 365"
                + " | Correct answer | 366 | Report"));
        AppRun.tap(review, "Leave");
        // Leave closes the review page, which makes the game activity the top one again, still
        // showing its result.
        assertTrue(GameSteps.closeTop() == game);
        shown(game, ResultFragment.class);
    }

    @Test
    public void reportOpensTheMailAppWithTheQuestion() {
        // A wrong answer is given here, yet the mail body still names the right answer and lists
        // the remaining ones.
        ReviewPageActivity review = review(play("General Knowledge", "Berlin"));
        AppRun.tap(review, "Report");
        // The app wraps the mail intent in a chooser, so the SENDTO intent itself is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:questions@quiz.example", mail.getDataString());
        // The body has one line each for the question id, the question, the correct answer and the
        // other answers, then a blank line and a placeholder for the user's own text.
        assertEquals("Question id: 101\nQuestion: What is the capital of France?\nCorrect answer: Paris\n"
                + "Other answers: Berlin, Madrid, Rome\n\n<tell us what is wrong>", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareHandsFacebookTheQuestion() {
        // Share needs both flags; the general social-media flag alone is not the one being tested
        // here.
        ReviewPageActivity review = review(play("General Knowledge", "Paris",
                "MODULE_SOCIAL_MEDIA_INTEGRATION", "true", "MODULE_SOCIAL_MEDIA_INTEGRATION_SHARE_FB", "true"));
        // the permission the system grants at install (the Facebook SDK checks it)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        AppRun.tap(review, "Share");
        // Facebook's own screens take it from here
        Intent share = nextStarted();
        assertEquals("com.facebook.FacebookActivity", share.getComponent().getClassName());
        // The SDK's method arguments hold JSON text in which slashes are escaped, so the checks
        // compare against escaped strings.
        String args = String.valueOf(share.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS"));
        String base = System.getProperty(QuizServer.HOST_PROPERTY).replace("/", "\\/");
        assertTrue(args, args.contains("\"title\":\"What is the capital of France?\""));
        assertTrue(args, args.contains("\"url\":\"" + base + "\\/page\\/share\""));
        assertTrue(args, args.contains("\"description\":\"Can you answer this one?\""));
        assertTrue(args, args.contains("\"image\":\"" + base + "\\/img\\/share.png\""));
    }

    @Test
    public void moreInformationOpensTheQuestionsLink() {
        // The special question is skipped, yet the review card still shows its explanation and the
        // "Gold" link.
        ReviewPageActivity review = review(play("Science Special", null));
        assertTrue(texts(review), texts(review).contains("| Au comes from the Latin word aurum. | Gold"));
        AppRun.tap(review, "Gold");
        WebActivity page = GameSteps.open(WebActivity.class);
        WebView web = (WebView) page.findViewById(R.id.webViewReview);
        // The link opens in the app's own WebActivity; the URL is read from its WebView shadow
        // rather than from an outgoing intent.
        assertEquals(System.getProperty(QuizServer.HOST_PROPERTY) + "/page/gold", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void rematchOfferedOnTheResultOrReviewScreenIsAnswered() {
        // A second signed-in device acts as the challenger; its post and messages calls run in
        // that device's session.
        GameSteps.Device bob = GameSteps.Device.signIn("bob@example.com", "bob123");
        // Set after the challenger signs in but before this device does, so the game played next
        // has a single question.
        QuizServer.configure("MODULE_GAMEPLAY_QUESTIONS_PER_QUIZ", "1");
        GameplayActivity game = GameSteps.playBob(GameSteps.signIn(), bob);

        // on the result screen Bob's new challenge is declined
        bob.post("/api/quiz/challenge", "{\"opponentId\":3,\"topicId\":\"general\",\"topicType\":\"game\"}");
        // Push messages are only handed to the app when deliverPushes is called, so the offer
        // dialog appears after it.
        GameSteps.deliverPushes();
        AppRun.tap(GameSteps.dialogShowing(OFFER), "Decline");
        // Declining must send the reject reply to the challenger's device.
        assertTrue(replyTo(bob).contains("REPLY_REJECT"));

        // on the review page his next one is accepted, and the game starts
        ReviewPageActivity review = review(game);
        // The same challenge body is sent a second time, now while the review page is on top.
        bob.post("/api/quiz/challenge", "{\"opponentId\":3,\"topicId\":\"general\",\"topicType\":\"game\"}");
        GameSteps.deliverPushes();
        AppRun.tap(GameSteps.dialogShowing(OFFER), "Play");
        GameplayActivity rematch = GameSteps.open(GameplayActivity.class);
        shown(rematch, QuestionFragment.class);
        assertTrue(replyTo(bob).contains("REPLY_ACCEPT"));
        // This device's active quiz status must now contain an entry with id 3, the value posted
        // as opponentId.
        assertTrue(GameSteps.Device.thisOne().get("/api/quiz/active/status").contains("\"id\":3,"));
    }

    /** The push the server sends Bob's device when Alice answers his challenge. */
    private static String replyTo(final GameSteps.Device bob) {
        // The list lives outside the callable so that messages from every poll are kept until the
        // wait ends.
        final List<String> pushed = new ArrayList<>();
        GameSteps.waitFor("Alice's reply to reach Bob", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                pushed.addAll(bob.messages());
                return !pushed.isEmpty();
            }
        });
        // Only the first collected message is returned, which is the earliest reply seen by this
        // call.
        return pushed.get(0);
    }
}
