/*
 * Connects TopicAdapter to the annotated-adapter library's RecyclerView callbacks. It checks that
 * the adapter implements TopicAdapterBinder, inflates a holder per view type, and sends each bind
 * to the overload that matches the holder's runtime class.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.elnorel.presentation.R;

public class TopicAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Fails fast with a RuntimeException when the adapter cannot receive bind calls.
        if (adapter instanceof TopicAdapterBinder) {
            return;
        } else {
            throw new RuntimeException("The adapter class TopicAdapter must implement the binder interface TopicAdapterBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adaptern, ViewGroup parent, int viewType) {
        TopicAdapter ad = (TopicAdapter) adaptern;
        RecyclerView.ViewHolder vh = null;
        // viewType comes from getItemViewType, which returns only topic (0) or fillerTopic (1).
        // Inflating with attachToRoot false leaves attaching the view to RecyclerView.
        if (viewType == ad.topic) {
            View view = ad.getInflater().inflate(R.layout.item_topic, parent, false);
            vh = new TopicAdapterHolders.TopicViewHolder(view);
        } else if (viewType == ad.fillerTopic) {
            View view = ad.getInflater().inflate(R.layout.item_topic_filler, parent, false);
            vh = new TopicAdapterHolders.FillerTopicViewHolder(view);
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adaptern, RecyclerView.ViewHolder vh, int position) {
        TopicAdapterBinder binder = (TopicAdapterBinder) adaptern;

        // The holder's class, not the position, selects the bind overload, so a holder always gets
        // the method written for its fields.
        if (vh instanceof TopicAdapterHolders.TopicViewHolder) {
            binder.bindViewHolder((TopicAdapterHolders.TopicViewHolder) vh, position);
        } else if (vh instanceof TopicAdapterHolders.FillerTopicViewHolder) {
            binder.bindViewHolder((TopicAdapterHolders.FillerTopicViewHolder) vh, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two view-type fields declared on TopicAdapter.
        return 2;
    }
}
