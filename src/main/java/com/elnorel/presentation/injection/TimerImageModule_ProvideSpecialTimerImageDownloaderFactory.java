/*
 * Supplies the "special_timer" downloader binding. Each get() asks its provider for a
 * SpecialTimerImageAsynchronousDownloaderManager, passes it through
 * TimerImageModule.provideSpecialTimerImageDownloader and rejects a null result. Nothing is cached
 * here, so whether callers share one instance depends on how the provider is bound.
 */
package com.elnorel.presentation.injection;

import com.elnorel.domain.manager.TimerImageDownloaderManager;
import com.elnorel.presentation.manager.SpecialTimerImageAsynchronousDownloaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerImageModule_ProvideSpecialTimerImageDownloaderFactory implements Factory<TimerImageDownloaderManager> {
    private final TimerImageModule module;
    private final Provider<SpecialTimerImageAsynchronousDownloaderManager> timerImageAsynchronousDownloaderManagerProvider;

    public TimerImageModule_ProvideSpecialTimerImageDownloaderFactory(TimerImageModule module, Provider<SpecialTimerImageAsynchronousDownloaderManager> timerImageAsynchronousDownloaderManagerProvider) {
        // Java assert statements only run when assertions are enabled, so with them off a null
        // module or provider is stored and the failure shows up later in get().
        assert module != null;
        this.module = module;
        assert timerImageAsynchronousDownloaderManagerProvider != null;
        this.timerImageAsynchronousDownloaderManagerProvider = timerImageAsynchronousDownloaderManagerProvider;
    }

    public TimerImageDownloaderManager get() {
        // The provider is asked again on every call, so the module method gets whatever instance
        // that provider hands out each time.
        TimerImageDownloaderManager provided = this.module.provideSpecialTimerImageDownloader(this.timerImageAsynchronousDownloaderManagerProvider.get());
        if (provided != null) {
            return provided;
        }
        // Reached only when the module method returns null, which a @Provides method not marked
        // @Nullable may not do.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that wraps the constructor, used to build this factory from a module and
     * a provider.
     */
    public static Factory<TimerImageDownloaderManager> create(TimerImageModule module, Provider<SpecialTimerImageAsynchronousDownloaderManager> timerImageAsynchronousDownloaderManagerProvider) {
        return new TimerImageModule_ProvideSpecialTimerImageDownloaderFactory(module, timerImageAsynchronousDownloaderManagerProvider);
    }
}
