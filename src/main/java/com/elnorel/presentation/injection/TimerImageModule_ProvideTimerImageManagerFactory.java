/*
 * Supplies TimerImageManager<Drawable> by calling TimerImageModule.provideTimerImageManager on
 * each get(). That method constructs a new TimerImageDrawableManager per call, so callers receive
 * separate instances.
 */
package com.elnorel.presentation.injection;

import android.graphics.drawable.Drawable;

import com.elnorel.domain.manager.TimerImageManager;

import dagger.internal.Factory;

public final class TimerImageModule_ProvideTimerImageManagerFactory implements Factory<TimerImageManager<Drawable>> {
    private final TimerImageModule module;

    public TimerImageModule_ProvideTimerImageManagerFactory(TimerImageModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * No caching happens here, so each call to get() yields a fresh manager from the module.
     */
    public TimerImageManager<Drawable> get() {
        TimerImageManager<Drawable> provided = this.module.provideTimerImageManager();
        if (provided != null) {
            return provided;
        }
        // Thrown only if the module method returns null.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TimerImageManager<Drawable>> create(TimerImageModule module) {
        return new TimerImageModule_ProvideTimerImageManagerFactory(module);
    }
}
