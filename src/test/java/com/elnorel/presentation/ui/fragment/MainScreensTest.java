/*
 * Robolectric tests that sign a user in against the stub quiz server and drive the main game
 * screen. They cover the tab shell, the dashboard's topic grid with its refresh and search, the
 * achievement card, an information topic's web page, and a game topic's challenge and ranking
 * pages. Each test waits for screen content through AppRun.waitUntil polling rather than fixed
 * delays. It reads what a user would see by walking only the visible part of the view tree.
 * PlayersTest imports searchShown and texts from here, so changes to those helpers affect it too.
 */
package com.elnorel.presentation.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.elnorel.presentation.AppRun;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.AuthenActivity;
import com.elnorel.presentation.ui.activity.MainGameActivity;
import com.elnorel.presentation.ui.activity.SplashScreenActivity;
import com.elnorel.presentation.ui.activity.WebActivity;
import com.elnorel.stub.server.QuizServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell, the dashboard's topics and achievement card, a topic's pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp") // tall enough for every topic row to be laid out
public class MainScreensTest {

    @Test
    public void shellTabsReachEachScreenWithSearchOnlyOnTheDashboard() {
        // Every later step in this test runs on the returned main activity; tab switches replace
        // its pages rather than starting new activities.
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        // Titles are collected in tab order, so comparing them with the resource array checks both
        // which tabs exist and their order.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.main_tab_titles)), titles);
        // The dashboard fills from the server asynchronously, so a known topic title is awaited
        // before the search view is checked.
        waitFor(main, "General Knowledge");
        assertTrue(searchShown(main));

        // Each tab switch is followed by a wait for content from that page, because the pages load
        // from the server; the search view must be hidden on every page except the dashboard.
        AppRun.tap(main, "Profile");
        waitFor(main, "alice@example.com");
        waitFor(main, "Riverside University");
        assertFalse(searchShown(main));
        AppRun.tap(main, "Themes");
        waitFor(main, "Classic");
        waitFor(main, "Night");
        assertFalse(searchShown(main));
        AppRun.tap(main, "Settings");
        waitFor(main, "Sounds");
        waitFor(main, "Language");
        assertFalse(searchShown(main));
        AppRun.tap(main, "About");
        // The About page is checked by its fragment type through page(), since its body is a web
        // view rather than text views.
        assertTrue(page(main) instanceof AboutFragment);
        assertFalse(searchShown(main));
        // Returning to Play must show the search view again, which proves visibility is switched
        // on each page change and not only once.
        AppRun.tap(main, "Play");
        waitFor(main, "General Knowledge");
        assertTrue(searchShown(main));
    }

    @Test
    public void dashboardSendsTheLocaleListsItsTopicsRefreshesAndSearches() {
        AuthenActivity authen = AppRun.startToAuthen();
        // Picking the language on the sign-in screen before submitting is what makes the sign-in
        // send the locale checked below.
        AppRun.tap(authen, "Deutsch");
        ((EditText) authen.findViewById(R.id.login_email)).setText("alice@example.com");
        ((EditText) authen.findViewById(R.id.login_password)).setText("alice123");
        authen.findViewById(R.id.login_submit).performClick();
        final MainGameActivity main = AppRun.follow(MainGameActivity.class);
        waitFor(main, "Programming 101");

        // localeOf reads what the stub server recorded for the account, so this checks the request
        // the app sent, not the screen.
        assertEquals("de", QuizServer.localeOf("alice@example.com"));
        // German game and information topics; no German special ones, so the server's English ones;
        // none of the Night theme's topics nor the hidden one
        assertEquals(Arrays.asList("Spielregeln", "Allgemeinwissen", "About QStars", "Science Special", "Programming 101"),
                topicNames(main));

        // Un-hiding a topic on the server changes nothing on screen until the list is fetched
        // again, which the pull-to-refresh triggers; the new topic is appended after the existing
        // five.
        QuizServer.setTopicHidden("beta-special", false);
        pullToRefresh((SwipeRefreshLayout) main.findViewById(R.id.topics_refresh_layout));
        waitFor(main, "Beta Topic");
        assertEquals(Arrays.asList("Spielregeln", "Allgemeinwissen", "About QStars", "Science Special", "Programming 101", "Beta Topic"),
                topicNames(main));

        // A query with submit false filters the grid in place and matches regardless of case, so
        // "SCIENCE" keeps only "Science Special"; while a query is active the refresh layout is
        // disabled.
        main.getSearchView().setQuery("SCIENCE", false);
        AppRun.settle();
        assertEquals(Arrays.asList("Science Special"), topicNames(main));
        assertFalse(main.findViewById(R.id.topics_refresh_layout).isEnabled());
        main.getSearchView().setQuery("", false);
        AppRun.settle();
        // Clearing the query brings back all six topics, including the one un-hidden above, and
        // re-enables pull-to-refresh.
        assertEquals(6, topicNames(main).size());
        assertTrue(main.findViewById(R.id.topics_refresh_layout).isEnabled());
    }

