/*
 * Supplies the TopicRepository binding. get() obtains a PreferencesTopicRepository from its
 * provider and routes it through TopicModule.provideTopicRepository. It throws if the result is
 * null.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.repository.PreferencesTopicRepository;
import com.elnorel.domain.repository.TopicRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicModule_ProvideTopicRepositoryFactory implements Factory<TopicRepository> {
    private final TopicModule module;
    private final Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider;

    public TopicModule_ProvideTopicRepositoryFactory(TopicModule module, Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider) {
        // These asserts only fire when assertions are enabled; without them a null is caught only
        // when get() dereferences it.
        assert module != null;
        this.module = module;
        assert preferencesTopicRepositoryProvider != null;
        this.preferencesTopicRepositoryProvider = preferencesTopicRepositoryProvider;
    }

    public TopicRepository get() {
        // The provider is queried each time and nothing is kept here, so single-instance behaviour
        // relies on the surrounding component honouring @Singleton.
        TopicRepository provided = this.module.provideTopicRepository(this.preferencesTopicRepositoryProvider.get());
        if (provided != null) {
            return provided;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static wrapper around the constructor, taking the same module and provider.
     */
    public static Factory<TopicRepository> create(TopicModule module, Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider) {
        return new TopicModule_ProvideTopicRepositoryFactory(module, preferencesTopicRepositoryProvider);
    }
}
