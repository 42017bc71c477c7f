/*
 * Keeps four separate topic lists in SharedPreferences, each stored as a JSON array under its own
 * key by a Gson with one shared date pattern. Setters replace a whole list, readers rebuild the
 * whole list, and the readers never return null. Writes use apply, so memory updates at once while
 * the disk write happens in the background. The regular and special InformationTopic lists use
 * different keys and never overwrite each other.
 */
package com.elnorel.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.elnorel.domain.entity.InformationTopic;
import com.elnorel.domain.entity.SpecialTopic;
import com.elnorel.domain.entity.Topic;
import com.elnorel.domain.repository.TopicRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link TopicRepository} implementation that manages storing and retrieving
 * {@link Topic} objects using {@link SharedPreferences}.
 */
@Singleton
public class PreferencesTopicRepository implements TopicRepository {
    private final Context context;

    private final SharedPreferences sharedPreferences;

    @Inject
    public PreferencesTopicRepository(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void setSpecialTopics(List<SpecialTopic> topics) {
        // Writing null stores the JSON text null, which the matching getter turns back into an
        // empty list.
        sharedPreferences.edit().putString(getDefaultSpecialTopicTag(), createGson().toJson(topics)).apply();
    }

    @Override
    public void setGameTopics(List<Topic> topics) {
        sharedPreferences.edit().putString(getDefaultTopicTag(), createGson().toJson(topics)).apply();
    }

    @Override
    public void setInformationTopics(List<InformationTopic> topics) {
        sharedPreferences.edit().putString(getDefaultInformationTopicTag(), createGson().toJson(topics)).apply();
    }

    @Override
    public void setSpecialInformationTopics(List<InformationTopic> topics) {
        sharedPreferences.edit().putString(getSpecialInformationTopicTag(), createGson().toJson(topics)).apply();
    }

    @Override
    public List<Topic> getGameTopics() {
        // The "[]" default makes a missing key parse to an empty list, and the anonymous TypeToken
        // keeps the element type, so entries come back as Topic objects instead of generic maps.
        List<Topic> topics = createGson().fromJson(
                sharedPreferences.getString(getDefaultTopicTag(), "[]"), new TypeToken<List<Topic>>() {
                }.getType());

        // Gson returns null when the stored text is the JSON literal null, for example after
        // setGameTopics(null), so this guard still yields an empty list.
        if (topics == null)
            topics = new ArrayList<>();

        return topics;
    }

    @Override
    public List<SpecialTopic> getSpecialTopics() {
        List<SpecialTopic> topics = createGson().fromJson(
                sharedPreferences.getString(getDefaultSpecialTopicTag(), "[]"),
                new TypeToken<List<SpecialTopic>>() {
                }.getType());

        if (topics == null)
            topics = new ArrayList<>();

        return topics;
    }

    @Override
    public List<InformationTopic> getInformationTopics() {
        List<InformationTopic> topics = createGson().fromJson(
                sharedPreferences.getString(getDefaultInformationTopicTag(), "[]"),
                new TypeToken<List<InformationTopic>>() {
                }.getType());
        if (topics == null) {
            topics = new ArrayList<>();
        }
        return topics;
    }

    @Override
    public List<InformationTopic> getSpecialInformationTopics() {
        List<InformationTopic> topics = createGson().fromJson(
                sharedPreferences.getString(getSpecialInformationTopicTag(), "[]"),
                new TypeToken<List<InformationTopic>>() {
                }.getType());
        if (topics == null) {
            topics = new ArrayList<>();
        }
        return topics;
    }

    /**
     * A new Gson is built for each call, and both directions use this date pattern. Date fields
     * survive a round trip only while the writer and the reader agree on the pattern, so changing
     * it would stop lists stored earlier from parsing.
     */
    private Gson createGson() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    /**
     * Each key is removed through its own editor and apply, and afterwards every getter falls back
     * to its "[]" default and returns an empty list.
     */
    public void clearTopics() {
        sharedPreferences.edit().remove(getDefaultTopicTag()).apply();
        sharedPreferences.edit().remove(getDefaultSpecialTopicTag()).apply();
        sharedPreferences.edit().remove(getDefaultInformationTopicTag()).apply();
        sharedPreferences.edit().remove(getSpecialInformationTopicTag()).apply();
    }

    private String getDefaultTopicTag() {
        return "game_topic";
    }

    private String getDefaultInformationTopicTag() {
        return "game_i_topic";
    }

    private String getDefaultSpecialTopicTag() {
        return "special_topic";
    }

    private String getSpecialInformationTopicTag() {
        return "special_i_topic";
    }
}
