/*
 * Binds SoundPreloaderManager to MediaPlayerSoundPreloaderManager by returning the injected
 * instance unchanged; @Singleton lets a component of that scope reuse the first result.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.manager.MediaPlayerSoundPreloaderManager;
import com.elnorel.domain.manager.SoundPreloaderManager;

import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Singleton;

@dagger.Module
public class SoundModule {

    @Inject
    @Singleton
    @Provides
    public SoundPreloaderManager provideSounderPreloaderManager(MediaPlayerSoundPreloaderManager mediaPlayerSoundPreloaderManager) {
        return mediaPlayerSoundPreloaderManager;
    }


}
