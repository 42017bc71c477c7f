/*
 * Robolectric tests that drive MainGameActivity. Each test signs in through AppRun, taps screen
 * items by their text and waits with AppRun.waitUntil for results that arrive later. It then
 * checks views, toasts, started intents or what QuizServer recorded. The ranking test reads the
 * RankingFragment's recycler rows before and after switching its filter spinner, and the e-mail
 * tests reach the invite form through openEmailInvite. The Facebook test fakes an installed
 * Facebook app in the shadow package manager and undoes this in its finally block, because the
 * Facebook SDK keeps its state from one test to the next.
 */
package com.elnorel.presentation.ui.fragment;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.elnorel.data.widget.RankingCurrentUserLayout;
import com.elnorel.presentation.AppRun;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.MainGameActivity;
import com.elnorel.stub.server.QuizServer;

import com.facebook.FacebookSdk;
import com.facebook.share.widget.AppInviteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Collections;
import java.util.List;

import static com.elnorel.presentation.ui.fragment.MainScreenSteps.dialog;
import static com.elnorel.presentation.ui.fragment.MainScreenSteps.fragment;
import static com.elnorel.presentation.ui.fragment.MainScreenSteps.rows;
import static com.elnorel.presentation.ui.fragment.MainScreenSteps.string;
import static com.elnorel.presentation.AppRun.tap;
import static com.elnorel.presentation.ui.fragment.MainScreenSteps.texts;
import static com.elnorel.presentation.ui.fragment.MainScreenSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A topic's ranking, and inviting friends from a topic's player list. */
@RunWith(RobolectricTestRunner.class)
public class RankingAndInviteTest {

    @Test
    public void rankingShowsTheServersOrderWithTheOwnRowMarked() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        tap(main, "General Knowledge");
        tap(main, "Ranking");
        final RankingFragment ranking = fragment(main, RankingFragment.class);
        // The rows are read only once the adapter holds all four entries; reading them earlier
        // could find a list that is still empty or only partly filled.
        AppRun.waitUntil("the ranking", () -> ranking.friendsListRecyclerView.getAdapter().getItemCount() == 4);

        // points in the topic: Owl 60, QuizBot 40, Alice 30, Bob 20 (rank, name, points, stars)
        List<View> rows = rows(ranking.friendsListRecyclerView);
        // texts joins a row's texts, each behind a "|", so startsWith checks rank, name and points
        // and leaves the trailing stars unchecked. The message is the row's actual text, so a
        // failure shows what was shown.
        assertTrue(texts(rows.get(0)), texts(rows.get(0)).startsWith("|1|Professor Owl|60|"));
        assertTrue(texts(rows.get(1)), texts(rows.get(1)).startsWith("|2|QuizBot|40|"));
        assertTrue(texts(rows.get(2)), texts(rows.get(2)).startsWith("|3|Alice|30|"));
        assertTrue(texts(rows.get(3)), texts(rows.get(3)).startsWith("|4|Bob|20|"));
        for (int i = 0; i < rows.size(); i++) {
            // This is checked both ways: the row at index 2, Alice's, must use
            // RankingCurrentUserLayout, and every other row must not.
            assertEquals("own row is " + i, i == 2, rows.get(i) instanceof RankingCurrentUserLayout);
        }

