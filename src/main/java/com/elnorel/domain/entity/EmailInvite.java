package com.elnorel.domain.entity;

import java.io.Serializable;

public class EmailInvite implements Serializable {

    /**
     * Request body only; the field name is the JSON key.
     */
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
