package com.elnorel.domain.entity;

import java.io.Serializable;

public class Challenge implements Serializable {

    /**
     * Request body only; the field names are the JSON keys, as in ChallengeReply. topicType holds
     * TopicType.toString(), i.e. "game" or "special".
     */
    private Long opponentId;
    private String topicId;
    private String topicType;

    public void setOpponentId(Long opponentId) {
        this.opponentId = opponentId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }
}
