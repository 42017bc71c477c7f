package com.elnorel.presentation.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.elnorel.presentation.AppRun;
import com.elnorel.presentation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start job: launcher, splash, and the first screen that waits for the user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the app from its launcher and follows it to the first screen that waits for the user. */
    static AuthenActivity startToAuthen() {
        LoadImageActivity loader = AppRun.launch(AppRun.launcherIntent());
        System.out.println(AppRun.screen(loader));
        AppRun.follow(SplashScreenActivity.class);
        return AppRun.follow(AuthenActivity.class);
    }

    /** From the first-run language list to the login screen, then signs in with e-mail and password. */
    static MainGameActivity signIn(String email, String password) {
        AuthenActivity authen = startToAuthen();
        AppRun.tapText(authen, "English");
        System.out.println(AppRun.screen(authen));
        ((EditText) authen.findViewById(R.id.login_email)).setText(email);
        ((EditText) authen.findViewById(R.id.login_password)).setText(password);
        authen.findViewById(R.id.login_submit).performClick();
        return AppRun.follow(MainGameActivity.class);
    }

    @Test
    public void firstRunReachesTheLanguageChoice() {
        assertEquals(LoadImageActivity.class.getName(), AppRun.launcherIntent().getComponent().getClassName());
        AuthenActivity authen = startToAuthen();
        RecyclerView languages = (RecyclerView) authen.findViewById(R.id.language_list);
        assertEquals(authen.getResources().getStringArray(R.array.supported_languages).length,
                languages.getAdapter().getItemCount());
    }

    @Test
    public void storedLoginReachesMainGame() {
        signIn("alice@example.com", "alice123");
        // the app is opened again from its launcher: the stored login skips the login screen
        AppRun.launch(AppRun.launcherIntent());
        AppRun.follow(SplashScreenActivity.class);
        MainGameActivity main = AppRun.follow(MainGameActivity.class);
        assertTrue(AppRun.visibleText(main), main.getSupportFragmentManager().getFragments().size() > 0);
    }
}
