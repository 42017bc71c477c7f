/*
 * Connects RecyclerView's create and bind callbacks to SettingsAdapter's single row type. It
 * confirms that the adapter implements SettingsAdapterBinder, inflates adapter_sound_settings into
 * a SoundSettingViewHolder, and routes binding back to the adapter's bindViewHolder.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.elnorel.presentation.R;

public class SettingsAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Checked up front so that a missing binder fails with a clear message instead of a
        // ClassCastException inside onBindViewHolder.
        if (!(adapter instanceof SettingsAdapterBinder)) {
            throw new RuntimeException("The adapter class SettingsAdapter must implement the binder interface SettingsAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // Only the soundSetting view type exists.
        return 1;
    }


    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // The cast is needed to reach getInflater; passing any other adapter class throws
        // ClassCastException.
        SettingsAdapter ad = (SettingsAdapter) adapter;
        switch (viewType) {
            case SettingsAdapter.soundSetting:
                // attachToRoot is false because RecyclerView attaches the row itself; parent
                // supplies the layout parameters.
                View view= ad.getInflater().inflate(R.layout.adapter_sound_settings, parent, false);
                SettingsAdapterHolders.SoundSettingViewHolder vh = new SettingsAdapterHolders.SoundSettingViewHolder(view);
                return vh;
            default:
                // Any view type other than 0 is rejected, which matches getItemViewType, since it
                // only returns 0.
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }


    @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
        SettingsAdapterBinder binder = (SettingsAdapterBinder) adapter;

        // Dispatch is by holder class; a holder of any other class falls through to the exception
        // below.
        if (vh instanceof SettingsAdapterHolders.SoundSettingViewHolder) {
            binder.bindViewHolder((SettingsAdapterHolders.SoundSettingViewHolder) vh, position);
            return;
        }

        throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
    }
}
