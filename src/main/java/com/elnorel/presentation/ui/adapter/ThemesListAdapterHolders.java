/*
 * Holds view holders for a themes list. ThemeItemViewHolder finds the image, title, parent layout
 * and checkmark views once, when its item view is built, so binding code can use the fields
 * instead of searching the view tree on every bind.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnorel.data.widget.DashboardTopicLinearLayout;
import com.elnorel.presentation.R;

public class ThemesListAdapterHolders {

    /**
     * The constructor is private, so the class is never instantiated and serves only to group the
     * nested holder.
     */
    private ThemesListAdapterHolders() {
    }

    @SuppressLint("ResourceType")
    public static class ThemeItemViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView themeImageView;
        public TextView themeTitleTextView;
        public DashboardTopicLinearLayout parent;
        public ImageView checkmarkIcon;
        /**
         * findViewById returns null for an id the inflated layout lacks. A view with the id but a
         * different class makes the cast throw ClassCastException.
         */
        public ThemeItemViewHolder(View itemView) {
            super(itemView);
            themeImageView = (RoundedImageView) itemView.findViewById(R.id.topic_image);
            themeTitleTextView = (TextView) itemView.findViewById(R.id.topic_title);
            parent = (DashboardTopicLinearLayout) itemView.findViewById(R.id.item_parent);
            checkmarkIcon = (ImageView) itemView.findViewById(R.id.checkmarkIcon);
        }
    }
}
