/*
 * Robolectric tests play the app's game screens end to end against the stub quiz server, through
 * the GameSteps and AppRun helpers. Each test signs in, opens a topic, and presses a start button
 * to get a GameplayActivity. It then waits with shown for a given fragment and checks that
 * fragment's texts, sounds, backgrounds and scores. A second signed-in Device stands for the
 * opponent: it posts replies and reads the messages the server pushed to it, while deliverPushes
 * hands the server's pushes to this device. Server-side state is checked by polling status
 * endpoints through serverSays until the answer holds an expected fragment of JSON.
 */
package com.elnorel.presentation.ui.activity;

import android.graphics.drawable.LayerDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnorel.domain.entity.Quiz;
import com.elnorel.presentation.AppRun;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.fragment.ChallengeFragment;
import com.elnorel.presentation.ui.fragment.GameLoadingFragment;
import com.elnorel.presentation.ui.fragment.QuestionFragment;
import com.elnorel.presentation.ui.fragment.QuestionWithSoundsFragment;
import com.elnorel.presentation.ui.fragment.ResultFragment;
import com.elnorel.presentation.ui.fragment.SpecialQuestionFragment;
import com.elnorel.presentation.ui.fragment.SpecialQuestionWithSoundsFragment;
import com.elnorel.stub.server.QuizServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static com.elnorel.presentation.ui.activity.GameSteps.shown;
import static com.elnorel.presentation.ui.activity.GameSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playing a game: challenge, quick play, the lobby, answering, quitting, the result. */
@RunWith(RobolectricTestRunner.class)
public class GameplayJobsTest {

    @Test
    public void challengeReachesBobAndTheLobbyStartsTheGameWhenHeAccepts() {
        // Bob signs in on his own device first, so the server can push the challenge to him and
        // take his reply.
        GameSteps.Device bob = GameSteps.Device.signIn("bob@example.com", "bob123");
        MainGameActivity main = GameSteps.signIn();
        ChallengeFragment topic = GameSteps.openTopic(main, "General Knowledge");
        GameSteps.selectPlayer(topic, "Bob");
        GameplayActivity game = GameSteps.press(topic, R.id.init_game_submit);

        GameLoadingFragment lobby = shown(game, GameLoadingFragment.class);
        // The text is also the assertion message, so a failure prints what the lobby actually
        // showed.
        assertTrue(texts(lobby.getView()), texts(lobby.getView()).contains("Challenge sent. Waiting for Bob"));
        List<String> pushed = bob.messages();
        assertEquals(1, pushed.size());
        // The pattern only needs these keys in this order, with any text between them: a CHALLENGE
        // push for challenge 1 from user 3.
        assertTrue(pushed.get(0), pushed.get(0).matches(".*\"type\":\"CHALLENGE\".*\"challenge_id\":1,.*\"user_id1\":3,.*"));

        // Bob accepts on his device; the server's push reaches Alice's device
        assertTrue(bob.post("/api/quiz/reply", "{\"challengeId\":1,\"accept\":1}").contains("\"status\":\"active\""));
        // deliverPushes returns the messages it handed over. The first must be the acceptance,
        // after which the lobby gives way to the first question.
        assertTrue(GameSteps.deliverPushes().get(0).contains("REPLY_ACCEPT"));
        QuestionFragment first = shown(game, QuestionFragment.class);
        assertTrue(texts(first.getView()), texts(first.getView()).contains("What is the capital of France?"));
    }

