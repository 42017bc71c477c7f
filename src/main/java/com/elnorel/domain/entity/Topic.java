/*
 * Read-only Gson model whose fields come from JSON through SerializedName keys, with getters only.
 * Gson builds the declared type, so a list declared as Topic drops course_id even for special
 * topics.
 */
package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Topic implements Serializable {

    /**
     * A String, like Quiz's game_topic_id; it is null for filler topics.
     */
    @SerializedName("topic_id")
    private String topicId;
    private String name;
    private String description;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("content_url")
    private String contentUrl;

    public String getTopicId() {
        return topicId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
