package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserGroup implements Serializable {

    /**
     * Callers use the id as the index into a list that has "None" inserted at 0, so ids are
     * expected to run 1..n in list order.
     */
    private Integer id;
    private String name;
    /**
     * Primitive, so a missing key reads as 0 (no PIN) instead of a null that throws on unboxing.
     */
    @SerializedName("has_pin")
    private int hasPin;
    @SerializedName("default_theme")
    private Integer defaultTheme;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHasPin() {
        return hasPin;
    }

    public Integer getDefaultTheme() {
        return defaultTheme;
    }
}
