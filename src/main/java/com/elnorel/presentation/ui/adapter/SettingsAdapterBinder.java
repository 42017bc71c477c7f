/*
 * Contract the delegator uses to hand the single settings row back to the adapter for binding.
 */
package com.elnorel.presentation.ui.adapter;

public interface SettingsAdapterBinder{

  void bindViewHolder(SettingsAdapterHolders.SoundSettingViewHolder vh,
      int position);
}
