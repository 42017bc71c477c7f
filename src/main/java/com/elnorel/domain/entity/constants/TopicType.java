/*
 * Two topic kinds whose Gson names match the strings getValue returns, so the JSON form and
 * toString agree.
 */
package com.elnorel.domain.entity.constants;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum TopicType implements Serializable {
    @SerializedName("game") GAME_TOPIC, @SerializedName("special") SPECIAL_TOPIC;

    public String getValue() {
        String value;
        switch (this) {
            case GAME_TOPIC:
                value = "game";
                break;
            case SPECIAL_TOPIC:
                value = "special";
                break;
            // Both constants have cases above, so neither reaches this branch; it still assigns
            // "game" so value is always set.
            default:
                value = "game";
                break;
        }
        return value;
    }

    @Override public String toString() {
        return this.getValue();
    }


}
