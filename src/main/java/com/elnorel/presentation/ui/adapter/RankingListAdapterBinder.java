package com.elnorel.presentation.ui.adapter;

/**
 * Binder interface for the view types of RankingListAdapter.
 *
 * For each view type in the adapter (annotated with
 * @ViewType) there is a bindViewHolder method in
 * this interface.
 */
public interface RankingListAdapterBinder {

  /**
   * This method will be called whenever
   * the data shall be bound to widgets in the
   * Viewtype FriendViewHolder.class
   *
   * @param holder The Viewholder FriendViewHolder.class as you have
   *               annotated @ViewType in the adapter
   * @param position The position of the current item in the adapter backing up the list
   */
  void bindViewHolder(final RankingListAdapterHolders.FriendViewHolder holder, int position);

  /**
   * This method will be called whenever
   * the data shall be bound to widgets in the
   * Viewtype SelfViewHolder.class
   *
   * @param holder The Viewholder SelfViewHolder.class as you have
   *               annotated @ViewType in the adapter
   * @param position The position of the current item in the adapter backing up the list
   */
  void bindViewHolder(RankingListAdapterHolders.SelfViewHolder holder, int position);

  /**
   * This method will be called whenever
   * the data shall be bound to widgets in the
   * Viewtype InterruptionViewHolder.class
   *
   * @param holder The Viewholder InterruptionViewHolder.class as you have
   *               annotated @ViewType in the adapter
   * @param position The position of the current item in the adapter backing up the list
   */
  void bindViewHolder(RankingListAdapterHolders.InterruptionViewHolder holder, int position);
}
