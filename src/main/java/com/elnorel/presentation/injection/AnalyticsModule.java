/*
 * Exposes the Firebase-backed manager as the app's singleton AnalyticsManager by returning the
 * injected instance unchanged.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.manager.FirebaseAnalyticsManager;
import com.elnorel.domain.manager.AnalyticsManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AnalyticsModule {

    @Provides
    @Singleton
    public AnalyticsManager provideAnalyticsManager (FirebaseAnalyticsManager firebaseAnalyticsManager) {
        return firebaseAnalyticsManager;
    }

}
