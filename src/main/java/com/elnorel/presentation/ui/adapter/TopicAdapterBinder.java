/*
 * Bind callbacks that the delegator calls on TopicAdapter, one overload per holder class.
 */
package com.elnorel.presentation.ui.adapter;

public interface TopicAdapterBinder {

    void bindViewHolder(TopicAdapterHolders.TopicViewHolder vh, int position);

    void bindViewHolder(TopicAdapterHolders.FillerTopicViewHolder vh, int position);

}
