/*
 * Synchronous store for four topic lists: game topics, special topics, and a matching
 * InformationTopic list for each. Every list has its own getter and setter pair, and each getter
 * or setter takes or returns a whole list.
 */
package com.elnorel.domain.repository;

import com.elnorel.domain.entity.InformationTopic;
import com.elnorel.domain.entity.SpecialTopic;
import com.elnorel.domain.entity.Topic;

import java.util.List;

public interface TopicRepository {

    List<Topic> getGameTopics();

    void setGameTopics(List<Topic> gameTopics);

    List<InformationTopic> getInformationTopics();

    void setInformationTopics(List<InformationTopic> informationTopics);

    List<SpecialTopic> getSpecialTopics();

    void setSpecialTopics(List<SpecialTopic> specialTopics);

    List<InformationTopic> getSpecialInformationTopics();

    void setSpecialInformationTopics(List<InformationTopic> specialInformationTopics);
}
