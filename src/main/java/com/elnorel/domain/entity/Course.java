/*
 * Gson model holding only a course's short id, read from the key short_id.
 */
package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Course implements Serializable {

    @SerializedName("short_id")
    private String shortId;

    public String getShortId() {
        return shortId;
    }
}
