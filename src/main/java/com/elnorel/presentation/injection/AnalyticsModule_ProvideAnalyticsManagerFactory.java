/*
 * Supplies AnalyticsManager by resolving the Firebase manager from its provider and passing it
 * through AnalyticsModule.provideAnalyticsManager, which returns that same object. The null check
 * can therefore fire only if the provider itself yields null. The factory holds no instance
 * between calls.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.manager.FirebaseAnalyticsManager;
import com.elnorel.domain.manager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
    private final AnalyticsModule module;
    private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

    public AnalyticsModule_ProvideAnalyticsManagerFactory(AnalyticsModule module,
            Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
        // Only checked with assertions enabled; a null provider otherwise fails on the first get.
        assert module != null;
        this.module = module;
        assert firebaseAnalyticsManagerProvider != null;
        this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    }

    @Override
    public AnalyticsManager get() {
        // The Firebase provider is resolved anew on each get, since nothing is stored here.
        AnalyticsManager provided = module.provideAnalyticsManager(firebaseAnalyticsManagerProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<AnalyticsManager> create(AnalyticsModule module,
            Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
        return new AnalyticsModule_ProvideAnalyticsManagerFactory(module, firebaseAnalyticsManagerProvider);
    }
}
