/*
 * Feeds a RecyclerView with a ranked list of profiles and picks one of three row layouts for each
 * entry: a separator row for RankingFragment.InterruptItemProfile entries, a row for the signed-in
 * user, and a row for everyone else. The annotated-adapter delegator inflates the layout that
 * matches the int from getItemViewType, then calls the bindViewHolder overload for that holder
 * class. Friend rows hold the interactive parts. A favorite checkbox and a friend toggle call the
 * API, and on success they post an update to the shared friends list and rebind that row. A row
 * tap moves the single selection kept in selectedFriend. An avatar tap opens RankingProfileDialog
 * with this adapter as its callback, after storing the tapped profile and position for the dialog
 * getters to return.
 */
package com.elnorel.presentation.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elnorel.data.net.API;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.data.widget.AutoResizeTextView;
import com.elnorel.data.widget.CustomRoundImageView;
import com.elnorel.data.widget.QImageView;
import com.elnorel.data.widget.QTextView;
import com.elnorel.data.widget.RankingCurrentUserLayout;
import com.elnorel.data.widget.RankingNumberTextView;
import com.elnorel.data.widget.RankingUsernameTextView;
import com.elnorel.domain.entity.FriendRequest;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.fragment.RankingFragment;
import com.elnorel.presentation.ui.fragment.RankingProfileDialog;
import com.elnorel.presentation.util.GlideCacheUrlUtil;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements the binder interface so the delegator can dispatch to the three bindViewHolder
 * overloads. It also implements the dialog callback, so a RankingProfileDialog opened from an
 * avatar can ask for the tapped profile and report a start-game choice.
 */
public class RankingListAdapter extends SupportAnnotatedAdapter implements RankingListAdapterBinder, RankingProfileDialog.QRankingDialogCallback {

    /**
     * Receives the profile whose avatar opened the ranking dialog, when the user chooses to start
     * a game from that dialog.
     */
    public interface OnProfileDialogStartGame {
        void onDialogStartGame(Profile profile);
    }

    /**Listener of profile dialog to call starting game*/
    public OnProfileDialogStartGame onProfileDialogStartGame;
    /**Listener set function*/
    public void setOnProfileDialogStartGameListener(OnProfileDialogStartGame onClick){
        onProfileDialogStartGame = onClick;
    }

    /**
     * These dialog callback getters return the profile and position stored by the most recent
     * avatar tap, plus the settings passed to the constructor. The stored pair keeps its value
     * until another avatar tap overwrites it.
     */
    @Override
    public Profile getProfile() {
        return itemProfile;
    }
    @Override
    public int getPosition() {
        return itemPosition;
    }
    @Override
    public GenderImagePreloaderManager getPreloaderManager() {
        return genderImagePreloaderManager;
    }
    @Override
    public boolean qPointsEnabled() {
        return qPointsEnabled;
    }
    @Override
    public boolean qStarsEnabled() {
        return qStarsEnabled;
    }
    @Override
    public String qPointsIconUrl() {
        return qPointsIconUrl;
    }
    @Override
    public String qStarsIconUrl() {
        return qStarsIconUrl;
    }
    /**
     * Forwards itemProfile, which is the profile of the avatar tapped last.
     * onProfileDialogStartGame must have been set before the dialog can reach this, because it is
     * called without a null check.
     */
    @Override
    public void rankingDialogOnStartGame() {
        //on dialog ok(start game clicked)
        onProfileDialogStartGame.onDialogStartGame(itemProfile);
    }

    /**
     * Written only by the avatar click handler in the friend bindViewHolder. Read through
     * getProfile, getPosition and rankingDialogOnStartGame.
     */
    private Profile itemProfile;
    private int itemPosition;

    /**
     * Told when a friend row tap selects a profile or clears the current selection. The listener
     * is optional, since every call to it is null-checked.
     */
    public interface OnFriendSelectionChangeListener {
        public void onFriendSelectionChanged(Profile profile);

        public void onUnselect();
    }

    private OnFriendSelectionChangeListener onFriendSelectionChangeListener;

    private ThemeWrapper themeWrapper;

