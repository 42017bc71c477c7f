package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

public class EasyCredentials extends Credential {

    @SerializedName("device_id")
    private String deviceId;
    /**
     * Written as "male" or "female" through Profile.Gender's SerializedName values, the same
     * strings FacebookCredential sends.
     */
    private Profile.Gender gender;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGender(Profile.Gender gender) {
        this.gender = gender;
    }
}
