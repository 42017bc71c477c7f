/*
 * Member injector for TopicModule that treats provideTopicRepository as an injectable method. For
 * a non-null module it fetches a PreferencesTopicRepository from the provider and calls that
 * method, then drops the return value.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.repository.PreferencesTopicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicModule_MembersInjector implements MembersInjector<TopicModule> {
    private final Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider;

    public TopicModule_MembersInjector(Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider) {
        assert preferencesTopicRepositoryProvider != null;
        this.preferencesTopicRepositoryProvider = preferencesTopicRepositoryProvider;
    }

    /**
     * The call has no lasting effect on the module, because provideTopicRepository keeps no state
     * and only returns its argument.
     */
    public void injectMembers(TopicModule instance) {
        if (instance != null) {
            instance.provideTopicRepository(this.preferencesTopicRepositoryProvider.get());
            return;
        }
        // A null target is refused outright instead of being ignored.
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static MembersInjector<TopicModule> create(Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider) {
        return new TopicModule_MembersInjector(preferencesTopicRepositoryProvider);
    }
}
