/*
 * Robolectric tests for a topic's challenge and ranking player lists, run against the stub quiz
 * server. They cover the filter spinner, local and server search, friend and favourite toggles,
 * and player cards that start a game. openTopic waits until both pager lists hold rows. Tests then
 * act on rows found by nickname through row and tapIn, and waitForNames polls until a list matches
 * an exact name sequence. The dialog helpers read the most recent dialog Robolectric recorded, and
 * assertGameStartsAgainst checks the next activity intent the app started.
 */
package com.elnorel.presentation.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Quiz;
import com.elnorel.domain.entity.Topic;
import com.elnorel.presentation.AppRun;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.GameplayActivity;
import com.elnorel.presentation.ui.activity.MainGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.elnorel.presentation.AppRun.findText;
import static com.elnorel.presentation.ui.fragment.MainScreensTest.searchShown;
import static com.elnorel.presentation.AppRun.tap;
import static com.elnorel.presentation.ui.fragment.MainScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A topic's player list, friends and favourites, player cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PlayersTest {

    @Test
    public void playerListFiltersAndSearchesOnTheServer() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        // openTopic returns only once both the challenge and ranking lists have rows, so later
        // steps can switch pages without waiting again.
        ChallengeFragment players = openTopic(main, "General Knowledge").challengeFragment;
        RecyclerView list = players.friendsListRecyclerView;
        // The list starts with every player, virtual ones first, in the order the server gives
        // them.
        assertEquals(Arrays.asList("QuizBot", "Professor Owl", "Bob", "Carol"), names(list));
        // a game topic has no course members to filter by
        assertEquals(2, players.filterSpinner.getCount());
        // Index 1 is the friends filter; selecting it reloads the list with only the user's
        // friends, here a single player.
        assertEquals("Friends", players.filterSpinner.getItemAtPosition(1));

        players.filterSpinner.setSelection(1);
        waitForNames(list, "Bob");
        // Going back to index 0 must restore the full list in its original order.
        players.filterSpinner.setSelection(0);
        waitForNames(list, "QuizBot", "Professor Owl", "Bob", "Carol");

        assertTrue(searchShown(main));
        // The search starts only after the list has settled, so its results are not compared
        // against a list that is still changing.
        AppRun.waitForQuiet();
        // typing filters the shown list by nickname
        main.getSearchView().setQuery("bo", false);
        // "bo" matches nicknames case-insensitively, so a virtual player and a human player both
        // stay in the list.
        waitForNames(list, "QuizBot", "Bob");
        // submitting asks the server, which also searches the names (Bob Baker)
        main.getSearchView().setQuery("Baker", true);
        waitForNames(list, "Bob");
        // An empty query restores the whole list.
        main.getSearchView().setQuery("", false);
        waitForNames(list, "QuizBot", "Professor Owl", "Bob", "Carol");
    }

    @Test
    public void courseTopicListsOnlyTheCourseMembers() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        ChallengeFragment players = openTopic(main, "Programming 101").challengeFragment;
        // Carol is in Alice's university, which teaches C101; the virtual players are not
        waitForNames(players.friendsListRecyclerView, "Carol");
        // A course topic hides the filter spinner entirely instead of offering a friends choice.
        assertEquals(View.GONE, players.filterSpinner.getVisibility());
    }

    @Test
    public void friendsAndFavouritesChangeOnTheServer() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        TopicFragment topic = openTopic(main, "General Knowledge");
        ChallengeFragment players = topic.challengeFragment;
        RecyclerView list = players.friendsListRecyclerView;
        // Rows are looked up again before each tap because the list may rebind after a change.
        // tapIn settles after every click, so each toggle's request goes out before the next one.
        tapIn(row(list, "QuizBot"), R.id.friend_toggle);
        tapIn(row(list, "QuizBot"), R.id.favorite_checkbox);
        tapIn(row(list, "Bob"), R.id.friend_toggle);

        // the server's friends of Alice, with their favourite mark
        players.filterSpinner.setSelection(1);
        // Before the taps the friends were one human player; the first tap adds the virtual player
        // and the third removes the human one, leaving only the virtual player.
        waitForNames(list, "QuizBot");
        assertTrue(checked(row(list, "QuizBot"), R.id.favorite_checkbox));
        // The favourite is cleared from the friends view, and the full list below must show it
        // cleared. The row state therefore reflects the server's data, not just the view that was
        // tapped.
        tapIn(row(list, "QuizBot"), R.id.favorite_checkbox);
        players.filterSpinner.setSelection(0);
        waitForNames(list, "QuizBot", "Professor Owl", "Bob", "Carol");
        assertFalse(checked(row(list, "QuizBot"), R.id.favorite_checkbox));
        assertTrue(checked(row(list, "QuizBot"), R.id.friend_toggle));
        assertFalse(checked(row(list, "Bob"), R.id.friend_toggle));

        // the same from the ranking list
        tap(main, "Ranking");
        RankingFragment ranking = topic.rankingFragment;
        // The same toggles work from the ranking rows.
        tapIn(row(ranking.friendsListRecyclerView, "Professor Owl"), R.id.friend_toggle);
        tapIn(row(ranking.friendsListRecyclerView, "Professor Owl"), R.id.favorite_checkbox);
        ranking.filterSpinner.setSelection(1);
        // In the ranking, the friends filter keeps the ranking order and also lists the signed-in
        // user's own row.
        waitForNames(ranking.friendsListRecyclerView, "Professor Owl", "QuizBot", "Alice");
        assertTrue(checked(row(ranking.friendsListRecyclerView, "Professor Owl"), R.id.favorite_checkbox));
    }

    @Test
    public void playerCardsStartAGameWithTheChosenOpponent() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        TopicFragment topic = openTopic(main, "General Knowledge");
        RecyclerView list = topic.challengeFragment.friendsListRecyclerView;

        // Tapping a row's photo opens the player card dialog.
        tapIn(row(list, "Bob"), R.id.friend_photo);
        // The age is worked out from the fixture birthdate at run time, so the expected text stays
        // right on any day.
        int age = Period.between(LocalDate.of(1990, 9, 30), LocalDate.now()).getYears();
        // The card's title joins nickname and age with a comma, followed by the player's figures
        // and the start button.
        assertTrue(dialogTexts().containsAll(Arrays.asList("Bob, " + age, "20", "0", "Start game")));
        // Bob is signed in nowhere, so he is busy
        tap(dialog(), "Start game");
        // The busy answer replaces the game start and is shown inside the same dialog.
        assertTrue(dialogTexts().contains("Bob is busy in another game right now."));
        tap(dialog(), "Close");

        // Carol gave no birthdate, so her card shows no age
        tapIn(row(list, "Carol"), R.id.friend_photo);
        // With no birthdate the title is the bare nickname, with no comma or age.
        assertEquals("Carol", dialogTexts().get(0));
        tap(dialog(), "Close");

        tapIn(row(list, "QuizBot"), R.id.friend_photo);
        // A virtual player accepts, so starting the game launches the gameplay activity.
        tap(dialog(), "Start game");
        assertGameStartsAgainst("QuizBot");

        tap(main, "Ranking");
        RecyclerView ranking = topic.rankingFragment.friendsListRecyclerView;
        tapIn(row(ranking, "Bob"), R.id.friend_photo);
        // Cards opened from the ranking list show the same data as those from the challenge list.
        assertTrue(dialogTexts().containsAll(Arrays.asList("Bob, " + age, "20", "Start game")));
        tap(dialog(), "Close");
        tapIn(row(ranking, "Professor Owl"), R.id.friend_photo);
        assertEquals("Professor Owl", dialogTexts().get(0));
        tap(dialog(), "Start game");
        assertGameStartsAgainst("Professor Owl");
    }

    // ---- helpers

    private static void assertGameStartsAgainst(String nickname) {
        // The game intent carries the opponent, topic and quiz as Serializable extras; the quiz
        // must already have a challenge id, and start_immediately must be set.
        Intent game = AppRun.nextStarted();
        assertEquals(GameplayActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(nickname, ((Profile) game.getSerializableExtra("opponent")).getNickname());
        assertEquals("general", ((Topic) game.getSerializableExtra("topic")).getTopicId());
        assertNotNull(((Quiz) game.getSerializableExtra("quiz")).getChallengeId());
        assertTrue(game.getBooleanExtra("start_immediately", false));
    }

    private static TopicFragment openTopic(MainGameActivity main, String name) {
        tap(main, name);
        final TopicFragment topic = (TopicFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        AppRun.waitUntil("the players", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both lists must have rows, because tests switch to the ranking page and read it
                // without another wait.
                return topic.challengeFragment.friendsListRecyclerView.getChildCount() > 0
                        && topic.rankingFragment.friendsListRecyclerView.getChildCount() > 0;
            }
        });
        return topic;
    }

    /** The names of the list's rows. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only laid-out rows are children of the recycler view; rows without a friend_name view
        // are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.friend_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static void waitForNames(final RecyclerView list, String... expected) {
        final List<String> wanted = Arrays.asList(expected);
        // The list must equal the expected names exactly, in order, so any extra, missing or
        // reordered row keeps the wait going.
        AppRun.waitUntil("the list " + wanted, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(list).equals(wanted);
            }
        });
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View name1 = list.getChildAt(i).findViewById(R.id.friend_name);
            // contentEquals compares directly against the CharSequence; the first matching row is
            // returned, and a miss fails with the names that were present.
            if (name1 != null && name.contentEquals(((TextView) name1).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no " + name + " in " + names(list));
    }

    private static void tapIn(View row, int id) {
        row.findViewById(id).performClick();
        // Settling after the click lets the click's work run before the next step reads the list.
        AppRun.settle();
    }

    private static boolean checked(View row, int id) {
        return ((CompoundButton) row.findViewById(id)).isChecked();
    }

    private static View dialog() {
        // The returned decor view is the latest dialog's window, so taps and text reads go to that
        // dialog and not the activity.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static List<String> dialogTexts() {
        return texts(dialog());
    }
}
