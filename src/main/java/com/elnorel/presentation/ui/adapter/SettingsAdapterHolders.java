/*
 * Holds every view of the settings row, each looked up once per inflated row. SettingsAdapter
 * toggles the two section containers and binds the switch and spinner through these fields.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorel.data.widget.TopicSpinner;
import com.elnorel.presentation.R;

public class SettingsAdapterHolders {

  private SettingsAdapterHolders() {}

  @SuppressLint("ResourceType")
  public static class SoundSettingViewHolder extends RecyclerView.ViewHolder{

    public TextView labelTextView;
    public SwitchCompat soundSwitch;
    public TextView labelTextViewLanguage;
    /**
     * Looked up under the id spinner_sounds, the same id that SettingsAdapter's view-type
     * annotation gives spinnerLanguage; both must change together.
     */
    public TopicSpinner spinnerLanguage;
    /**
     * The containers of the sound and language sections; SettingsAdapter makes each visible when
     * its label is in the item list.
     */
    public RelativeLayout settingsSounds;
    public RelativeLayout settingsLanguage;

    public SoundSettingViewHolder(View view) {
      super(view);
      labelTextView=(TextView) view.findViewById(R.id.label_sounds);
      soundSwitch=(SwitchCompat) view.findViewById(R.id.toggle_sounds);
      labelTextViewLanguage=(TextView) view.findViewById(R.id.label_language);
      spinnerLanguage=(TopicSpinner) view.findViewById(R.id.spinner_sounds);
      settingsSounds=(RelativeLayout) view.findViewById(R.id.settings_sounds);
      settingsLanguage=(RelativeLayout) view.findViewById(R.id.settings_language);
    }
  }

}
