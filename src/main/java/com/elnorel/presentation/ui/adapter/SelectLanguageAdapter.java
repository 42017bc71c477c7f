/*
 * Lists language codes as rows that each show the language's name written in that language.
 * Tapping a row saves the code to the settings, switches the locale of the app's resources and
 * moves the authentication activity on to login. The adapter owns the code list.
 * SelectLanguageAdapterAdapterDelegator inflates each row into a LanguageViewHolder and calls
 * bindViewHolder, which styles the row through ThemeWrapper and installs the click handler.
 * setLanguageItems swaps the list and redraws every row.
 */
package com.elnorel.presentation.ui.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.domain.entity.Settings;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.AuthenActivity;

import java.util.List;
import java.util.Locale;

public class SelectLanguageAdapter extends SupportAnnotatedAdapter
        implements SelectLanguageAdapterBinder {
    private final Context context;
    private AuthenActivity authenActivity;
    private final SettingsRepository settingsRepository;
    private ThemeWrapper themeWrapper;

    /**
     * Language codes, one row each, passed straight to Locale. This list must not be null when the
     * list is measured, because getItemCount calls size on it without a check; bindViewHolder, by
     * contrast, skips binding when it is null.
     */
    List<String> languageItems;

    public SelectLanguageAdapter(Context context, ThemeWrapper themeWrapper, AuthenActivity authenActivity,
                                 SettingsRepository settingsRepository, List<String> languageItems) {
        super(context);
        this.context = context;
        this.themeWrapper = themeWrapper;
        this.authenActivity = authenActivity;
        this.settingsRepository = settingsRepository;
        this.languageItems = languageItems;
    }

    /**
     * The only view type, with value 0. The layout and view id here match what the delegator
     * inflates and what LanguageViewHolder looks up.
     */
    @ViewType(layout = R.layout.item_select_language,
            views = @ViewField(id = R.id.item_language_name, name = "itemLanguageName", type = TextView.class))
    public static final int language = 0;

    @Override
    public int getItemViewType(int position) {
        return language;
    }

    @Override
    public int getItemCount() {
        return languageItems.size();
    }

    /**
     * Replaces the list reference rather than its contents and redraws every row, because no
     * finer-grained change is reported.
     */
    public void setLanguageItems(List<String> languageItems) {
        this.languageItems = languageItems;
        this.notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(final SelectLanguageAdapterHolders.LanguageViewHolder vh, final int position) {
        if (languageItems != null) {
            // The code also serves as the display locale, so a code "de" renders as "Deutsch"
            // whatever language the UI currently uses.
            final Locale locale = new Locale(languageItems.get(position));
            themeWrapper.apply(vh.itemLanguageName);
            vh.itemLanguageName.setText(locale.getDisplayLanguage(locale));
            vh.itemLanguageName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads, updates and writes back the whole Settings object, so only the
                    // language field changes.
                    Settings settings = settingsRepository.getSettings();
                    settings.setLanguage(languageItems.get(position));
                    settingsRepository.setSettings(settings);
                    Locale myLocale = new Locale(languageItems.get(position));
                    // Sets the locale on the context's Resources before proceedToLogin runs, so
                    // strings loaded afterwards resolve in the chosen language.
                    Resources res = context.getResources();
                    DisplayMetrics dm = res.getDisplayMetrics();
                    Configuration conf = res.getConfiguration();
                    conf.locale = myLocale;
                    res.updateConfiguration(conf, dm);
                    authenActivity.proceedToLogin();
                }
            });
        }
    }
}
