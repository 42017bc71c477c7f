/*
 * Connects the annotated-adapter library to FriendsListAdapter: it checks that the adapter
 * implements the binder interface, inflates item_friend rows into FriendViewHolder for view type
 * 0, and forwards binding to the adapter's bindViewHolder. Any other view type or holder class
 * throws.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.elnorel.presentation.R;

public class FriendsListAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof FriendsListAdapterBinder)) {
      throw new RuntimeException(
          "The adapter class FriendsListAdapter must implement the binder interface "
              + "FriendsListAdapterBinder ");
    }
  }

  /**
   * One type, matching getItemViewType, which returns 0 for every position.
   */
  @Override public int getViewTypeCount() {
    return 1;
  }

  @SuppressLint("ResourceType") @Override public RecyclerView.ViewHolder onCreateViewHolder(
      SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    // Cast to FriendsListAdapter to inflate through its getInflater.
    final FriendsListAdapter ad = (FriendsListAdapter) adapter;

    switch (viewType) {
      case 0: {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = ad.getInflater().inflate(R.layout.item_friend, parent, false);
        final FriendsListAdapterHolders.FriendViewHolder vh =
            new FriendsListAdapterHolders.FriendViewHolder(view);

        return vh;
      }
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter,
      RecyclerView.ViewHolder vh, int position) {
    // The cast holds once checkBinderInterfaceImplemented has passed.
    FriendsListAdapterBinder binder = (FriendsListAdapterBinder) adapter;

    if (vh instanceof FriendsListAdapterHolders.FriendViewHolder) {
      binder.bindViewHolder((FriendsListAdapterHolders.FriendViewHolder) vh, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class "
          + vh.toString());
    }
  }
}
