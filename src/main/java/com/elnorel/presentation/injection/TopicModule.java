/*
 * Dagger module that exposes PreferencesTopicRepository as the TopicRepository binding, marked
 * @Singleton so a scoped component reuses one instance.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.repository.PreferencesTopicRepository;
import com.elnorel.domain.repository.TopicRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Singleton;

@Module
public class TopicModule {

    @Provides
    @Inject
    @Singleton
    public TopicRepository provideTopicRepository(PreferencesTopicRepository preferencesTopicRepository) {
        return preferencesTopicRepository;
    }
}
