package com.elnorel.presentation;

import com.elnorel.stub.server.QuizServer;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

/**
 * Runs before Robolectric creates the app's Application for each test: a fresh stand-in game
 * server with the host setting pointed at it, and the device's media player, which under
 * Robolectric knows no sound unless told (every sound plays for one second here).
 */
public class HostPart implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            QuizServer.stop();
            QuizServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
    }
}
