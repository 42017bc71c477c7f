/*
 * A generic envelope for a server reply: Gson maps status_code to statusCode and data to a payload
 * of type K. The fields are protected, so subclasses can reach them directly, and nothing here
 * checks whether the code and the data match.
 */
package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response<K> implements Serializable {

    @SerializedName("status_code")
    protected Integer statusCode;

    @SerializedName("data")
    protected K data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public K getData() {
        return data;
    }

    public void setData(K data) {
        this.data = data;
    }
}
