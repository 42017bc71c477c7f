/*
 * Connects RecyclerView's create and bind callbacks to SelectLanguageAdapter's single row type. It
 * first confirms that the adapter implements SelectLanguageAdapterBinder. It then inflates
 * item_select_language into a LanguageViewHolder and hands binding back to the adapter's
 * bindViewHolder.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.elnorel.presentation.R;

public class SelectLanguageAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Checked up front so that a missing binder fails with a clear message instead of a
        // ClassCastException later in onBindViewHolder.
        if (!(adapter instanceof SelectLanguageAdapterBinder)) {
            throw new RuntimeException("The adapter class SelectLanguageAdapter must implement the binder interface SelectLanguageAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // Only the language view type exists.
        return 1;
    }


    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // The cast is needed to reach getInflater; any other adapter class throws
        // ClassCastException here.
        SelectLanguageAdapter ad = (SelectLanguageAdapter) adapter;
        switch (viewType) {
            case SelectLanguageAdapter.language:
                // attachToRoot is false because RecyclerView attaches the row itself; parent is
                // still passed so that its layout parameters apply.
                View view= ad.getInflater().inflate(R.layout.item_select_language, parent, false);
                SelectLanguageAdapterHolders.LanguageViewHolder vh = new SelectLanguageAdapterHolders.LanguageViewHolder(view);
                return vh;
            default:
                // Any view type other than 0 is rejected, which matches getItemViewType, since it
                // only returns 0.
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }


    @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
        SelectLanguageAdapterBinder binder = (SelectLanguageAdapterBinder) adapter;

        // Dispatch is by holder class, so a holder of any other class falls through to the
        // exception below.
        if (vh instanceof SelectLanguageAdapterHolders.LanguageViewHolder) {
            binder.bindViewHolder((SelectLanguageAdapterHolders.LanguageViewHolder) vh, position);
            return;
        }

        throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
    }
}
