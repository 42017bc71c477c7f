/*
 * Dagger module that binds the timer image types. It builds a new Drawable-based TimerImageManager
 * on every request. It also offers two TimerImageDownloaderManager bindings, told apart by the
 * names "regular_timer" and "special_timer", and each one simply returns the instance Dagger built
 * for its concrete parameter type.
 */
package com.elnorel.presentation.injection;

import android.graphics.drawable.Drawable;

import com.elnorel.data.manager.TimerImageDrawableManager;
import com.elnorel.domain.manager.TimerImageDownloaderManager;
import com.elnorel.domain.manager.TimerImageManager;
import com.elnorel.presentation.manager.SpecialTimerImageAsynchronousDownloaderManager;
import com.elnorel.presentation.manager.TimerImageAsynchronousDownloaderManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class TimerImageModule {


    @Provides
    public TimerImageManager<Drawable> provideTimerImageManager() {
        return new TimerImageDrawableManager();
    }

    @Provides
    @Named("regular_timer")
    public TimerImageDownloaderManager provideTimerImageDownloader(TimerImageAsynchronousDownloaderManager timerImageDownloaderManager) {
        return timerImageDownloaderManager;
    }

    @Provides
    @Named("special_timer")
    public TimerImageDownloaderManager provideSpecialTimerImageDownloader(SpecialTimerImageAsynchronousDownloaderManager timerImageDownloaderManager) {
        return timerImageDownloaderManager;
    }
}
