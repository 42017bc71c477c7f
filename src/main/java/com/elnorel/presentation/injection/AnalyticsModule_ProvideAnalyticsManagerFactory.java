package com.elnorel.presentation.injection;

import com.elnorel.data.manager.FirebaseAnalyticsManager;
import com.elnorel.domain.manager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the FirebaseAnalyticsManager through as AnalyticsManager. This factory holds no instance,
 * so each get() asks the provider again.
 */
public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
    private final AnalyticsModule module;
    private final Provider<FirebaseAnalyticsManager> adjustAnalyticsManagerProvider;

    public AnalyticsModule_ProvideAnalyticsManagerFactory(AnalyticsModule module,
            Provider<FirebaseAnalyticsManager> adjustAnalyticsManagerProvider) {
        assert module != null;
        this.module = module;
        assert adjustAnalyticsManagerProvider != null;
        this.adjustAnalyticsManagerProvider = adjustAnalyticsManagerProvider;
    }

    @Override
    public AnalyticsManager get() {
        AnalyticsManager provided = module.provideAnalyticsManager(adjustAnalyticsManagerProvider.get());
        // Null is refused because provideAnalyticsManager is not marked @Nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<AnalyticsManager> create(AnalyticsModule module,
            Provider<FirebaseAnalyticsManager> adjustAnalyticsManagerProvider) {
        return new AnalyticsModule_ProvideAnalyticsManagerFactory(module, adjustAnalyticsManagerProvider);
    }
}