        // the friends' ranking: Bob and the player herself
        ranking.filterSpinner.setSelection(1);
        // Spinner position 1 is the friends' filter. The list is refilled, and the test waits for
        // the two entries before reading it again.
        AppRun.waitUntil("the friends' ranking", () -> ranking.friendsListRecyclerView.getAdapter().getItemCount() == 2);
        rows = rows(ranking.friendsListRecyclerView);
        // Ranks are numbered within the filtered list, so Alice is 1 here, not 3 as in the full
        // ranking, and her row is still marked as her own.
        assertTrue(texts(rows.get(0)), texts(rows.get(0)).startsWith("|1|Alice|30|") && rows.get(0) instanceof RankingCurrentUserLayout);
        assertTrue(texts(rows.get(1)), texts(rows.get(1)).startsWith("|2|Bob|20|"));
    }

    @Test
    public void emailInvitationReachesTheServer() {
        MainGameActivity main = openEmailInvite();
        ((EditText) main.findViewById(R.id.invite_email_address)).setText("dave@example.net");
        tap(main, string(R.string.invite_email_send));
        // Success shows only as the "sent" toast after the server answers, so the test waits for
        // it instead of reading the toast right away.
        AppRun.waitUntil("the invitation", () -> string(R.string.invite_email_sent).equals(toast()));
        // The server must hold exactly one inviter id, 3, for the typed address.
        assertEquals(Collections.singleton(3L), QuizServer.invitersOf("dave@example.net"));
        // After a successful send, the address field is cleared.
        assertEquals("", ((EditText) main.findViewById(R.id.invite_email_address)).getText().toString());
    }

    @Test
    public void emptyOrMalformedAddressIsNotSent() {
        MainGameActivity main = openEmailInvite();
        // Nothing has been typed, so this sends an empty address.
        tap(main, string(R.string.invite_email_send));
        // The check is read without waiting, so the invalid toast must appear at the tap itself.
        assertEquals(string(R.string.invite_email_invalid), toast());
        ((EditText) main.findViewById(R.id.invite_email_address)).setText("dave@");
        tap(main, string(R.string.invite_email_send));
        assertEquals(string(R.string.invite_email_invalid), toast());
        // The malformed address never reaches the server, so no inviter is recorded for it.
        assertTrue(QuizServer.invitersOf("dave@").isEmpty());
    }

    /**
     * The host's part: the device has Facebook's app (its platform provider answers the protocol
     * versions, its platform activity takes dialogs). Facebook checks its app's signature except on
     * an emulator ("generic") running a debuggable build, which is what this device is.
     */
    @Test
    public void facebookInviteOpensFacebooksAppWithTheAppLink() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        // The brand "generic" and the debuggable flag together make the SDK skip its signature
        // check of Facebook's app.
        ShadowBuild.setBrand("generic");
        main.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // the SDK keeps the context of the first test's Application (it is initialised once)
        ApplicationInfo sdkView = FacebookSdk.getApplicationContext().getApplicationInfo();
        // The SDK's ApplicationInfo belongs to a different context, so setting the flag on main's
        // ApplicationInfo alone does not reach it.
        sdkView.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        ProviderInfo provider = new ProviderInfo();
        provider.authority = FACEBOOK + ".provider.PlatformProvider";
        provider.packageName = FACEBOOK;
        provider.name = FacebookPlatform.class.getName();
        packages.addOrUpdateProvider(provider);
        // Registers a FacebookPlatform instance under the authority, so the SDK's queries there
        // get its version row.
        Robolectric.setupContentProvider(FacebookPlatform.class, provider.authority);
        ComponentName platform = new ComponentName(FACEBOOK, FACEBOOK + ".ProxyAuth");
        packages.addActivityIfNotPresent(platform);
        IntentFilter filter = new IntentFilter("com.facebook.platform.PLATFORM_ACTIVITY");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The activity needs the platform action together with the default category before an
        // implicit intent can resolve to it.
        packages.addIntentFilterForActivity(platform, filter);
        // The cleanup runs in finally, so it runs even when an assertion fails and later tests
        // still start without Facebook's app.
        try {
            // the SDK reads the installed versions in the background
            AppRun.waitUntil("Facebook's app to be seen", AppInviteDialog::canShow);

            tap(main, "General Knowledge");
            tap(main, "Invite");
            tap(dialog(), "Invite via Facebook");
            // nextStarted gives the intent that the tap on "Invite via Facebook" started.
            Intent invite = AppRun.nextStarted();
            assertEquals(FACEBOOK, invite.getPackage());
            assertEquals("com.facebook.platform.action.request.APPINVITES_DIALOG",
                    invite.getStringExtra("com.facebook.platform.protocol.PROTOCOL_ACTION"));
            // The link sent to Facebook must be the app's own Google Play URL from resources.
            assertEquals(string(R.string.app_google_play_url), invite.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS")
                    .getString("app_link_url"));
        } finally {
            // later tests run on a device without Facebook's app: the SDK must see it gone
            packages.removePackage(FACEBOOK);
            sdkView.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
            // The SDK rereads the installed versions in the background, so the test waits until it
            // no longer reports that the dialog can be shown.
            AppRun.waitUntil("Facebook's app to be gone", () -> !AppInviteDialog.canShow());
        }
    }

    /**
     * One package name serves for the provider, the proxy activity and the expected target of the
     * invite intent.
     */
    private static final String FACEBOOK = "com.facebook.katana";

    /** Facebook's app's platform provider: the protocol versions it takes. */
    public static class FacebookPlatform extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same single-column cursor with one version row; the uri,
            // projection, selection and order are ignored.
            MatrixCursor versions = new MatrixCursor(new String[]{"version"});
            versions.addRow(new Object[]{20140701});
            return versions;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        /**
         * The remaining operations change nothing: getType and insert give null, and delete and
         * update report zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Topic, Invite, then the e-mail choice of the invite dialog. */
    private static MainGameActivity openEmailInvite() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        tap(main, "General Knowledge");
        tap(main, "Invite");
        tap(dialog(), "Invite via email");
        // Prints a dump of the screen to standard output; no assertion depends on it.
        System.out.println(AppRun.screen(main));
        return main;
    }
}
