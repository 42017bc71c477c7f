/*
 * Callback the delegator uses to bind each review card at a position.
 */
package com.elnorel.presentation.ui.adapter;

public interface ReviewPageAdapterBinder {

    void bindViewHolder( ReviewPageAdapterHolders.ItemReviewLayoutViewHolder itemReviewLayoutViewHolder,
            int position );

}
