/*
 * Dagger Factory that builds a MediaPlayerSoundPreloaderManager from two stored providers. Each
 * get() call pulls a Context and a SettingsRepository from those providers and passes both to the
 * manager's constructor.
 */
package com.elnorel.data.manager;

import android.content.Context;

import com.elnorel.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlayerSoundPreloaderManager_Factory
        implements Factory<MediaPlayerSoundPreloaderManager> {
    private final Provider<Context> contextProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    public MediaPlayerSoundPreloaderManager_Factory(
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsRepositoryProvider) {
        // These null checks take effect only when assertions are enabled at runtime; otherwise the
        // constructor stores whatever it receives.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert settingsRepositoryProvider != null;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
    }

    @Override
    public MediaPlayerSoundPreloaderManager get() {
        return new MediaPlayerSoundPreloaderManager(contextProvider.get(), settingsRepositoryProvider.get());
    }

    public static Factory<MediaPlayerSoundPreloaderManager> create(
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsRepositoryProvider) {
        return new MediaPlayerSoundPreloaderManager_Factory(contextProvider, settingsRepositoryProvider);
    }
}
