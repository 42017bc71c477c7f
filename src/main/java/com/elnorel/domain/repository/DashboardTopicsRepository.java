/*
 * Deprecated Observable store for a Topic list; getTopics reads the list and setTopics writes it,
 * emitting a String.
 */
package com.elnorel.domain.repository;

import com.elnorel.domain.entity.Topic;

import java.util.List;

import rx.Observable;

@Deprecated
public interface DashboardTopicsRepository {

    Observable<List<Topic>> getTopics();

    Observable<String> setTopics(List<Topic> topicList);
}
