/*
 * A Topic that Gson also fills with the String under course_id.
 */
package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

public class SpecialTopic extends Topic {

    @SerializedName("course_id")
    private String courseId;

    public String getCourseId() {
        return courseId;
    }
}
