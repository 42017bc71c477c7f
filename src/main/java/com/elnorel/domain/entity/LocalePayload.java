package com.elnorel.domain.entity;

import java.io.Serializable;

public class LocalePayload implements Serializable {

    /**
     * Request body only; the field name is the JSON key.
     */
    private String locale;

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
