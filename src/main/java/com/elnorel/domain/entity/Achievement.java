/*
 * Gson model of one achievement, filled only by deserialization: it has getters but no setters,
 * SerializedName maps the snake_case keys, and Serializable lets it travel in an Intent or Bundle.
 */
package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Achievement implements Serializable {

    /**
     * Every field is a String; current and difference hold whole numbers that callers parse.
     */
    private String metrics;
    private String level;
    private String description;
    /**
     * Each field stays null when its JSON key is missing, and parsing a null current or difference
     * throws.
     */
    @SerializedName("icon_url")
    private String iconURL;
    private String current;
    private String difference;
    @SerializedName("congrats_message")
    private String congratsMessage;

    public String getMetrics() {
        return metrics;
    }

    public String getLevel() {
        return level;
    }

    public String getDescription() {
        return description;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getCurrent() {
        return current;
    }

    public String getDifference() {
        return difference;
    }

    public String getCongratsMessage() {
        return congratsMessage;
    }
}
