package com.elnorel.domain.entity;

import java.io.Serializable;

public class FriendRequest implements Serializable {

    /**
     * Request body only; the key is userId, as in the favorite request body.
     */
    private Long userId;

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
