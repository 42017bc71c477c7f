/*
 * Connects UserGroupListAdapter to the annotated-adapter library. It checks for the binder
 * interface, inflates user_group_item for the single view type, and sends the bind to
 * ItemViewHolder's overload.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.elnorel.presentation.R;

public class UserGroupListAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Throws at once if the adapter cannot receive bind calls, rather than failing later at
        // the cast in onBindViewHolder.
        if (adapter instanceof UserGroupListAdapterBinder) {
            return;
        } else {
            throw new RuntimeException("The adapter class UserGroupListAdapter must implement the binder interface UserGroupListAdapterBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adaptern, ViewGroup parent, int viewType) {
        UserGroupListAdapter ad = (UserGroupListAdapter) adaptern;
        RecyclerView.ViewHolder vh = null;
        // The adapter's item field is 0, and getItemViewType always returns it, so the exception
        // branch is reached only for some other viewType.
        if (viewType == ad.item) {
            View view = ad.getInflater().inflate(R.layout.user_group_item, parent, false);
            vh = new UserGroupListAdapterHolders.ItemViewHolder(view);
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adaptern, RecyclerView.ViewHolder vh, int position) {
        UserGroupListAdapterBinder binder = (UserGroupListAdapterBinder) adaptern;

        // Only ItemViewHolder instances are created above, so this check routes every holder this
        // delegator built.
        if (vh instanceof UserGroupListAdapterHolders.ItemViewHolder) {
            binder.bindViewHolder((UserGroupListAdapterHolders.ItemViewHolder) vh, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the single view-type field on UserGroupListAdapter.
        return 1;
    }
}