    /**
     * Holds the single selected profile, or null when nothing is selected. It is compared with
     * equals against list entries, both to draw the selection mark and to find its index.
     */
    private Profile selectedFriend = null;
    private FragmentManager fragmentManager;
    /**
     * Shared list behind every row. Success callbacks replace the entry at the index captured when
     * the row was bound, so the list has to support set.
     */
    final List<Profile> friends;
    private final API API;
    private final String accessToken;
    private final boolean qPointsEnabled;
    private final boolean qStarsEnabled;
    private final String qPointsIconUrl;
    private final String qStarsIconUrl;
    final Context context;
    /**
     * Built in the constructor, so it is bound to the Looper of the thread that creates the
     * adapter. API success callbacks post their list writes and notifyItemChanged calls through
     * it.
     */
    private final Handler handler;
    /**
     * Only its id is used here: any entry with the same id is drawn with the self layout.
     */
    private Profile currentUser;
    private GenderImagePreloaderManager genderImagePreloaderManager;

    public RankingListAdapter(Context context, List<Profile> friends, API API, boolean qPointsEnabled, boolean qStarsEnabled, String qPointsIconUrl, String qStarsIconUrl, String accessToken, Profile currentUser, ThemeWrapper themeWrapper, GenderImagePreloaderManager genderImagePreloaderManager, FragmentManager fragmentManager) {
        super(context);
        this.friends = friends;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.API = API;
        this.qPointsEnabled = qPointsEnabled;
        this.qStarsEnabled = qStarsEnabled;
        this.qPointsIconUrl = qPointsIconUrl;
        this.qStarsIconUrl = qStarsIconUrl;
        this.accessToken = accessToken;
        this.handler = new Handler();
        this.currentUser = currentUser;
        this.themeWrapper = themeWrapper;
        this.genderImagePreloaderManager = genderImagePreloaderManager;
    }

    /**
     * The values 0, 1 and 2 are what getItemViewType returns and what the delegator compares
     * against to inflate item_friend, item_self or item_interrupt. Changing one of them means the
     * two sides must still agree.
     */
    @ViewType(layout = R.layout.item_friend, views = {
            @ViewField(id = R.id.friend_photo, name = "photoImageView", type = RoundedImageView.class),
            @ViewField(id = R.id.friend_photo_selected, name = "selectedImageView", type = ImageView.class),
            @ViewField(id = R.id.friend_name, name = "nameTextView", type = TextView.class),
            @ViewField(id = R.id.friend_status, name = "statusView", type = View.class),
            @ViewField(id = R.id.qpoints_icon, name = "qPointsIconImageView", type = QImageView.class),
            @ViewField(id = R.id.qstars_icon, name = "qStarsIconImageView", type = QImageView.class),
            @ViewField(id = R.id.qstars_text, name = "qStarsTextView", type = QTextView.class),
            @ViewField(id = R.id.qpoints_text, name = "qPointsTextView", type = QTextView.class),
            @ViewField(id = R.id.favorite_icon, name = "favoriteIconView", type = ImageView.class),
            @ViewField(id = R.id.favorite_checkbox, name = "favoriteCheckbox", type = CheckBox.class),
            @ViewField(id = R.id.friend_toggle, name = "friendToggleButton", type = ToggleButton.class),
            @ViewField(id = R.id.friendlist_item_layout, name = "friendListLayout", type = RelativeLayout.class),
            @ViewField(id = R.id.txtRankNum, name = "rankNum", type = AutoResizeTextView.class)
    })
    public final int friend = 0;

