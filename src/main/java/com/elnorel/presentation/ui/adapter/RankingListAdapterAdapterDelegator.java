package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.elnorel.presentation.R;

/**
 * Creates and binds holders for RankingListAdapter, routing by view type on creation and by holder
 * class on binding.
 */
public class RankingListAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

    /**
     * Checks if the adapter implements the binder interface
     * RankingListAdapterBinder.
     *
     * @param adapter The adapter
     */
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Fails at setup with a clear message instead of a ClassCastException at the first bind.
        if(!(adapter instanceof RankingListAdapterBinder)) {
            throw new RuntimeException("The adapter class RankingListAdapter must implement the binder interface RankingListAdapterBinder ");
        }
    }

    /**
     * @return The total number of view types
     */
    @Override
    public int getViewTypeCount() {
        // Must equal the number of @ViewType fields: friend, self and interruption.
        return 3;
    }

    /**
     * This method implements the ViewHolder pattern
     *
     * @param adapter The instance of the adapter
     * @param parent The parent view
     * @param viewType The view type (e.g. similar to java enum values)
     * @return A ViewHolder object
     */
    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        RankingListAdapter ad = (RankingListAdapter) adapter;
        // Compares against the adapter's fields, so any value getItemViewType can return must
        // match one of them. Any other value throws.
        if(viewType == ad.friend) {
            View v = ad.getInflater().inflate(R.layout.item_friend, parent, false);
            vh = new RankingListAdapterHolders.FriendViewHolder(v);
        } else if(viewType == ad.self) {
            View v = ad.getInflater().inflate(R.layout.item_self, parent, false);
            vh = new RankingListAdapterHolders.SelfViewHolder(v);
        } else if(viewType == ad.interruption) {
            View v = ad.getInflater().inflate(R.layout.item_interrupt, parent, false);
            vh = new RankingListAdapterHolders.InterruptionViewHolder(v);
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }

        return vh;
    }

    /**
     * Binds the data to the ViewHolder (the contents of the widgets)
     *
     * @param adapter The instance of the adapter
     * @param holder The view holder
     * @param position The position of the current item
     */
    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        RankingListAdapterBinder adapterInterface = (RankingListAdapterBinder) adapter;

        // Each holder class maps to one binder overload. An unknown holder throws instead of
        // leaving the row unbound.
        if(holder instanceof RankingListAdapterHolders.FriendViewHolder) {
            adapterInterface.bindViewHolder((RankingListAdapterHolders.FriendViewHolder) holder, position);
        } else if(holder instanceof RankingListAdapterHolders.SelfViewHolder) {
            adapterInterface.bindViewHolder((RankingListAdapterHolders.SelfViewHolder) holder, position);
        } else if(holder instanceof RankingListAdapterHolders.InterruptionViewHolder) {
            adapterInterface.bindViewHolder((RankingListAdapterHolders.InterruptionViewHolder) holder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class "+holder.toString());
        }
    }
}
