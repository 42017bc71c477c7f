/*
 * Holds the view holder for friend rows: each holder looks up its eleven child views once by id
 * when created, so every later bind reuses these references instead of searching the view tree.
 * Field names and ids mirror the @ViewField list on the adapter's friend view type.
 */
package com.elnorel.presentation.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elnorel.data.widget.QImageView;
import com.elnorel.data.widget.QTextView;
import com.elnorel.presentation.R;

public class FriendsListAdapterHolders {
  /**
   * Private constructor: the class only serves as a namespace for the nested holder.
   */
  private FriendsListAdapterHolders() {}

  @SuppressLint("ResourceType") public static class FriendViewHolder
      extends RecyclerView.ViewHolder {
    public RoundedImageView photoImageView;
    public ImageView selectedImageView;
    public TextView nameTextView;
    public View statusView;
    public QImageView qPointsIconImageView;
    public QImageView qStarsIconImageView;
    public QTextView qStarsTextView;
    public QTextView qPointsTextView;
    public ImageView favoriteIconView;
    public CheckBox favoriteCheckbox;
    public ToggleButton friendToggleButton;

    /**
     * Casts assume item_friend declares each id with the matching widget type; a mismatch throws
     * ClassCastException at creation, and a missing id leaves the field null.
     */
    public FriendViewHolder(View itemView) {
      super(itemView);

      photoImageView = (RoundedImageView)itemView.findViewById(R.id.friend_photo);
      selectedImageView = (ImageView)itemView.findViewById(R.id.friend_photo_selected);
      nameTextView = (TextView)itemView.findViewById(R.id.friend_name);
      // Kept as a plain View because binding only sets its background.
      statusView = itemView.findViewById(R.id.friend_status);
      qPointsIconImageView = (QImageView)itemView.findViewById(R.id.qpoints_icon);
      qStarsIconImageView = (QImageView)itemView.findViewById(R.id.qstars_icon);
      qStarsTextView = (QTextView)itemView.findViewById(R.id.qstars_text);
      qPointsTextView = (QTextView)itemView.findViewById(R.id.qpoints_text);
      favoriteIconView = (ImageView)itemView.findViewById(R.id.favorite_icon);
      favoriteCheckbox = (CheckBox)itemView.findViewById(R.id.favorite_checkbox);
      friendToggleButton = (ToggleButton)itemView.findViewById(R.id.friend_toggle);
    }
  }
}
