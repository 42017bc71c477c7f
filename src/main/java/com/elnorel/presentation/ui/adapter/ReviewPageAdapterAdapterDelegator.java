/*
 * Connects the annotated adapter library to ReviewPageAdapter. It reports one view type and checks
 * that the adapter implements ReviewPageAdapterBinder. For type 0 it inflates layout_item_review
 * into the matching holder, and it forwards binding to the adapter's bindViewHolder. Any other
 * view type or holder class throws IllegalArgumentException, so adding a type means extending both
 * the switch and the instanceof check.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.elnorel.presentation.R;

public class ReviewPageAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {


    @Override public int getViewTypeCount() {
        return 1;
    }

    /**
     * Throws RuntimeException when the adapter lacks the binder interface, before the binding cast
     * below can fail.
     */
    @Override public void checkBinderInterfaceImplemented( SupportAnnotatedAdapter adapter ) {
        if( !(adapter instanceof ReviewPageAdapterBinder ) ) {
            throw new RuntimeException( "The adapter class ReviewPageAdapter must implement the binder interface ReviewPageAdapterBinder " );
        }
    }

    @SuppressLint("ResourceType")
    @Override public RecyclerView.ViewHolder onCreateViewHolder( SupportAnnotatedAdapter parent, ViewGroup vg, int viewType ) {
        // The cast assumes this delegator is only ever given a ReviewPageAdapter.
        ReviewPageAdapter adapter = (ReviewPageAdapter) parent;
        switch( viewType ) {
            case 0:
                View itemReviewLayoutView =
                        adapter.getInflater().inflate( R.layout.layout_item_review, vg, false );
                ReviewPageAdapterHolders.ItemReviewLayoutViewHolder
                        itemReviewLayoutViewHolder =
                        new ReviewPageAdapterHolders.ItemReviewLayoutViewHolder(itemReviewLayoutView);
                return itemReviewLayoutViewHolder;
            default:
                throw new IllegalArgumentException( "Unknown view type " + viewType );
        }
    }

    @Override public void onBindViewHolder( SupportAnnotatedAdapter parent, RecyclerView.ViewHolder viewholder,
            int position ) {
        // Casts to the binder interface, so any adapter implementing it can be bound, not only
        // ReviewPageAdapter.
        ReviewPageAdapterBinder adapter = (ReviewPageAdapterBinder) parent;

        if(viewholder instanceof ReviewPageAdapterHolders.ItemReviewLayoutViewHolder) {
            adapter.bindViewHolder((ReviewPageAdapterHolders.ItemReviewLayoutViewHolder)viewholder,
                    position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class "+viewholder.toString());
        }
    }


}
