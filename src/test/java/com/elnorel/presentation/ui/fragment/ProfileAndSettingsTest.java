/*
 * Robolectric tests for the main screen's profile, settings, themes and about pages. Each test
 * checks the screen and also the stub server's stored data through server(), or the app's stored
 * values through stored(). The parts of outside parties are played in the test: the system grants
 * permissions, gallery and crop results are fed back with receiveResult, and pages are finished by
 * calling the WebViewClient. Saving a group that has a theme, choosing a theme, or changing the
 * language restarts the app through LoadImageActivity; the tests check what was stored for that
 * restart.
 */
package com.elnorel.presentation.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.elnorel.presentation.AppRun;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.LoadImageActivity;
import com.elnorel.presentation.ui.activity.MainGameActivity;
import com.elnorel.presentation.ui.activity.SplashScreenActivity;
import com.elnorel.stub.server.QuizServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import static com.elnorel.presentation.ui.fragment.MainScreenSteps.dialog;
import static com.elnorel.presentation.AppRun.findText;
import static com.elnorel.presentation.ui.fragment.MainScreenSteps.fragment;
import static com.elnorel.presentation.ui.fragment.MainScreenSteps.rows;
import static com.elnorel.presentation.ui.fragment.MainScreenSteps.server;
import static com.elnorel.presentation.ui.fragment.MainScreenSteps.stored;
import static com.elnorel.presentation.ui.fragment.MainScreenSteps.string;
import static com.elnorel.presentation.AppRun.tap;
import static com.elnorel.presentation.ui.fragment.MainScreenSteps.tapItem;
import static com.elnorel.presentation.ui.fragment.MainScreenSteps.texts;
import static com.elnorel.presentation.ui.fragment.MainScreenSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's profile, settings, themes and about pages. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndSettingsTest {

    @Test
    public void profileShowsTheServersDataAndTheUniversity() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        // The profile is first opened and left while its requests are held back, so the later
        // visit must still show correct data.
        leaveTheProfileBeforeTheServerAnswers(main);
        tap(main, "Profile");
        // The University tab's details arrive from the server; a name in them is awaited before
        // the screen text is read.
        tap(main, "University");
        AppRun.waitUntil("the institution", () -> findText(main.getWindow().getDecorView(), "Grace Hopper") != null);
        // The expected strings list adjacent on-screen texts separated by "|", so the checks
        // depend on their order as well as their presence.
        String shown = AppRun.visibleText(main);
        // The screen dump is printed only to help diagnose a failure; no assertion uses it.
        System.out.println(AppRun.screen(main));
        // nickname, QPoints, QStars; the institution's faculty, courses and administrator
        assertTrue(shown, shown.contains("| Alice | 30 | 10 |"));
        assertTrue(shown, shown.contains("| Riverside University | Faculty | Faculty of Computing | Student ID | 3 "
                + "| Courses | C101 | M201 | Administrator | Grace Hopper | Contact | admin@riverside.example"));
    }

    @Test
    public void aCompanyMemberGetsTheCompanyTab() {
        // The second fixture account belongs to a company, so its profile offers a Company tab
        // with the employer's details.
        MainGameActivity main = AppRun.signIn("bob@example.com", "bob123");
        leaveTheProfileBeforeTheServerAnswers(main);
        tap(main, "Profile");
        tap(main, "Company");
        AppRun.waitUntil("the company", () -> findText(main.getWindow().getDecorView(), "Wile Coyote") != null);
        String shown = AppRun.visibleText(main);
        assertTrue(shown, shown.contains("| Acme Training Ltd |"));
        assertTrue(shown, shown.contains("| Sales Department |"));
        assertTrue(shown, shown.contains("| hr@acme.example"));
    }

    /** The user opens the profile and goes on to the settings while the server is slow to answer. */
    private static void leaveTheProfileBeforeTheServerAnswers(MainGameActivity main) {
        // Holding QuizServer's class monitor while tapping means any server code that synchronizes
        // on that class waits until the user has moved on to Settings. waitForQuiet then lets the
        // delayed replies arrive.
        synchronized (QuizServer.class) {
            tap(main, "Profile");
            tap(main, "Settings");
        }
        AppRun.waitForQuiet();
    }

    @Test
    public void newPictureIsUploadedAndTheAvatarReloaded() throws IOException {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        tap(main, "Profile");
        // Before the upload the toolbar avatar is not a Glide drawable, which means it shows the
        // default picture.
        assertFalse(((ImageView) main.findViewById(R.id.main_avatar)).getDrawable() instanceof GlideDrawable);
        tap(main, "Change photo");
        // the system's part: the user grants camera and storage
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Camera is the second permission requested; both are granted, and the result callback is
        // invoked by hand to play the system's reply.
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[1]);
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AppRun.settle();
        // The photo source chooser's pick-photo item starts the gallery request.
        tapItem(string(R.string.pick_photo));

        // the gallery's part: a picture of this run is picked; then the crop app's part
        Intent chooser = AppRun.nextStarted();
        // The gallery request is wrapped in a chooser, and the wrapped intent is GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The picked picture is a 640 by 480 JPEG written to the app's cache directory.
        File picked = new File(main.getCacheDir(), "gallery-photo.jpg");
        writePicture(picked, 640, 480);
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // After the gallery result the app asks for a crop of the same URI; a 256 by 256 picture
        // is written to the crop's EXTRA_OUTPUT path to play the crop app.
        Intent crop = AppRun.nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(picked), crop.getData());
        writePicture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 256, 256);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());

        AppRun.waitUntil("the upload", () -> string(R.string.profile_pic_updated).equals(toast()));
        String avatar = server("/api/profiles/me").getAsJsonObject("data").get("avatar_url").getAsString();
        // The avatar URL is read back from the server's profile.
        assertTrue(avatar, avatar.contains("/avatar/3.jpg"));
        try (InputStream uploaded = new URL(avatar).openStream()) {
            // The uploaded image is 150 pixels wide, while the cropped picture was 256.
            assertEquals(150, BitmapFactory.decodeStream(uploaded).getWidth());
        }
        // The app's locally stored profile holds the same avatar URL the server returned.
        assertEquals(avatar, new JsonParser().parse(stored("profile")).getAsJsonObject().get("avatar_url").getAsString());
        ImageView profilePicture = (ImageView) main.findViewById(R.id.profile_image);
        // The profile page shows the 150-wide bitmap directly.
        assertEquals(150, ((BitmapDrawable) profilePicture.getDrawable()).getBitmap().getWidth());
        // the toolbar's avatar loads the stored picture (it showed the default before)
        final ImageView toolbarAvatar = (ImageView) main.findViewById(R.id.main_avatar);
        // Glide loads the toolbar avatar asynchronously, so it is polled until it becomes a Glide
        // drawable.
        AppRun.waitUntil("the avatar", () -> toolbarAvatar.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void editedProfileIsSavedAndAGroupThemeRestartsTheApp() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        tap(main, "Profile");
        // only the nickname changes: the birthdate and the group stay as they are
        ((EditText) main.findViewById(R.id.nickname)).setText("Ally");
        // Saving waits until the current group's name is shown, so the save sends the existing
        // group.
        AppRun.waitUntil("the group", () -> findText(main.getWindow().getDecorView(), "Riverside students") != null);
        tap(main, "Save");
        AppRun.waitUntil("the save", () -> string(R.string.profile_updated).equals(toast()));
        JsonObject kept = server("/api/profiles/me").getAsJsonObject("data");
        assertEquals("Ally", kept.get("nickname").getAsString());
        // The server keeps the birthdate and group id 1 unchanged, so the save sent only what was
        // edited on top of the existing values.
        assertEquals("1995-04-12", kept.get("birthdate").getAsString());
        assertEquals(1, kept.get("user_group_id").getAsInt());
        // Clearing the toasts stops the next wait from passing on the first save's identical
        // message.
        ShadowToast.reset();

        ((EditText) main.findViewById(R.id.hobbies)).setText("Chess, Go");
        // Tapping the group name opens the group list; the chosen group has id 2 and carries the
        // Night theme.
        tap(main, "Riverside students");
        tap(dialog(), "Acme staff");
        tap(main, "Save");

        AppRun.waitUntil("the save", () -> string(R.string.profile_updated).equals(toast()));
        JsonObject saved = server("/api/profiles/me").getAsJsonObject("data");
        assertEquals("Ally", saved.get("nickname").getAsString());
        assertEquals("Chess, Go", saved.get("hobbies").getAsString());
        assertEquals(2, saved.get("user_group_id").getAsInt());
        // the group's theme (Night) is stored and the app restarts through the loader
        AppRun.follow(LoadImageActivity.class);
        assertEquals("Night", new JsonParser().parse(stored("current_theme")).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void aGroupWithAPinNeedsTheRightPin() {
        MainGameActivity main = AppRun.signIn("bob@example.com", "bob123");
        tap(main, "Profile");
        // an empty PIN stays in the dialog, a wrong one is refused by the server
        tap(main, "Acme staff");
        tap(dialog(), "Riverside students");
        tap(dialog(), "OK");
        // With an empty PIN the OK button shows invalid_input and the dialog stays open.
        assertEquals(string(R.string.invalid_input), toast());
        ((EditText) dialog().findViewById(R.id.editPinCode)).setText("0000");
        tap(dialog(), "OK");
        // A non-empty but wrong PIN is accepted locally; only the save is refused.
        assertEquals(string(R.string.pin_code_prompt), toast());
        tap(main, "Save");
        AppRun.waitUntil("the refusal", () -> string(R.string.invalid_input).equals(toast()));
        // After the refusal the server still has group id 2.
        assertEquals(2, server("/api/profiles/me").getAsJsonObject("data").get("user_group_id").getAsInt());

        tap(main, "Riverside students");
        tap(dialog(), "Riverside students");
        ((EditText) dialog().findViewById(R.id.editPinCode)).setText("1234");
        tap(dialog(), "OK");
        tap(main, "Save");
        AppRun.waitUntil("the save", () -> string(R.string.profile_updated).equals(toast()));
        assertEquals(1, server("/api/profiles/me").getAsJsonObject("data").get("user_group_id").getAsInt());
    }

    @Test
    public void soundIsStoredAndANewLanguageRelaunchesTheApp() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        // Sign-in stores a game topic; a language change must remove it.
        assertNotNull(stored("game_topic"));
        tap(main, "Settings");
        SwitchCompat sound = (SwitchCompat) main.findViewById(R.id.toggle_sounds);
        assertTrue(sound.isChecked());
        // Each toggle writes the settings straight away, with no save step.
        sound.performClick();
        assertTrue(stored("settings"), stored("settings").contains("\"enableSounds\":false"));
        sound.performClick();
        assertTrue(stored("settings"), stored("settings").contains("\"enableSounds\":true"));

        ((Spinner) main.findViewById(R.id.spinner_sounds)).setSelection(1); // Deutsch
        AppRun.settle();
        // Choosing a language stores it, removes the stored game topic and starts
        // LoadImageActivity with CLEAR_TASK, so earlier activities are dropped.
        assertTrue(stored("settings"), stored("settings").contains("\"language\":\"de\""));
        assertNull(stored("game_topic"));
        Intent relaunch = AppRun.nextStarted();
        assertEquals(LoadImageActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Launching that intent and following the splash screen yields a main screen whose tab
        // titles are in German.
        AppRun.launch(relaunch);
        AppRun.follow(SplashScreenActivity.class);
        MainGameActivity german = AppRun.follow(MainGameActivity.class);
        assertTrue(AppRun.visibleText(german), AppRun.visibleText(german).contains("| Spielen | Profil |"));
    }

    @Test
    public void themesListTheServersThemesAndAChoiceRestartsTheApp() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        tap(main, "Themes");
        ThemesFragment themes = fragment(main, ThemesFragment.class);
        // The adapter is set only once the themes have arrived from the server.
        AppRun.waitUntil("the themes", () -> themes.themesRecyclerView.getAdapter() != null);
        // Each row's texts are joined with "|" prefixes; rows follow the server's order.
        assertEquals("|Classic", texts(rows(themes.themesRecyclerView).get(0)));
        assertEquals("|Night", texts(rows(themes.themesRecyclerView).get(1)));
        // Picking a theme stores it as the current theme, removes the game topic and restarts
        // through LoadImageActivity.
        tap(main, "Night");
        AppRun.follow(LoadImageActivity.class);
        assertEquals("Night", new JsonParser().parse(stored("current_theme")).getAsJsonObject().get("name").getAsString());
        assertNull(stored("game_topic"));
    }

    @Test
    public void aboutShowsItsPage() {
        MainGameActivity main = AppRun.signIn("alice@example.com", "alice123");
        tap(main, "About");
        AboutFragment about = fragment(main, AboutFragment.class);
        assertEquals("Quiz Challenge", about.appName.getText().toString());
        // The page URL is the quiz.api.host property followed by /page/about, and the progress bar
        // stays visible until the page finishes.
        assertEquals(System.getProperty("quiz.api.host") + "/page/about", shadowOf(about.pageInfo).getLastLoadedUrl());
        assertEquals(android.view.View.VISIBLE, about.pb.getVisibility());
        // the web view's part: the page has loaded
        String page = shadowOf(about.pageInfo).getLastLoadedUrl();
        shadowOf(about.pageInfo).getWebViewClient().onPageFinished(about.pageInfo, page);
        assertEquals(android.view.View.VISIBLE, about.pageInfo.getVisibility());
        assertEquals(android.view.View.GONE, about.pb.getVisibility());
    }

    /** An outside app's part: a picture of this run, as a JPEG file. */
    private static void writePicture(File file, int width, int height) throws IOException {
        // The parent folders are created first, because the crop's output path may point into a
        // folder that does not exist yet.
        file.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The picture is a single solid colour, compressed as a JPEG at quality 90.
        picture.eraseColor(Color.rgb(30, 136, 229));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
