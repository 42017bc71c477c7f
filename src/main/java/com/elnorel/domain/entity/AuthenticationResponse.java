package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthenticationResponse implements Serializable {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * Primitive, so a missing JSON key reads as false; callers put it into a Bundle as a boolean.
     */
    @SerializedName("is_new_user")
    private boolean isNewUser;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean getIsNewUser() {
        return isNewUser;
    }
}