    @Test
    public void declinedAndUnansweredChallengesEndTheWaitWithTheirNotice() {
        GameSteps.Device bob = GameSteps.Device.signIn("bob@example.com", "bob123");
        MainGameActivity main = GameSteps.signIn();
        // A short invitation timeout lets the unanswered challenge below expire while the test
        // waits.
        GameSteps.configure("MODULE_GAMEPLAY_INVITATION_TIMEOUT", "2");
        ChallengeFragment topic = GameSteps.openTopic(main, "General Knowledge");
        GameSteps.selectPlayer(topic, "Bob");

        GameSteps.press(topic, R.id.init_game_submit);
        // accept 0 declines challenge 1.
        bob.post("/api/quiz/reply", "{\"challengeId\":1,\"accept\":0}");
        assertTrue(GameSteps.deliverPushes().get(0).contains("REPLY_REJECT"));
        // The game screen is closed, and the decline notice must then be showing, where Close
        // dismisses it.
        GameSteps.closeTop();
        AppRun.tap(GameSteps.dialogShowing("Bob declined your challenge."), "Close");

        // no reply at all: the lobby's countdown runs out, and the server ends the challenge too
        GameSteps.press(topic, R.id.init_game_submit);
        GameSteps.closeTop();
        GameSteps.dialogShowing("Bob did not answer your challenge in time.");
        // The server refuses the late acceptance with a 409, and Bob's messages hold the timeout
        // push.
        assertTrue(bob.post("/api/quiz/reply", "{\"challengeId\":2,\"accept\":1}").startsWith("HTTP 409"));
        assertTrue(bob.messages().toString().contains("\"type\":\"CHALLENGE_TIMEOUT\""));
    }

    @Test
    public void busyPlayerGetsTheNoticeThatOffersARandomPlayer() {
        MainGameActivity main = GameSteps.signIn();
        ChallengeFragment topic = GameSteps.openTopic(main, "General Knowledge");
        GameSteps.selectPlayer(topic, "Bob");
        // No game screen is expected here, so the button is clicked directly rather than through
        // press, which returns a GameplayActivity.
        topic.getView().findViewById(R.id.init_game_submit).performClick();

        AppRun.tap(GameSteps.dialogShowing("Bob is busy in another game right now."), "Play a random player");
        // The random-player choice in the notice opens a game screen, and the game it starts must
        // be active on the server.
        GameplayActivity game = GameSteps.open(GameplayActivity.class);
        shown(game, QuestionFragment.class);
        assertTrue(GameSteps.Device.thisOne().get("/api/quiz/active/status").contains("\"status\":\"ACTIVE\""));
    }

    @Test
    public void quickPlayStartsAtOnceAgainstAVirtualPlayer() {
        MainGameActivity main = GameSteps.signIn();
        ChallengeFragment topic = GameSteps.openTopic(main, "General Knowledge");
        // among friends only (Bob) there is no virtual player
        filter(topic, 1, 1);
        // With no virtual player in the list, the random button only shows the no_virtual_players
        // toast and starts nothing.
        topic.getView().findViewById(R.id.random_player_button).performClick();
        assertEquals(main.getString(R.string.no_virtual_players), ShadowToast.getTextOfLatestToast());

        // Filter position 0 lists four players, which here include a virtual one, so the random
        // button now opens a game.
        filter(topic, 0, 4);
        GameplayActivity game = GameSteps.press(topic, R.id.random_player_button);
        // no countdown: the first question comes as soon as the game is loaded
        shown(game, QuestionFragment.class);
        assertTrue(GameSteps.Device.thisOne().get("/api/quiz/active/status").contains("\"status\":\"ACTIVE\""));
    }

    @Test
    public void answersAreMarkedRightOrWrongWithTheirSoundsAndPictures() {
        // Three questions: two with text answers, then one with a sound.
        QuizServer.configure("MODULE_GAMEPLAY_QUESTIONS_PER_QUIZ", "3");
        MainGameActivity main = GameSteps.signIn();
        ChallengeFragment topic = GameSteps.openTopic(main, "Colours and Tones");
        GameplayActivity game = GameSteps.press(topic, R.id.random_player_button);

        // the lobby loaded the game's sound before the first question
        QuestionFragment question = shown(game, QuestionFragment.class);
        // The tone's address is built from the stub server's host property, the same way the lobby
        // requested it.
        String tone = System.getProperty(QuizServer.HOST_PROPERTY) + "/sound/tone-440.wav";
        assertNotNull(GameSteps.sound(tone));
        // Red is marked with the correct background, the correct sound plays, the score reads 1
        // and the picture above the question is set.
        GameSteps.answer(game, "Red");
        assertTrue(GameSteps.sound("sound/sound_correct_sound.mp3").isPlaying());
        assertEquals(R.drawable.btn_choice_ans_correct, backgroundOf(question, "Red"));
        assertEquals("1", ((TextView) question.getView().findViewById(R.id.score)).getText().toString());
        assertNotNull(((ImageView) question.getView().findViewById(R.id.image_above)).getDrawable());

        // Passing the previous fragment makes shown wait for a new QuestionFragment, not the one
        // already on screen.
        question = shown(game, QuestionFragment.class, question);
        GameSteps.answer(game, "Yellow");
        assertTrue(GameSteps.sound("sound/sound_wrong_answer.mp3").isPlaying());
        assertEquals(R.drawable.btn_choice_ans_wrong, backgroundOf(question, "Yellow"));
        // After a wrong pick, the right answer's frame gets a layered background, and the score
        // stays 1.
        assertTrue(frameOf(question, "Blue").getBackground() instanceof LayerDrawable);
        assertEquals("1", ((TextView) question.getView().findViewById(R.id.score)).getText().toString());

        QuestionWithSoundsFragment listen = shown(game, QuestionWithSoundsFragment.class);
        listen.getView().findViewById(R.id.audio_button).performClick();
        assertTrue(GameSteps.sound(tone).isPlaying());
        // Pending work runs before the answer is given.
        AppRun.settle();
        GameSteps.answer(game, "A4");

        shown(game, ResultFragment.class);
        // The trailing comma stops a longer number such as 200 from matching 20.
        serverSays("/api/quiz/games/1/status", "\"my_score\":20,");
    }

