/*
 * Caches the name TextView of a user-group row, so binding sets the text without a lookup each
 * time.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnorel.presentation.R;

public class UserGroupListAdapterHolders {

    private UserGroupListAdapterHolders() {
    }

    @SuppressLint("ResourceType")
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        /**
         * text is null if user_group_item has no text_name view.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text_name);
        }
    }
}
