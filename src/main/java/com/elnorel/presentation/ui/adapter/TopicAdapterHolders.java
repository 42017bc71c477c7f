/*
 * Holds the two holder classes TopicAdapter's delegator creates. TopicViewHolder caches the image,
 * title and parent views that the topic bind fills in. FillerTopicViewHolder keeps only its item
 * view.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnorel.data.widget.DashboardTopicLinearLayout;
import com.elnorel.presentation.R;

public class TopicAdapterHolders {

    /**
     * The private constructor keeps this a grouping class only.
     */
    private TopicAdapterHolders() {
    }

    @SuppressLint("ResourceType")
    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView topicImageView;
        public TextView topicTitleTextView;
        public DashboardTopicLinearLayout parent;

        /**
         * The lookups run once, when RecyclerView asks for a new holder. A recycled holder reuses
         * these references.
         */
        public TopicViewHolder(View itemView) {
            super(itemView);
            topicImageView = (RoundedImageView) itemView.findViewById(R.id.topic_image);
            topicTitleTextView = (TextView) itemView.findViewById(R.id.topic_title);
            parent = (DashboardTopicLinearLayout) itemView.findViewById(R.id.item_parent);
        }
    }

    @SuppressLint("ResourceType")
    public static class FillerTopicViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filler rows have nothing to bind, so no child views are looked up.
         */
        public FillerTopicViewHolder(View itemView) {
            super(itemView);
        }
    }
}
