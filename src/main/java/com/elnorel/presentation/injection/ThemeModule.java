/*
 * Maps four theme interfaces to their concrete classes: ThemeRepository to
 * ThemePreferencesRepository, and the gender, background and countdown image preloaders to their
 * Glide classes. Every method returns its argument unchanged and is marked @Singleton, so a
 * component of that scope keeps one object per interface. ThemeModule has no fields, so one
 * instance serves all four bindings and no call order between them matters.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.repository.ThemePreferencesRepository;
import com.elnorel.domain.manager.BackgroundImagePreloaderManager;
import com.elnorel.domain.manager.CountdownImagePreloaderManager;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.domain.repository.ThemeRepository;
import com.elnorel.presentation.manager.GlideBackgroundImagePreloaderManager;
import com.elnorel.presentation.manager.GlideCountdownImagePreloaderManager;
import com.elnorel.presentation.manager.GlideGenderImagePreloaderManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ThemeModule {

    /**
     * Returning the argument unchanged means the interface and the concrete class resolve to the
     * same object for that call.
     */
    @Provides
    @Singleton
    ThemeRepository providesThemeRepository(ThemePreferencesRepository themePreferencesRepository) {
        return themePreferencesRepository;
    }

    @Provides
    @Singleton
    GenderImagePreloaderManager providesGenderImagePreloaderManager(
            GlideGenderImagePreloaderManager glideGenderImagePreloaderManager) {
        return glideGenderImagePreloaderManager;
    }

    @Provides
    @Singleton
    BackgroundImagePreloaderManager providesBackgroundImagePreloaderManager(
            GlideBackgroundImagePreloaderManager glideBackgroundImagePreloaderManager) {
        return glideBackgroundImagePreloaderManager;
    }

    /**
     * Unlike the other three, this method is named with provide rather than provides, and callers
     * refer to it by that exact name.
     */
    @Provides
    @Singleton
    CountdownImagePreloaderManager provideCountdownImagePreloaderManager(
            GlideCountdownImagePreloaderManager glideCountdownImagePreloaderManager) {
        return glideCountdownImagePreloaderManager;
    }
}
