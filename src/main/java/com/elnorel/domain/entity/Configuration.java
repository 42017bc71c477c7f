package com.elnorel.domain.entity;

import java.io.Serializable;

public class Configuration implements Serializable {

    /**
     * value must stay a String: ConfigurationUtil passes it by reflection to @Config methods whose
     * second parameter is a String.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
