/*
 * Shows a single settings row, revealing its sound toggle and language spinner according to which
 * label strings appear in the item list. Toggling sound writes the flag through
 * SettingsRepository. Choosing another language saves it, clears stored topics, switches the
 * resources locale and relaunches the app's launch activity. The constructor injects
 * PreferencesTopicRepository through the application's presentation component.
 * SettingsAdapterAdapterDelegator inflates adapter_sound_settings into a SoundSettingViewHolder
 * and calls bindViewHolder on it.
 */
package com.elnorel.presentation.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.widget.SwitchCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.elnorel.data.repository.PreferencesTopicRepository;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.data.widget.TopicSpinner;
import com.elnorel.domain.entity.Settings;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.fragment.SettingsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SettingsAdapter extends SupportAnnotatedAdapter
        implements SettingsAdapterBinder {
    private final Context context;
    private final SettingsRepository settingsRepository;
    private final ThemeWrapper themeWrapper;
    /**
     * One Settings instance is shared by both listeners. Each change mutates it and saves the
     * whole object, so sound and language edits accumulate on the same instance.
     */
    private final Settings settings;
    /**
     * Filled by the constructor's inject call, not passed in; it is used only when the language
     * actually changes.
     */
    @Inject
    PreferencesTopicRepository preferencesTopicRepository;

    /**
     * Label strings, not keys: each entry is compared to the text of enable_sounds or
     * select_language in the current locale, so the entries must be built from those same
     * resources.
     */
    List<String> settingsItems;

    /**
     * The fragment serves only to reach the application for injection, so it must already be
     * attached to an activity; otherwise getActivity returns null here.
     */
    public SettingsAdapter(SettingsFragment settingsFragment, Context context, Settings settings,
                           ThemeWrapper themeWrapper, SettingsRepository settingsRepository,
                           List<String> settingsItems) {
        super(context);
        this.context = context;
        this.settings = settings;
        this.themeWrapper = themeWrapper;
        this.settingsRepository = settingsRepository;
        this.settingsItems = settingsItems;
        ((QBApplication) settingsFragment.getActivity().getApplication()).getPresentationComponent().inject(this);
    }

    /**
     * One view type covers both sections; the listed ids match the fields that
     * SoundSettingViewHolder looks up.
     */
    @ViewType(layout = R.layout.adapter_sound_settings, views = {
            @ViewField(id = R.id.label_sounds, name = "labelTextView", type = TextView.class),
            @ViewField(id = R.id.toggle_sounds, name = "soundSwitch", type = SwitchCompat.class),
            @ViewField(id = R.id.label_language, name = "labelTextViewLanguage", type = TextView.class),
            @ViewField(id = R.id.spinner_sounds, name = "spinnerLanguage", type = TopicSpinner.class),
            @ViewField(id = R.id.settings_sounds, name = "settingsSounds", type = RelativeLayout.class),
            @ViewField(id = R.id.settings_language, name = "settingsLanguage", type = RelativeLayout.class)})
    public static final int soundSetting = 0;

    @Override
    public int getItemViewType(int position) {
        return soundSetting;
    }

    @Override
    public int getItemCount() {
        // Always one row, regardless of settingsItems; the list only decides which sections of
        // that row become visible.
        return 1;
    }

    /**
     * Swapping the list rebinds the one row, which can reveal further sections. Bind only ever
     * sets sections to VISIBLE, so a section already shown stays shown.
     */
    public void setSettingsItems(List<String> settingsItems) {
        this.settingsItems = settingsItems;
        this.notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(final SettingsAdapterHolders.SoundSettingViewHolder vh, int position) {
        if (settingsItems != null) {
            // Items that match neither label are ignored, and a duplicate label simply binds the
            // same section again.
            for (String settingItem : settingsItems) {
                if (settingItem.equals(context.getString(R.string.enable_sounds))) {
                    vh.settingsSounds.setVisibility(View.VISIBLE);
                    vh.labelTextView.setText(R.string.enable_sounds);
                    themeWrapper.apply(vh.labelTextView);
                    // The stored value is set before this bind attaches its listener, so loading
                    // it does not run this bind's save.
                    vh.soundSwitch.setChecked(settings.getEnableSounds());
                    vh.soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            settings.setEnableSounds(isChecked);
                            settingsRepository.setSettings(settings);
                        }
                    });
                } else if (settingItem.equals(context.getString(R.string.select_language))) {
                    vh.settingsLanguage.setVisibility(View.VISIBLE);
                    vh.labelTextViewLanguage.setText(R.string.select_language);
                    themeWrapper.apply(vh.labelTextViewLanguage);
                    // Language codes from supported_languages. The spinner shows their self-names
                    // in the same order, so a spinner position indexes this array directly.
                    final String[] arrayLanguages = context.getResources().getStringArray(R.array.supported_languages);
                    final ArrayList<String> arrayDisplayLanguage = new ArrayList<String>();
                    for (String arrayLanguage : arrayLanguages) {
                        Locale locale = new Locale(arrayLanguage);
                        arrayDisplayLanguage.add(locale.getDisplayLanguage(locale));
                    }
                    TopicSpinnerAdapter languageadapter = new TopicSpinnerAdapter(context,
                            arrayDisplayLanguage, themeWrapper);
                    vh.spinnerLanguage.setAdapter(languageadapter);
                    // Maps the saved code back to a position. For codes [en, fr] and a saved fr
                    // this selects 1; a code missing from the array gives -1.
                    vh.spinnerLanguage.setSelection(Arrays.asList(arrayLanguages).indexOf(settings.getLanguage()));
                    vh.spinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The spinner reports a selection when it is first laid out. Comparing
                            // with the saved code keeps that first callback, and any reselection
                            // of the current language, from restarting the app.
                            if (!settings.getLanguage().equals(arrayLanguages[position])) {
                                settings.setLanguage(arrayLanguages[position]);
                                settingsRepository.setSettings(settings);
                                // Stored topics are dropped on every real language change, before
                                // the locale switch and relaunch.
                                preferencesTopicRepository.clearTopics();
                                Locale myLocale = new Locale(arrayLanguages[position]);
                                Resources res = context.getResources();
                                DisplayMetrics dm = res.getDisplayMetrics();
                                Configuration conf = res.getConfiguration();
                                conf.locale = myLocale;
                                res.updateConfiguration(conf, dm);
                                // Relaunches the app's launch activity so its screens are created
                                // again under the new locale; the flag asks for the current task
                                // to be cleared.
                                Intent restart = context.getPackageManager().
                                        getLaunchIntentForPackage(context.getPackageName());
                                restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(restart);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    // Theme styling is applied after the spinner's adapter, selection and listener
                    // are set.
                    themeWrapper.apply(vh.spinnerLanguage);
                }
            }
        }
    }
}
