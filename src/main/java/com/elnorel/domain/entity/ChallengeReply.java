/*
 * A Serializable pair of a challenge id and an Integer accept value, with plain getters and
 * setters; both fields are boxed, so either can be null when unset.
 */
package com.elnorel.domain.entity;

import java.io.Serializable;

public class ChallengeReply implements Serializable {

    private Long challengeId;
    private Integer accept;

    public Long getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(Long challengeId) {
        this.challengeId = challengeId;
    }

    public Integer getAccept() {
        return accept;
    }

    public void setAccept(Integer accept) {
        this.accept = accept;
    }
}
