package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorResponse implements Serializable {

    /**
     * Primitive, so a body without the key gives 0 instead of a null that the callers' switch
     * would unbox and throw on.
     */
    @SerializedName("error_code")
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
