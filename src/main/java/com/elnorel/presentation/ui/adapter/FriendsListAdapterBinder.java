/*
 * Binding contract the delegator calls per row; FriendsListAdapter implements it.
 */
package com.elnorel.presentation.ui.adapter;

public interface FriendsListAdapterBinder {
  void bindViewHolder(FriendsListAdapterHolders.FriendViewHolder vh, int position);
}
