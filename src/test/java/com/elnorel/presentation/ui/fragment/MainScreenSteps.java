/*
 * Static helpers for the fragment tests. They read the latest dialog and toast, tap a dialog's
 * list item, flatten visible text, find a shown fragment through nested fragment managers and bind
 * RecyclerView rows one by one. They also query the server in the app's signed-in session and read
 * values from the app's preferences. All state is read from Robolectric's shadows and from the
 * "qb" preferences file; the class keeps no state of its own.
 */
package com.elnorel.presentation.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elnorel.presentation.AppRun;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** Test steps for the main screens: taps, lists, toasts, and what the stand-in server holds. */
final class MainScreenSteps {

    /**
     * Private, so the class serves only as a holder of static helpers.
     */
    private MainScreenSteps() {
    }



    /** The dialog shown last (its window is not the activity's). */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown yet.
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    /** Taps the item of the last dialog's list that shows the text. */
    static void tapItem(String text) {
        // Assumes the latest dialog is an AlertDialog with a list; any other kind fails with a
        // ClassCastException.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched by their String.valueOf form, so non-string items are compared by
            // their toString text.
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // The position also serves as the item id, and a fresh row view is built for the
                // click.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppRun.settle();
                return;
            }
        }
        // No match fails the test as an assertion, with the text that was sought.
        throw new AssertionError("no item " + text);
    }

    /**
     * Pre-order walk that puts "|" before each non-empty text and skips hidden or gone views along
     * with all their children; a group holding texts "A", "" and "B" gives "|A|B".
     */
    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.append('|').append(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts.toString();
    }

    /** The shown fragment of a type, searched through the child fragment managers. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Guards against a manager that reports a null fragment list.
        if (manager.getFragments() == null) {
            return null;
        }
        for (Fragment fragment : manager.getFragments()) {
            // Null entries and fragments that are no longer added are skipped.
            if (fragment == null || !fragment.isAdded()) {
                continue;
            }
            // A match at one level wins before its children are searched, so the outermost match
            // in list order is returned.
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Each row of a list as the user scrolls to it: its view and texts. */
    static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling makes the list bind the row, so the view holder lookup below finds it.
            list.scrollToPosition(i);
            AppRun.settle();
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** What the stand-in server answers the signed-in app's session (its stored access token). */
    static JsonObject server(String path) {
        try {
            // The session is stored as JSON, and the bearer token is its inner "access_token"
            // field.
            String session = RuntimeEnvironment.getApplication().getSharedPreferences("qb", Context.MODE_PRIVATE)
                    .getString("access_token", null);
            String token = new JsonParser().parse(session).getAsJsonObject().get("access_token").getAsString();
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("quiz.api.host") + path).openConnection();
            http.setRequestProperty("Authorization", "Bearer " + token);
            // Responses of 400 and above are read from the error stream, so their JSON body is
            // still returned rather than raising an exception.
            InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
            // The "\A" delimiter makes the scanner read the whole stream as a single token.
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        } catch (Exception e) {
            // Any failure, including a missing session, is turned into a test failure.
            throw new AssertionError(e);
        }
    }

    /** A value the app stored in its preferences. */
    static String stored(String key) {
        // Returns null when the key is absent.
        return RuntimeEnvironment.getApplication().getSharedPreferences("qb", Context.MODE_PRIVATE).getString(key, null);
    }
}
