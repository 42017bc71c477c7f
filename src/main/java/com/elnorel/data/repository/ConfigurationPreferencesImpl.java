/*
 * Persists a list of Configuration objects as one JSON array string under a fixed
 * SharedPreferences key and reads it back. Both directions use a lenient Gson instance built fresh
 * on each call. Writing replaces the whole stored list rather than merging with it.
 */
package com.elnorel.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.repository.ConfigurationPreferences;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConfigurationPreferencesImpl implements ConfigurationPreferences {

  private final SharedPreferences sharedPreferences;

  @Inject public ConfigurationPreferencesImpl(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public void setConfigurations(List<Configuration> configurations) {
    // The list is converted to an array so it serializes as a JSON array, matching the
    // Configuration[] type used when reading.
    sharedPreferences.edit().putString(getTag(), getGson().toJson(configurations.toArray())).commit();
  }

  @Override public List<Configuration> getConfigurations() {
    // If nothing is stored, the default "[]" parses to an empty array and an empty list is
    // returned. Arrays.asList gives a fixed-size list backed by that array, so adding to it fails.
    return Arrays.asList(getGson().fromJson(sharedPreferences.getString(getTag(), "[]"), Configuration[].class));
  }

  private Gson getGson() {
    return new GsonBuilder()
        .setLenient()
        .create();
  }

  private String getTag() {
    return "configurations";
  }
}
