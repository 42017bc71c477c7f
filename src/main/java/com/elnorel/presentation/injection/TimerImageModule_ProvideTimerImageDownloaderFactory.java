/*
 * Supplies the "regular_timer" downloader binding. Each get() fetches a
 * TimerImageAsynchronousDownloaderManager from the provider, passes it through
 * TimerImageModule.provideTimerImageDownloader and returns it, throwing if the module yields null.
 * The factory holds no instance of its own, so sharing depends on the provider.
 */
package com.elnorel.presentation.injection;

import com.elnorel.domain.manager.TimerImageDownloaderManager;
import com.elnorel.presentation.manager.TimerImageAsynchronousDownloaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerImageModule_ProvideTimerImageDownloaderFactory implements Factory<TimerImageDownloaderManager> {
    private final TimerImageModule module;
    private final Provider<TimerImageAsynchronousDownloaderManager> timerImageAsynchronousDownloaderManagerProvider;

    public TimerImageModule_ProvideTimerImageDownloaderFactory(TimerImageModule module, Provider<TimerImageAsynchronousDownloaderManager> timerImageAsynchronousDownloaderManagerProvider) {
        // The asserts guard against null only when assertions are enabled; otherwise a null
        // argument is stored and get() fails with a NullPointerException.
        assert module != null;
        this.module = module;
        assert timerImageAsynchronousDownloaderManagerProvider != null;
        this.timerImageAsynchronousDownloaderManagerProvider = timerImageAsynchronousDownloaderManagerProvider;
    }

    public TimerImageDownloaderManager get() {
        // The module method returns its argument unchanged, so the result is exactly the
        // provider's instance typed as the interface.
        TimerImageDownloaderManager provided = this.module.provideTimerImageDownloader(this.timerImageAsynchronousDownloaderManagerProvider.get());
        if (provided != null) {
            return provided;
        }
        // Enforces that a provider method without @Nullable never hands null to its consumers.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TimerImageDownloaderManager> create(TimerImageModule module, Provider<TimerImageAsynchronousDownloaderManager> timerImageAsynchronousDownloaderManagerProvider) {
        return new TimerImageModule_ProvideTimerImageDownloaderFactory(module, timerImageAsynchronousDownloaderManagerProvider);
    }
}