    @Test
    public void specialQuestionsCanBeSkippedAndTheirTimeRunsOut() {
        MainGameActivity main = GameSteps.signIn();
        // Short answer and show-question times make the unanswered question below time out while
        // the test waits.
        GameSteps.configure("MODULE_GAMEPLAY_ANSWER_TIME", "2", "MODULE_GAMEPLAY_DEFAULT_SHOW_QUESTION_TIME", "1");
        ChallengeFragment topic = GameSteps.openTopic(main, "Science Special");
        GameplayActivity game = GameSteps.press(topic, R.id.random_player_button);

        SpecialQuestionFragment question = shown(game, SpecialQuestionFragment.class);
        // Special question 1 of 5 is skipped.
        skip(question);
        // nothing tapped: the time runs out, the right answer is shown and the game goes on
        final SpecialQuestionFragment unanswered = shown(game, SpecialQuestionFragment.class, question);
        GameSteps.waitFor("the right answer shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The right answer's frame gets a layered background once the time has run out.
                TextView right = AppRun.findText(unanswered.getView(), "300,000 km/s");
                return right != null && ((View) right.getParent()).getBackground() instanceof LayerDrawable;
            }
        });
        // the timed-out question takes no late answer or skip
        assertFalse(unanswered.getView().findViewById(R.id.bt_skip).isEnabled());
        assertFalse(frameOf(unanswered, "300,000 km/s").isEnabled());
        // Questions 3 and 4 are skipped. With question 1 that makes three skips, while the
        // timed-out question 2 counts neither as answered nor as skipped.
        question = shown(game, SpecialQuestionFragment.class, unanswered);
        skip(question);
        skip(shown(game, SpecialQuestionFragment.class, question));

        SpecialQuestionWithSoundsFragment listen = shown(game, SpecialQuestionWithSoundsFragment.class);
        listen.getView().findViewById(R.id.audio_button).performClick();
        assertTrue(GameSteps.sound(System.getProperty(QuizServer.HOST_PROPERTY) + "/sound/tone-660.wav").isPlaying());
        AppRun.settle();
        // Question 5 is the one answered, which gives "Answered | 1 | Skipped | 3" on the result.
        GameSteps.answer(game, "Sine");

        String result = texts(shown(game, ResultFragment.class).getView());
        assertTrue(result, result.contains("Answered | 1 | Skipped | 3"));
        // The comma keeps the match to exactly 10.
        serverSays("/api/quiz/games/1/status", "\"my_special_score\":10,");
    }

    @Test
    public void backAsksFirstThenCancelsTheChallengeOrEndsTheGame() {
        GameSteps.Device bob = GameSteps.Device.signIn("bob@example.com", "bob123");
        MainGameActivity main = GameSteps.signIn();
        ChallengeFragment topic = GameSteps.openTopic(main, "General Knowledge");
        GameSteps.selectPlayer(topic, "Bob");
        GameplayActivity game = GameSteps.press(topic, R.id.init_game_submit);

        // Back in the lobby first asks. Cancel keeps the activity alive, and only OK leaves.
        game.onBackPressed();
        AppRun.tap(GameSteps.dialogShowing("Do you really want to leave this game?"), "Cancel");
        assertFalse(game.isFinishing());
        game.onBackPressed();
        AppRun.tap(GameSteps.dialogShowing("Do you really want to leave this game?"), "OK");
        // Closing the left game screen withdraws challenge 1 on the server.
        GameSteps.closeTop();
        // the challenge is withdrawn: Bob can no longer accept it
        assertTrue(bob.post("/api/quiz/reply", "{\"challengeId\":1,\"accept\":1}").startsWith("HTTP 409"));

        // The quick game that follows is game 2 on the server. Leaving it during a question must
        // also end it.
        game = GameSteps.press(topic, R.id.random_player_button);
        shown(game, QuestionFragment.class);
        game.onBackPressed();
        AppRun.tap(GameSteps.dialogShowing("Do you really want to leave this game?"), "OK");
        GameSteps.closeTop();
        // an empty answer for every question ends the game
        serverSays("/api/quiz/games/2/status", "\"status\":\"FINISHED\"");
    }

    @Test
    public void answersArePostedAndTheResultShowsScoresOutcomeAndLevel() {
        // Two questions, so the result follows the second answer.
        QuizServer.configure("MODULE_GAMEPLAY_QUESTIONS_PER_QUIZ", "2");
        MainGameActivity main = GameSteps.signIn();
        ChallengeFragment topic = GameSteps.openTopic(main, "General Knowledge");
        GameplayActivity game = GameSteps.press(topic, R.id.random_player_button);
        GameSteps.answer(game, "Paris");
        GameSteps.answer(game, "365");

        // the virtual player (QuizBot or Professor Owl) got both right this time
        GameSteps.waitForResult(game);
        serverSays("/api/quiz/games/1/status", "\"my_score\":10,\"opponent_score\":20,");
        View result = shown(game, ResultFragment.class).getView();
        // The opponent's name is matched by a word pattern because either virtual player may be
        // picked. Scores 10 and 20 come from the server status checked above.
        assertTrue(texts(result), texts(result).matches(".*Alice \\| 10 \\| Points \\| You lost \\| \\w[\\w ]+ \\| 20 \\| Points.*"));
        // Alice's 40 points are 80 % of the way from level 1 (0) to level 2 (50)
        assertTrue(texts(result), texts(result).contains("Rookie | LEVEL 1"));
        // the bar fills by an animation, which runs as the screen's clock goes on
        final ProgressBar progress = (ProgressBar) result.findViewById(R.id.progressAchieve);
        GameSteps.waitFor("the level bar at 80", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return progress.getProgress() == 80;
            }
        });
        // The percentage is also stored in the "qb" preferences, within 0.1 of 80.
        assertEquals(80f, main.getSharedPreferences("qb", 0).getFloat("previous_achievement_percentage", 0), 0.1);
    }

    @Test
    public void rematchChallengesTheSameOpponentAgain() {
        QuizServer.configure("MODULE_GAMEPLAY_QUESTIONS_PER_QUIZ", "1");
        MainGameActivity main = GameSteps.signIn();
        ChallengeFragment topic = GameSteps.openTopic(main, "General Knowledge");
        GameplayActivity game = GameSteps.press(topic, R.id.random_player_button);
        GameSteps.answer(game, "Paris");
        GameSteps.waitForResult(game);

        // Rematch replaces the finished game screen with a new one and destroys the old one.
        AppRun.tap(game, "Rematch");
        GameplayActivity rematch = GameSteps.open(GameplayActivity.class);
        assertTrue(game.isDestroyed());
        Quiz before = (Quiz) game.getIntent().getSerializableExtra("quiz");
        Quiz after = (Quiz) rematch.getIntent().getSerializableExtra("quiz");
        // The rematch is a new challenge, id 2, against the same second user as before.
        assertEquals(Long.valueOf(2), after.getChallengeId());
        assertEquals(before.getUserId2(), after.getUserId2());
        shown(rematch, QuestionFragment.class);
        // The server's active game is the rematch, id 2.
        serverSays("/api/quiz/active/status", "\"id\":2,");
    }

    @Test
    public void declinedRematchBringsItsNoticeToTheMainScreen() {
        GameSteps.Device bob = GameSteps.Device.signIn("bob@example.com", "bob123");
        QuizServer.configure("MODULE_GAMEPLAY_QUESTIONS_PER_QUIZ", "1");
        MainGameActivity main = GameSteps.signIn();
        // playBob plays a game against Bob's device. The result screen it returns is where Rematch
        // is tapped.
        AppRun.tap(GameSteps.playBob(main, bob), "Rematch");
        GameSteps.open(GameplayActivity.class);
        // Bob declines the rematch challenge, id 2. After the push, closing the top screen must
        // land on the main screen, which shows the notice.
        bob.post("/api/quiz/reply", "{\"challengeId\":2,\"accept\":0}");
        GameSteps.deliverPushes();
        assertTrue(GameSteps.closeTop() == main);
        GameSteps.dialogShowing("Bob declined your challenge.");
    }

    @Test
    public void leavingTheResultShowsTheInterstitialAdWhenAdsAreOn() {
        QuizServer.configure("MODULE_GAMEPLAY_QUESTIONS_PER_QUIZ", "1");
        GameSteps.signIn();
        // The ad flags are set after sign-in, and the main screen is opened again, so the screen
        // checked below is a new one.
        GameSteps.configure("MODULE_ADMOB", "true", "MODULE_ADMOB_INTERSTITIALS", "true");
        MainGameActivity main = GameSteps.reopen();
        // the main screen asked the ad network for an interstitial (the ad network can't answer here)
        assertTrue(main.mInterstitialAd.isLoading());
        ChallengeFragment topic = GameSteps.openTopic(main, "General Knowledge");
        GameplayActivity game = GameSteps.press(topic, R.id.random_player_button);
        GameSteps.answer(game, "Paris");
        GameSteps.waitForResult(game);

        AppRun.tap(game, "Leave");
        // Leave finishes the game with FINISHED_QUIZ as its result code, handed back to the main
        // screen below it.
        assertEquals(BaseActivity.FINISHED_QUIZ, shadowOf(game).getResultCode());
        GameSteps.closeTop();
        // the ad was asked to show, with a listener that loads the next one when it closes
        assertNotNull(main.mInterstitialAd.getAdListener());
    }

    /** Picks a filter of the player list and waits for the list the server sends. */
    private static void filter(final ChallengeFragment topic, int position, final int players) {
        ((Spinner) topic.getView().findViewById(R.id.filter_spinner)).setSelection(position);
        // Setting the spinner makes the server send a new list, so the adapter's count is polled
        // until it equals the expected number.
        GameSteps.waitFor(players + " players", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GameSteps.players(topic).getAdapter().getItemCount() == players;
            }
        });
    }

    /** Waits for the server's answer to Alice's request to hold the text. */
    static void serverSays(final String path, final String text) {
        // A one-element array lets the anonymous Callable keep the last answer. On timeout the
        // AssertionError is thrown again with that answer appended.
        final String[] last = new String[1];
        try {
            GameSteps.waitFor(path + " to hold " + text, new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    last[0] = GameSteps.Device.thisOne().get(path);
                    return last[0].contains(text);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ": " + last[0]);
        }
    }

    /** Skips the question once its answers show. */
    private static void skip(final SpecialQuestionFragment question) {
        GameSteps.waitFor("the answers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first answer is clickable only once the answers are showing, so Skip is
                // tapped after that.
                return question.getView().findViewById(R.id.ans_1).isClickable();
            }
        });
        AppRun.tap(question.getView(), "Skip");
    }

    private static View frameOf(Fragment question, String answer) {
        TextView text = AppRun.findText(question.getView(), answer);
        assertNotNull(answer + " in" + texts(question.getView()) + " " + question, text);
        // The answer's frame is the text's parent view, which holds the right or wrong background.
        return (View) text.getParent();
    }

    private static int backgroundOf(Fragment question, String answer) {
        // Robolectric's shadow reports the drawable resource id the background was made from.
        return shadowOf(frameOf(question, answer).getBackground()).getCreatedFromResId();
    }
}
