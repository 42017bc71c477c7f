/*
 * Groups three RecyclerView view holders for a ranking list: two near-identical row holders, one
 * for other users and one for the current user, and one for an interruption row with three text
 * lines. Each constructor looks up its child views by id once, when the row is inflated, so
 * binding code can set them through public fields without searching the view tree again. The
 * friend and self holders read the same ids and differ only in the class the photo view is cast
 * to, so each must be paired with a layout whose friend_photo view matches that class.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnorel.data.widget.AutoResizeTextView;
import com.elnorel.data.widget.CustomRoundImageView;
import com.elnorel.data.widget.QImageView;
import com.elnorel.data.widget.QTextView;
import com.elnorel.presentation.R;

public class RankingListAdapterHolders {

    /**
     * Private so the container is never instantiated; only its nested static classes are used.
     */
    private RankingListAdapterHolders(){
        //not called
    }

    @SuppressLint("ResourceType")
    public static class FriendViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView photoImageView;
        public ImageView selectedImageView;
        public TextView nameTextView;
        public View statusView;
        public QImageView  qPointsIconImageView;
        public QImageView  qStarsIconImageView;
        public QTextView qStarsTextView;
        public QTextView qPointsTextView;
        public ImageView favoriteIconView;
        public CheckBox favoriteCheckbox;
        public ToggleButton friendToggleButton;
        public RelativeLayout friendListLayout;
        public AutoResizeTextView rankNum;

        /**
         * Every lookup searches the given row view; an id missing from the layout leaves its field
         * null, and a view of another class under a matching id fails its cast with
         * ClassCastException while the holder is being built.
         */
        public FriendViewHolder(View itemView) {
            super(itemView);

            // Requires friend_photo to be a RoundedImageView in this layout, unlike the self row
            // below.
            photoImageView = (RoundedImageView)itemView.findViewById(R.id.friend_photo);
            selectedImageView=(ImageView)itemView.findViewById(R.id.friend_photo_selected);
            nameTextView = (TextView)itemView.findViewById(R.id.friend_name);
            statusView = itemView.findViewById(R.id.friend_status);
            qPointsIconImageView=(QImageView )itemView.findViewById(R.id.qpoints_icon);
            qStarsIconImageView=(QImageView )itemView.findViewById(R.id.qstars_icon);
            qStarsTextView=(QTextView) itemView.findViewById(R.id.qstars_text);
            qPointsTextView=(QTextView)itemView.findViewById(R.id.qpoints_text);
            favoriteIconView = (ImageView)itemView.findViewById(R.id.favorite_icon);
            favoriteCheckbox = (CheckBox)itemView.findViewById(R.id.favorite_checkbox);
            friendToggleButton = (ToggleButton)itemView.findViewById(R.id.friend_toggle);
            friendListLayout = (RelativeLayout) itemView.findViewById(R.id.friendlist_item_layout);
            rankNum=(AutoResizeTextView)itemView.findViewById(R.id.txtRankNum);

        }
    }
    @SuppressLint("ResourceType")
    public static class SelfViewHolder extends RecyclerView.ViewHolder {
        public CustomRoundImageView photoImageView;
        public ImageView selectedImageView;
        public TextView nameTextView;
        public View statusView;
        public QImageView  qPointsIconImageView;
        public QImageView  qStarsIconImageView;
        public QTextView qStarsTextView;
        public QTextView qPointsTextView;
        public ImageView favoriteIconView;
        public CheckBox favoriteCheckbox;
        public ToggleButton friendToggleButton;
        public RelativeLayout friendListLayout;
        public AutoResizeTextView rankNum;


        public SelfViewHolder(View v) {
            super(v);

            // Here friend_photo must be a CustomRoundImageView, so a layout made for
            // FriendViewHolder only fits this holder if its photo view is also a
            // CustomRoundImageView.
            photoImageView = (CustomRoundImageView)v.findViewById(R.id.friend_photo);
            selectedImageView=(ImageView)v.findViewById(R.id.friend_photo_selected);
            nameTextView = (TextView)v.findViewById(R.id.friend_name);
            statusView = v.findViewById(R.id.friend_status);
            qPointsIconImageView=(QImageView)v.findViewById(R.id.qpoints_icon);
            qStarsIconImageView=(QImageView)v.findViewById(R.id.qstars_icon);
            qStarsTextView=(QTextView)v.findViewById(R.id.qstars_text);
            qPointsTextView=(QTextView)v.findViewById(R.id.qpoints_text);
            favoriteIconView = (ImageView)v.findViewById(R.id.favorite_icon);
            favoriteCheckbox = (CheckBox)v.findViewById(R.id.favorite_checkbox);
            friendToggleButton = (ToggleButton)v.findViewById(R.id.friend_toggle);
            friendListLayout = (RelativeLayout) v.findViewById(R.id.friendlist_item_layout);
            rankNum=(AutoResizeTextView)v.findViewById(R.id.txtRankNum);

        }
    }
    @SuppressLint("ResourceType")
    public static class InterruptionViewHolder extends RecyclerView.ViewHolder {

        public TextView txtInterrupt, txtInterrupt2, txtInterrupt3;
        public RelativeLayout parent;

        public InterruptionViewHolder(View itemView) {
            super(itemView);

            txtInterrupt = (TextView) itemView.findViewById(R.id.txtInterrupt1);
            txtInterrupt2 = (TextView) itemView.findViewById(R.id.txtInterrupt2);
            txtInterrupt3 = (TextView) itemView.findViewById(R.id.txtInterrupt3);
            // Found through findViewById, which also matches itemView itself when the root carries
            // this id.
            parent = (RelativeLayout) itemView.findViewById(R.id.friendlist_item_interrupt);
        }
    }
}
