package com.elnorel.presentation.ui.activity;

import android.support.v7.widget.RecyclerView;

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

    @Test
    public void firstRunReachesTheLanguageChoice() {
        assertEquals(LoadImageActivity.class.getName(), AppRun.launcherIntent().getComponent().getClassName());
        AuthenActivity authen = AppRun.startToAuthen();
        RecyclerView languages = (RecyclerView) authen.findViewById(R.id.language_list);
        assertEquals(authen.getResources().getStringArray(R.array.supported_languages).length,
                languages.getAdapter().getItemCount());
    }

    @Test
    public void storedLoginReachesMainGame() {
        AppRun.signIn("alice@example.com", "alice123");
        // the app is opened again from its launcher: the stored login skips the login screen
        AppRun.launch(AppRun.launcherIntent());
        SplashScreenActivity splash = AppRun.follow(SplashScreenActivity.class);
        MainGameActivity main = AppRun.follow(MainGameActivity.class);
        assertTrue(AppRun.visibleText(main), main.getSupportFragmentManager().getFragments().size() > 0);
        // a pass-through screen: Back from the main screen does not return to it
        assertTrue(splash.isFinishing());
    }
}
