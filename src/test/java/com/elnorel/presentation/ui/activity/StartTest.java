package com.elnorel.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.elnorel.presentation.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunGoesFromLauncherToLogin() {
        Intent launcher = AppRun.launcherIntent();
        assertEquals(LoadImageActivity.class.getName(), launcher.getComponent().getClassName());
        Activity loader = AppRun.launch(launcher);
        Intent splash = AppRun.nextStarted();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        AppRun.launch(splash);
        Intent next = AppRun.nextStarted();
        assertEquals(AuthenActivity.class.getName(), next.getComponent().getClassName());
        AppRun.launch(next);
    }
}
