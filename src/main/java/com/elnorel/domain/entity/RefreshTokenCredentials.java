/*
 * Write-only: callers fill the four fields through setters and Gson writes them as the JSON body.
 * It is its own class rather than a Credential subclass, so none of Credential's other fields,
 * such as username and password, are sent.
 */
package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the OAuth refresh request, grant type "refresh_token". Keys as in Credential.
 */
public class RefreshTokenCredentials implements Serializable {

    @SerializedName("grant_type")
    private String grantType;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("client_secret")
    private String clientSecret;
    @SerializedName("refresh_token")
    private String refreshToken;

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
