/*
 * Bind callback that the delegator calls for each user-group row.
 */
package com.elnorel.presentation.ui.adapter;

public interface UserGroupListAdapterBinder {

    void bindViewHolder(UserGroupListAdapterHolders.ItemViewHolder vh, int position);

}
