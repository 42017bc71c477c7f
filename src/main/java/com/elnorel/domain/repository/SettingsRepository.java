/*
 * Synchronous getter and setter for a single Settings object.
 */
package com.elnorel.domain.repository;

import com.elnorel.domain.entity.Settings;

public interface SettingsRepository {

    Settings getSettings();

    void setSettings(Settings settings);
}
