/*
 * Shows a settings screen as a themed list whose entries come from configuration.
 * configureSettingsItems turns a JSON string into labels for the sound and language options.
 * onCreateView builds the view once, reads the current settings and, when the current theme
 * arrives, attaches a SettingsAdapter over those labels. The settingsItems list is handed to the
 * adapter itself, and the repository must be injected before settings are read.
 */
package com.elnorel.presentation.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Settings;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.adapter.SettingsAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class SettingsFragment extends BaseFragment {
    public static final String SOUND = "Sound";
    public static final String LANGUAGE = "Language";
    SettingsAdapter adapter;
    Settings settings;
    @Inject
    SettingsRepository settingsRepository;
    @Bind(R.id.settigs_recycler_view)
    RecyclerView settingsRecyclerView;
    /**
     * Labels shown by the adapter. The list is filled by configureSettingsItems, which only
     * appends, so calling it twice lists each label twice.
     */
    List<String> settingsItems = new ArrayList<>();
    /**
     * Cached root view, kept across onCreateView calls so inflation, binding, theming and
     * configuration happen once per fragment instance.
     */
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs on every call and comes before the settingsRepository use below, which
        // needs the field set.
        getPresentationComponent().inject(this);
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_settings, container, false);
            ButterKnife.bind(this, mView);
            // Uses the preloaded background image when one exists, and otherwise applies the theme
            // without an image.
            if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
                QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
            } else {
                QuizzlerThemeUtils.applyThemeTo(this);
            }
            ConfigurationUtil.executeConfiguration(this);
        }
        // Settings are read again on each call, so a reused view still gets current values.
        settings = settingsRepository.getSettings();
        getCurrentTheme().subscribe(new Subscriber<Theme>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Theme theme) {
                // The layout manager and adapter are set only once a theme is emitted.
                settingsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter = new SettingsAdapter(SettingsFragment.this, getActivity(), settings, new ThemeWrapper(theme), settingsRepository, settingsItems);
                settingsRecyclerView.setAdapter(adapter);
            }
        });
        return mView;
    }

    @Config(type = String.class, value = "MODULE_SETTINGS_ITEMS")
    public void configureSettingsItems(Configuration configuration, String settingsItemsString) {
        // Gson maps the JSON key "items" to the private field. For {"items":["Language","Sound"]}
        // the list gets the enable_sounds label and then the select_language label, because the
        // order follows these checks, not the input.
        SettingsConfiguration settingsConfiguration = new Gson().fromJson(settingsItemsString, SettingsConfiguration.class);
        if (settingsConfiguration.getSettingsItems().contains(SOUND)) {
            settingsItems.add(getString(R.string.enable_sounds));
        }
        if (settingsConfiguration.getSettingsItems().contains(LANGUAGE)) {
            settingsItems.add(getString(R.string.select_language));
        }
    }

    /**
     * Target type for Gson. The constructor's empty list means JSON without an items key yields no
     * entries.
     */
    public static class SettingsConfiguration implements Serializable {
        public SettingsConfiguration() {
            items = new ArrayList<>();
        }

        private List<String> items;

        public List<String> getSettingsItems() {
            return items;
        }

        public void setSettingsItems(List<String> items) {
            this.items = items;
        }
    }
}