    /**
     * Uses the same view ids as the friend row, but photoImageView is a CustomRoundImageView. The
     * self bindViewHolder also casts friendListLayout, nameTextView and rankNum to the ranking
     * widget classes, so item_self must declare those classes.
     */
    @ViewType(layout = R.layout.item_self, views = {
            @ViewField(id = R.id.friend_photo, name = "photoImageView", type = CustomRoundImageView.class),
            @ViewField(id = R.id.friend_photo_selected, name = "selectedImageView", type = ImageView.class),
            @ViewField(id = R.id.friend_name, name = "nameTextView", type = TextView.class),
            @ViewField(id = R.id.friend_status, name = "statusView", type = View.class),
            @ViewField(id = R.id.qpoints_icon, name = "qPointsIconImageView", type = QImageView.class),
            @ViewField(id = R.id.qstars_icon, name = "qStarsIconImageView", type = QImageView.class),
            @ViewField(id = R.id.qstars_text, name = "qStarsTextView", type = QTextView.class),
            @ViewField(id = R.id.qpoints_text, name = "qPointsTextView", type = QTextView.class),
            @ViewField(id = R.id.favorite_icon, name = "favoriteIconView", type = ImageView.class),
            @ViewField(id = R.id.favorite_checkbox, name = "favoriteCheckbox", type = CheckBox.class),
            @ViewField(id = R.id.friend_toggle, name = "friendToggleButton", type = ToggleButton.class),
            @ViewField(id = R.id.friendlist_item_layout, name = "friendListLayout", type = RelativeLayout.class),
            @ViewField(id = R.id.txtRankNum, name = "rankNum", type = AutoResizeTextView.class)
    })
    public final int self = 1;

    /**
     * Separator row with three text views and a parent layout. Binding only disables the parent.
     */
    @ViewType(layout = R.layout.item_interrupt, views = {
            @ViewField(id = R.id.txtInterrupt1, name = "txtInterrupt", type = TextView.class),
            @ViewField(id = R.id.txtInterrupt2, name = "txtInterrupt2", type = TextView.class),
            @ViewField(id = R.id.txtInterrupt3, name = "txtInterrupt3", type = TextView.class),
            @ViewField(id = R.id.friendlist_item_interrupt, name = "parent", type = RelativeLayout.class)
    })
    public final int interruption = 2;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so neither binding nor the view-type lookup runs.
        return friends == null ? 0 : friends.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The separator check comes first, so a separator's id is never compared. Every other
        // entry must have a non-null id and currentUser must be non-null, because getId().equals
        // is called on the entry.
        int viewType = 0;

        if(friends.get(position) instanceof RankingFragment.InterruptItemProfile){
            viewType = interruption;
        }else if(friends.get(position).getId().equals(currentUser.getId())){
            viewType = self;
        }else{
            viewType = friend;
        }

