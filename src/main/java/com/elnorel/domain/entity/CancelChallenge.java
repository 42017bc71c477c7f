package com.elnorel.domain.entity;

import java.io.Serializable;

public class CancelChallenge implements Serializable {

    /**
     * Like ChallengeReply, the field name is the JSON key of the request body.
     */
    private Long challengeId;

    public void setChallengeId(Long challengeId) {
        this.challengeId = challengeId;
    }
}