    @Test
    public void achievementCardShowsProgressAndKeepsItWhenTheServerIsDown() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        // 30 QPoints: level 1 reached, level 2 at 50
        assertAchievementCard(main);
        // The profile's full name is shown on the dashboard next to the card.
        assertTrue(texts(main).contains("Alice Archer"));

        // the server goes down; the app keeps its address (nothing answers there now)
        String host = System.getProperty(QuizServer.HOST_PROPERTY);
        // The host property is read before stop and written back after it, so the relaunched app
        // is still configured with the same address.
        QuizServer.stop();
        System.setProperty(QuizServer.HOST_PROPERTY, host);
        // With nothing answering, the relaunch through the launcher and splash screen must still
        // list the topics and show the achievement card, so both come from data the app kept from
        // the earlier session.
        AppRun.launch(AppRun.launcherIntent());
        AppRun.follow(SplashScreenActivity.class);
        main = AppRun.follow(MainGameActivity.class);
        waitFor(main, "Programming 101");
        assertEquals(Arrays.asList("How to play", "General Knowledge", "Colours and Tones", "About QStars", "Science Special",
                "Programming 101"), topicNames(main));
        assertAchievementCard(main);
    }

    @Test
    public void informationTopicOpensItsPage() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        // Tapping an information topic starts WebActivity instead of opening a topic page in the
        // main screen.
        AppRun.tap(main, "How to play");
        WebActivity web = AppRun.follow(WebActivity.class);
        assertEquals("How to play", web.getSupportActionBar().getTitle());
        WebView page = (WebView) web.findViewById(R.id.webViewReview);
        // The loaded URL is the server host followed by /page/ and the topic's slug.
        assertEquals(System.getProperty(QuizServer.HOST_PROPERTY) + "/page/how-to-play", shadowOf(page).getLastLoadedUrl());

        // the web engine's part: the page has loaded
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // Only after onPageFinished is the web view visible and the progress bar gone.
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void topicOpensWithItsChallengeAndRankingPages() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        AppRun.tap(main, "General Knowledge");
        // The topic page sits directly in main_content, replacing MainGameFragment there, so it is
        // looked up without page().
        final TopicFragment topic = (TopicFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The challenge list fills from the server; waiting for at least one row avoids reading an
        // empty recycler view.
        AppRun.waitUntil("the players", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return topic.challengeFragment.friendsListRecyclerView.getChildCount() > 0;
            }
        });
        List<String> header = texts(topic.getView());
        // The first four visible texts form the topic header: title, description, then the two
        // pager tab labels.
        assertEquals(Arrays.asList("General Knowledge", "A bit of everything", "Challenge", "Ranking"), header.subList(0, 4));
        assertTrue(texts(topic.challengeFragment.getView()).containsAll(Arrays.asList("QuizBot", "Professor Owl", "Bob", "Carol")));
        assertTrue(searchShown(main));

        AppRun.tap(main, "Ranking");
        // Tapping the Ranking tab moves the pager to its second page, index 1.
        assertEquals(1, topic.viewPager.getCurrentItem());
        List<String> ranking = texts(topic.rankingFragment.friendsListRecyclerView);
        // A ranking row reads rank, nickname, points in that order: the leader has 60 points, and
        // the signed-in user is third with 30.
        assertEquals(Arrays.asList("1", "Professor Owl", "60"), ranking.subList(0, 3));
        assertTrue(ranking.containsAll(Arrays.asList("3", "Alice", "30")));

        // Back from a topic page returns to the dashboard inside MainGameFragment with search
        // still shown; settle lets the fragment transaction run first.
        main.onBackPressed();
        AppRun.settle();
        assertTrue(page(main) instanceof DashboardFragment);
        assertTrue(searchShown(main));
    }

    // ---- helpers

    private static void assertAchievementCard(final MainGameActivity main) {
        // Polls until the card shows both the level name and a progress of 60, which fits 30
        // QPoints out of the 50 that level 2 needs.
        AppRun.waitUntil("the achievement card", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(main).contains("Rookie") && ((android.widget.ProgressBar) main.findViewById(R.id.progressAchieve)).getProgress() == 60;
            }
        });
        // Once the wait passes, the level label is checked as well, not just the level name.
        assertTrue(texts(main).containsAll(Arrays.asList("Rookie", "LEVEL 1")));
    }

    static boolean searchShown(MainGameActivity main) {
        // Comparing against VISIBLE means both INVISIBLE and GONE count as hidden.
        return main.getSearchView().getVisibility() == View.VISIBLE;
    }

    /** The page MainGameFragment shows. */
    static Fragment page(MainGameActivity main) {
        // When MainGameFragment holds main_content, the visible page is its child in
        // main_game_content; any other fragment there, such as a topic page, is returned as it is.
        Fragment content = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        return content instanceof MainGameFragment
                ? content.getChildFragmentManager().findFragmentById(R.id.main_game_content) : content;
    }

    static List<String> topicNames(MainGameActivity main) {
        // Only rows that are laid out are children of the grid, which is why the class config asks
        // for a tall screen; rows with no topic_title view are skipped.
        ViewGroup grid = (ViewGroup) main.findViewById(R.id.topics_recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = (TextView) grid.getChildAt(i).findViewById(R.id.topic_title);
            if (title != null) {
                names.add(title.getText().toString());
            }
        }
        return names;
    }

    static void waitFor(final Activity activity, final String text) {
        // The text is quoted in the wait's description so that a timeout names exactly what was
        // awaited.
        AppRun.waitUntil("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).contains(text);
            }
        });
    }

    /** A finger's pull down the list, as far as the layout needs to refresh. */
    static void pullToRefresh(SwipeRefreshLayout layout) {
        // All events share one down time, and each move is 10 ms after the last, so the gesture
        // reads as one continuous drag.
        long start = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 4f;
        // The drag is 400 dp in pixels, split into ten equal moves. At density 1 each move adds 40
        // px, and the UP at 110 ms lands 400 px below the start.
        float pull = 400 * layout.getResources().getDisplayMetrics().density;
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 10 * i, MotionEvent.ACTION_MOVE, x, y + pull * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x, y + pull, 0));
        // The layout must already report refreshing right after the UP, before any loading has
        // finished.
        assertTrue(layout.isRefreshing());
        // The spinner tells the layout its animation is over from View.onAnimationEnd, which the
        // view system calls while drawing; Robolectric steps the animation but draws nothing, so
        // that call is made here once the animation has run.
        AppRun.settle();
        // The spinner child is found by its simple class name, and onAnimationEnd is called on
        // each match through reflection.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getClass().getSimpleName().equals("CircleImageView")) {
                try {
                    Method end = child.getClass().getMethod("onAnimationEnd");
                    // setAccessible lets the call through even though the spinner's class is not
                    // accessible from this package.
                    end.setAccessible(true);
                    end.invoke(child);
                } catch (ReflectiveOperationException e) {
                    // A reflection failure becomes an AssertionError, so the test fails instead of
                    // the helper declaring checked exceptions.
                    throw new AssertionError(e);
                }
            }
        }
    }

    static List<String> texts(Activity activity) {
        // Starting at the decor view covers the toolbar and tabs as well as the page content.
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a user sees under a view, in screen order. */
    static List<String> texts(View view) {
        // The texts come from a depth-first walk where each parent is visited before its children,
        // so they follow the layout's child order.
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE cuts off its whole subtree, so texts on hidden pages or
        // collapsed sections are never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped; EditText is a TextView, so typed field contents are
        // collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }


}
