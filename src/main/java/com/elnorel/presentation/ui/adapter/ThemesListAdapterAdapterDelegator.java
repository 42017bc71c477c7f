/*
 * Connects RecyclerView's create and bind callbacks to ThemesListAdapter's single row type. It
 * confirms that the adapter implements ThemesListAdapterBinder, inflates theme_item into a
 * ThemeItemViewHolder, and returns binding to the adapter's bindViewHolder.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.elnorel.presentation.R;

public class ThemesListAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Checked up front so that a missing binder fails with a clear message instead of a
        // ClassCastException inside onBindViewHolder.
        if (!(adapter instanceof ThemesListAdapterBinder)) {
            throw new RuntimeException("The adapter class ThemesListAdapter must implement the binder interface ThemesListAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // Only the themeItem view type exists.
        return 1;
    }


    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // The cast is needed to reach getInflater; passing any other adapter class throws
        // ClassCastException.
        ThemesListAdapter ad = (ThemesListAdapter) adapter;
        switch (viewType) {
            case ThemesListAdapter.themeItem:
                // attachToRoot is false because RecyclerView attaches the row itself; parent
                // supplies the layout parameters.
                View view= ad.getInflater().inflate(R.layout.theme_item, parent, false);
                ThemesListAdapterHolders.ThemeItemViewHolder vh = new ThemesListAdapterHolders.ThemeItemViewHolder(view);
                return vh;
            default:
                // Any view type other than 0 is rejected, which matches getItemViewType, since it
                // only returns 0.
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }


    @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
        ThemesListAdapterBinder binder = (ThemesListAdapterBinder) adapter;

        // Dispatch is by holder class; a holder of any other class falls through to the exception
        // below.
        if (vh instanceof ThemesListAdapterHolders.ThemeItemViewHolder) {
            binder.bindViewHolder((ThemesListAdapterHolders.ThemeItemViewHolder) vh, position);
            return;
        }

        throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
    }
}
