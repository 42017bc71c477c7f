/*
 * Write-only request body for the external sign-in: callers copy the profile fields in through
 * setters, and Gson writes them under their snake_case keys next to the fields inherited from
 * Credential. There are no getters, so nothing reads these values back.
 */
package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Filled from the Graph "me" response. gender is the Graph string ("male" or "female"), which
 * matches the wire values of Profile.Gender.
 */
public class FacebookCredential extends Credential {

    /**
     * Each JSON name here must differ from every name in Credential, because a repeated key makes
     * Gson throw.
     */
    @SerializedName("facebook_token")
    private String facebookToken;
    /**
     * Boxed Integers, so an unknown age bound stays null instead of becoming 0.
     */
    @SerializedName("age_min")
    private Integer ageMin;
    @SerializedName("age_max")
    private Integer ageMax;
    @SerializedName("avatar_url")
    private String avatarUrl;
    /**
     * A plain String, unlike the Profile.Gender enum in EasyCredentials, so the value passes
     * through unchanged.
     */
    private String gender;
    private String locale;
    @SerializedName("facebook_email")
    private String facebookEmail;
    @SerializedName("facebook_id")
    private String facebookId;
    @SerializedName("facebook_timeline_link")
    private String facebookTimeLineLink;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;

    public void setFacebookToken(String facebookToken) {
        this.facebookToken = facebookToken;
    }

    public void setAgeMin(Integer ageMin) {
        this.ageMin = ageMin;
    }

    public void setAgeMax(Integer ageMax) {
        this.ageMax = ageMax;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setFacebookEmail(String facebookEmail) {
        this.facebookEmail = facebookEmail;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFacebookTimeLineLink(String facebookTimeLineLink) {
        this.facebookTimeLineLink = facebookTimeLineLink;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