        return viewType;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Removes the favorite listener from recycled friend holders. Without this, the setChecked
        // call in the next bind could fire the listener left over from the previous profile and
        // send a favorite request.
        if (holder instanceof RankingListAdapterHolders.FriendViewHolder) {
            ((RankingListAdapterHolders.FriendViewHolder) holder).favoriteCheckbox.setOnCheckedChangeListener(null);
        }
    }

    @Override
    public void bindViewHolder(final RankingListAdapterHolders.FriendViewHolder vh, final int position) {
        // Every listener below captures profile and position as finals, so each handler acts on
        // the entry and index from this bind.
        final Profile profile = friends.get(position);

        vh.rankNum.setVisibility(View.VISIBLE);
        vh.rankNum.setText(friends.get(position).getRankNum());
        // Only the first three positions get orange: position 2 gives 3 < 4, so orange, while
        // position 3 gives 4 and falls through to the theme colour.
        if (position + 1 < 4) {
            vh.rankNum.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            themeWrapper.apply(vh.rankNum);
        }

        // A null or empty avatar URL skips the network load and shows the default round drawable.
        if(profile.getAvatarUrl() != null && !profile.getAvatarUrl().isEmpty()) {
            GlideCacheUrlUtil glideCacheUrlUtil = new GlideCacheUrlUtil(profile.getAvatarUrl());

            // The URL is wrapped in GlideCacheUrlUtil as the load model. A tenth-size thumbnail
            // shows first, the transformed result is disk-cached, and a failed load falls back to
            // the default drawable.
            Glide.with(context)
                    .load(glideCacheUrlUtil)
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.profile_default_round)
                    .dontAnimate()
                    .into(vh.photoImageView);
        }else  {
            // Loading the default through Glide also replaces any request still pending on this
            // view from a recycled holder.
            Glide.with(context)
                    .load(R.drawable.profile_default_round)
                    .into(vh.photoImageView);
        }

        // A null or empty nickname falls back to first and last name joined by a space. A null
        // name part is shown as the text null.
        if (profile.getNickname() != null && !profile.getNickname().equals("")) {
            vh.nameTextView.setText(profile.getNickname());
        } else {
            vh.nameTextView.setText(profile.getFirstName() + " " + profile.getLastName());
        }
        themeWrapper.apply(vh.nameTextView);
        themeWrapper.apply(vh.qStarsTextView);
        themeWrapper.apply(vh.qPointsTextView);

        // Points and stars are shown only when their setting is enabled. This code never hides
        // them, so when disabled they keep whatever visibility the view already has.
        if (qPointsEnabled) {
            vh.qPointsTextView.setText(profile.getQpointsOverall());
            vh.qPointsTextView.setVisibility(View.VISIBLE);
            vh.qPointsIconImageView.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(qPointsIconUrl)
                    .into(vh.qPointsIconImageView);
        }
        // The theme is applied to the icon whether or not points are enabled.
        themeWrapper.apply(vh.qPointsIconImageView);

        if (qStarsEnabled) {
            vh.qStarsTextView.setText(profile.getQstarsOverall());
            vh.qStarsTextView.setVisibility(View.VISIBLE);
            vh.qStarsIconImageView.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(qStarsIconUrl)
                    .into(vh.qStarsIconImageView);
        }
        themeWrapper.apply(vh.qStarsIconImageView);

        // Any isFavorite value other than 1 counts as not favorite. The checkbox is set before its
        // listener is attached below.
        if (profile.getIsFavorite() == 1) {
            vh.favoriteCheckbox.setChecked(true);
            vh.favoriteIconView.setVisibility(View.VISIBLE);
        } else {
            vh.favoriteCheckbox.setChecked(false);
            vh.favoriteIconView.setVisibility(View.GONE);
        }

        // Only an isFriend value of 1 checks the toggle.
        vh.friendToggleButton.setChecked(profile.getIsFriend() == 1);

        // A ToggleButton flips its checked state before click listeners run, so isChecked already
        // holds the requested state. Checked means befriend and unchecked means unfriend. The
        // toggle stays as the user left it until a successful reply rebinds the row from the
        // updated flag.
        vh.friendToggleButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setFriend(profile, position, vh.friendToggleButton.isChecked());
                    }
                }
        );

        // Each change sends one request. Checked posts access_token and userId to favorite.
        // Unchecked passes the id to unfavorite together with a body that holds only access_token.
        vh.favoriteCheckbox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        synchronized (this) {
                            final JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("access_token", accessToken);

                            if (isChecked) {
                                jsonObject.addProperty("userId", profile.getId());

                                API.favorite(jsonObject, new Callback<Object>() {
                                    public void success(Object response, Response rawResponse) {
                                        // The flag change, list write and rebind run on the
                                        // handler's thread, not inside the network callback.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                profile.setIsFavorite(1);
                                                // Uses the position captured when the row was bound.
                                                // It writes the same profile back and rebinds the
                                                // row, so the checkbox and the star icon follow the
                                                // new flag.
                                                friends.set(position, profile);
                                                notifyItemChanged(position);
                                            }
                                        });
                                    }

                                    // A failed request changes nothing. The flag keeps its old
                                    // value, and the checkbox shows the user's new state until the
                                    // row is next bound from that flag.
                                    @Override
                                    public void failure(RetrofitError error) {
                                    }
                                });
                            } else {

                                API.unfavorite(profile.getId(), jsonObject, new Callback<Object>() {
                                    public void success(Object response, Response rawResponse) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                profile.setIsFavorite(0);
                                                friends.set(position, profile);
                                                notifyItemChanged(position);
                                            }
                                        });
                                    }

                                    @Override
                                    public void failure(RetrofitError error) {

                                    }
                                });
                            }
                        }
                    }
                }
        );

        // Only the exact string available shows the online dot; any other value shows offline.
        // getOnlineStatus must not return null here.
        vh.statusView.setBackgroundResource(profile.getOnlineStatus().equals("available") ? R.drawable.shape_circle_online : R.drawable.shape_circle_offline);

        // Drawing the mark on every bind keeps a recycled holder from showing a stale selection.
        if (selectedFriend != null && selectedFriend.equals(profile)) {
            vh.selectedImageView.setVisibility(View.VISIBLE);
        } else {
            vh.selectedImageView.setVisibility(View.GONE);
        }

        // Tapping the selected row clears the selection and calls onUnselect. Tapping another row
        // while one is selected moves the selection and records the old index. Tapping with
        // nothing selected just selects. For example, with index 2 selected, tapping index 5
        // selects friends[5] and then redraws rows 5 and 2.
        vh.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A value of -1 means no second row needs redrawing.
                        int previouslySelectedFriendPosition = -1;

                        if (selectedFriend != null && selectedFriend.equals(friends.get(position))) {
                            selectedFriend = null;
                            if (onFriendSelectionChangeListener != null) {
                                onFriendSelectionChangeListener.onUnselect();
                            }
                        } else if (selectedFriend != null) {
                            // indexOf matches by equals and returns -1 when the old selection is
                            // no longer in the list. In that case only the tapped row is redrawn.
                            previouslySelectedFriendPosition = friends.indexOf(selectedFriend);
                            selectedFriend = friends.get(position);
                            if (onFriendSelectionChangeListener != null) {
                                onFriendSelectionChangeListener.onFriendSelectionChanged(profile);
                            }
                        } else {
                            selectedFriend = friends.get(position);
                            if (onFriendSelectionChangeListener != null) {
                                onFriendSelectionChangeListener.onFriendSelectionChanged(profile);
                            }
                        }

                        // Rebinding the tapped row shows or hides its selection mark from the new
                        // selectedFriend.
                        RankingListAdapter.this.notifyItemChanged(position);
                        if (previouslySelectedFriendPosition != -1) {
                            RankingListAdapter.this.notifyItemChanged(previouslySelectedFriendPosition);
                        }
                    }
                }
        );

        // The profile and position must be stored before the dialog is shown, because the dialog
        // gets them back through getProfile and getPosition on this adapter.
        vh.photoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemProfile = profile;
                itemPosition = position;
                openProfileDialog(profile, position);
            }
        });
    }

    /**
     * Creates a new RankingProfileDialog each time, sets this adapter as its callback and shows
     * it, using the dialog class name as the fragment tag.
     */
    public void openProfileDialog(Profile profile, int position){
        RankingProfileDialog profileDialogFragment = new RankingProfileDialog();
        profileDialogFragment.setqRankingDialogCallback(this);
        profileDialogFragment.show(fragmentManager, profileDialogFragment.getClass().getName());
    }

    @Override
    public void bindViewHolder(final RankingListAdapterHolders.SelfViewHolder vh, final int position) {
        // The user's own row gets the same rank, avatar, name and score display as a friend row,
        // but no selection, favorite, friend or dialog handlers.
        final Profile profile = friends.get(position);

        vh.rankNum.setVisibility(View.VISIBLE);
        vh.rankNum.setText(friends.get(position).getRankNum());
        // These casts require item_self to use RankingCurrentUserLayout for the row layout and
        // RankingUsernameTextView for the name. Any other class throws ClassCastException.
        themeWrapper.apply((RankingCurrentUserLayout) vh.friendListLayout);
        // The toggle, checkbox and status dot are hidden and the row is disabled, so the user's
        // own row offers no actions.
        vh.friendListLayout.setEnabled(false);
        vh.friendToggleButton.setVisibility(View.GONE);
        vh.favoriteCheckbox.setVisibility(View.GONE);
        vh.statusView.setVisibility(View.GONE);

        themeWrapper.apply((RankingUsernameTextView)vh.nameTextView);
        themeWrapper.apply(vh.qStarsTextView);
        themeWrapper.apply(vh.qPointsTextView);
        themeWrapper.apply(vh.photoImageView);

        // The row's layout params must be RecyclerView.LayoutParams. A small-padding margin is set
        // in place on the left and right, with no top or bottom margin.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)vh.friendListLayout.getLayoutParams();
        params.setMargins(  (int)context.getResources().getDimension(R.dimen.padding_small), 0,
                (int)context.getResources().getDimension(R.dimen.padding_small), 0);

        // This is the same top-three rule as the friend row, written the other way round:
        // positions 0 to 2 are orange, and position 3 onward gets the ranking number theme.
        if (position + 1 > 3) {
            themeWrapper.apply((RankingNumberTextView) vh.rankNum);
        }else{
            vh.rankNum.setTextColor(context.getResources().getColor(R.color.orange));
        }

        if(profile.getAvatarUrl() != null && !profile.getAvatarUrl().isEmpty()) {
            GlideCacheUrlUtil glideCacheUrlUtil = new GlideCacheUrlUtil(profile.getAvatarUrl());

            Glide.with(context)
                    .load(glideCacheUrlUtil)
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.profile_default_round)
                    .dontAnimate()
                    .into(vh.photoImageView);
        }else {
            Glide.with(context)
                    .load(R.drawable.profile_default_round)
                    .into(vh.photoImageView);
        }

        if (profile.getNickname() != null && !profile.getNickname().equals("")) {
            vh.nameTextView.setText(profile.getNickname());
        } else {
            vh.nameTextView.setText(profile.getFirstName() + " " + profile.getLastName());
        }

        // As in the friend row, these settings only turn the score views on and never hide them.
        if (qPointsEnabled) {
            vh.qPointsTextView.setText(profile.getQpointsOverall());
            vh.qPointsTextView.setVisibility(View.VISIBLE);
            vh.qPointsIconImageView.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(qPointsIconUrl)
                    .into(vh.qPointsIconImageView);
        }
        themeWrapper.apply(vh.qPointsIconImageView);

        if (qStarsEnabled) {
            vh.qStarsTextView.setText(profile.getQstarsOverall());
            vh.qStarsTextView.setVisibility(View.VISIBLE);
            vh.qStarsIconImageView.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(qStarsIconUrl)
                    .into(vh.qStarsIconImageView);
        }
        themeWrapper.apply(vh.qStarsIconImageView);

    }

    @Override
    public void bindViewHolder(RankingListAdapterHolders.InterruptionViewHolder vh, int position) {
        // Disabling the parent keeps the separator row from acting as an item.
        vh.parent.setEnabled(false);
    }

    public void setFavorite(final Profile profile, final int position, boolean favorite) {
    }

    /**
     * Called by the friend toggle with the state the user asked for. On success the flag is set,
     * the same profile is written back at the captured position, and that row is rebound so the
     * toggle matches the server reply.
     */
    public void setFriend(final Profile profile, final int position, boolean friend) {
        if (friend) {
            // The befriend request carries only the target user's id in a FriendRequest, while
            // unfriend passes the id directly.
            FriendRequest friendRequest = new FriendRequest();
            friendRequest.setUserId(profile.getId());
            API.befriend(friendRequest, new Callback<Object>() {
                public void success(Object response, Response rawResponse) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            profile.setIsFriend(1);
                            friends.set(position, profile);
                            notifyItemChanged(position);
                        }
                    });
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure the stack trace is logged, and the flag and list stay as they
                    // were.
                    error.printStackTrace();
                }
            });
        } else {
            API.unfriend(profile.getId(), new Callback<Object>() {
                public void success(Object response, Response rawResponse) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            profile.setIsFriend(0);
                            friends.set(position, profile);
                            notifyItemChanged(position);
                        }
                    });
                }

                @Override
                public void failure(RetrofitError error) {
                    error.printStackTrace();
                }
            });
        }
    }

    public OnFriendSelectionChangeListener getOnFriendSelectionChangeListener() {
        return onFriendSelectionChangeListener;
    }

    public void setOnFriendSelectionChangeListener(OnFriendSelectionChangeListener onFriendSelectionChangeListener) {
        this.onFriendSelectionChangeListener = onFriendSelectionChangeListener;
    }
}
