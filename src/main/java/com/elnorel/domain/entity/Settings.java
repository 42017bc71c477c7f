/*
 * A Serializable pair of user preferences, a sound toggle and a language code; only the language
 * getter adds any logic.
 */
package com.elnorel.domain.entity;

import java.io.Serializable;
import java.util.Locale;

public class Settings implements Serializable {

    private Boolean enableSounds;
    private String language;

    public Boolean getEnableSounds() {
        return enableSounds;
    }

    public void setEnableSounds(Boolean enableSounds) {
        this.enableSounds = enableSounds;
    }

    /**
     * A stored language is returned as set; only when none was set does the device locale supply
     * one, so an English-locale device yields "en".
     */
    public String getLanguage() {
        return language == null ? Locale.getDefault().getLanguage() : language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
