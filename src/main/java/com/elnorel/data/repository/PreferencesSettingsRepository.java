/*
 * Persists one Settings object as a JSON string under a fixed preferences key, using a fresh Gson
 * for each read and write.
 */
package com.elnorel.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.elnorel.domain.entity.Settings;
import com.elnorel.domain.repository.SettingsRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link SettingsRepository} implementation that manages storing and retrieving
 * {@link Settings} objects using {@link SharedPreferences}.
 */
@Singleton
public class PreferencesSettingsRepository implements SettingsRepository {
    private final SharedPreferences sharedPreferences;

    @Inject
    public PreferencesSettingsRepository(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public Settings getSettings() {
        // With nothing stored the string is null, and Gson turns a null string into a null result,
        // so callers get null rather than a default Settings.
        String settingsJson = sharedPreferences.getString(getTag(), null);
        return new Gson().fromJson(settingsJson, Settings.class);
    }

    @Override
    public void setSettings(Settings settings) {
        // commit writes synchronously on the calling thread before this method returns.
        sharedPreferences.edit().putString(getTag(), new Gson().toJson(settings)).commit();
    }

    private String getTag() {
        return "settings";
    }
}
