package com.elnorel.domain.entity;

import java.io.Serializable;

/**
 * The JSON text under the GCM data key "message". type holds a constant name of Type; data is
 * read as K only when parsed with a full TypeToken.
 */
public class GCMPayload<K> implements Serializable {

    public enum Type {
        CHALLENGE, CHALLENGE_TIMEOUT, REPLY_ACCEPT, REPLY_REJECT, GAME_END, CONFIGURATION
    }

    private Type type;
    private K data;

    public Type getType() {
        return type;
    }

    public K getData() {
        return data;
    }
}
