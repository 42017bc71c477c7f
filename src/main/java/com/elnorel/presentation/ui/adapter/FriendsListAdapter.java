/*
 * Binds a list of profiles into RecyclerView rows of one view type, each showing an avatar, a
 * display name, optional counters, online status, a selection marker, and favorite and friend
 * controls. Row taps keep at most one selected profile and report changes to a listener. Avatar
 * taps store that row's profile and position, then open a ChallengeProfileDialog whose start-game
 * callback hands the stored profile on. Favorite and friend changes go to the API; each callback
 * posts to a Handler that, on success, updates the profile's flag and rebinds the row, and on
 * failure only rebinds it. FriendsListAdapterAdapterDelegator inflates the holders and calls
 * bindViewHolder.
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
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elnorel.data.net.API;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.data.widget.QImageView;
import com.elnorel.data.widget.QTextView;
import com.elnorel.domain.entity.FriendRequest;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.fragment.ChallengeProfileDialog;
import com.elnorel.presentation.util.GlideCacheUrlUtil;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FriendsListAdapter
    extends SupportAnnotatedAdapter implements FriendsListAdapterBinder,
    ChallengeProfileDialog.QChallengeDialogCallback {

  /**
   * The caller's list is kept by reference, not copied, so the success callbacks' friends.set
   * calls write into it; a null list gives zero rows.
   */
  final List<Profile> friends;
  final Context context;
  private final API API;
  private final boolean qPointsEnabled;
  private final boolean qStarsEnabled;
  private final String qPointsIconUrl;
  private final String qStarsIconUrl;
  private final String accessToken;
  private final ThemeWrapper themeWrapper;
  private final Handler handler;
  /**
   * At most one selected profile, matched with equals; null means nothing is selected.
   */
  private Profile selectedFriend = null;
  private OnFriendSelectionChangeListener onFriendSelectionChangeListener;
  private FragmentManager fragmentManager;
  private GenderImagePreloaderManager genderImagePreloaderManager;
  /**
   * Profile and position of the last avatar tap, set before the dialog opens and read by
   * getProfile, getPosition and challengeDialogOnStartGame.
   */
  private Profile itemProfile;
  private int itemPosition;
  /**
   * Set through setOnProfileDialogStartGameListener; receives the stored profile when
   * challengeDialogOnStartGame is called.
   */
  public OnProfileDialogStartGame onProfileDialogStartGame;

  @Override public Profile getProfile() {
    return itemProfile;
  }

  @Override public int getPosition() {
    return itemPosition;
  }

  @Override public GenderImagePreloaderManager getPreloaderManager() {
    return genderImagePreloaderManager;
  }

  @Override public boolean qPointsEnabled() {
    return qPointsEnabled;
  }

  @Override public boolean qStarsEnabled() {
    return qStarsEnabled;
  }

  @Override public String qPointsIconUrl() {
    return qPointsIconUrl;
  }

  @Override public String qStarsIconUrl() {
    return qStarsIconUrl;
  }

  public interface OnProfileDialogStartGame {
    void onDialogStartGame(Profile profile);
  }

  /**
   * Forwards itemProfile, the row whose avatar was tapped last, not the current selection.
   */
  @Override public void challengeDialogOnStartGame() {
    onProfileDialogStartGame.onDialogStartGame(itemProfile);
  }

  public void setOnProfileDialogStartGameListener(OnProfileDialogStartGame listener) {
    onProfileDialogStartGame = listener;
  }

  public interface OnFriendSelectionChangeListener {
    void onFriendSelectionChanged(Profile selectedFriend);

    void onUnselect();
  }

  /**
   * Row layout and child ids for the annotated-adapter library; FriendViewHolder declares the same
   * eleven fields by hand.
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
      @ViewField(id = R.id.friend_toggle, name = "friendToggleButton", type = ToggleButton.class)
  })
  public final int friend;

  public FriendsListAdapter(Context context, List<Profile> friends, API API,
      boolean qPointsEnabled, boolean qStarsEnabled, String qPointsIconUrl, String qStarsIconUrl,
      String accessToken, ThemeWrapper themeWrapper,
      GenderImagePreloaderManager genderImagePreloaderManager, FragmentManager fragmentManager) {
    super(context);
    // View type id of the only row type: getItemViewType returns 0 and the delegator builds
    // holders only for case 0, so all three must stay equal.
    friend = 0;
    this.friends = friends;
    this.context = context;
    this.API = API;
    this.qPointsEnabled = qPointsEnabled;
    this.qStarsEnabled = qStarsEnabled;
    this.qPointsIconUrl = qPointsIconUrl;
    this.qStarsIconUrl = qStarsIconUrl;
    this.accessToken = accessToken;
    this.themeWrapper = themeWrapper;
    // Created with no Looper argument, so it binds to the constructing thread's Looper; the
    // network callbacks post through it so the list writes and notify calls run on that thread,
    // which must be the UI thread for RecyclerView updates.
    handler = new Handler();
    this.fragmentManager = fragmentManager;
    this.genderImagePreloaderManager = genderImagePreloaderManager;
  }

  @Override public int getItemCount() {
    return friends == null ? 0 : friends.size();
  }

  /**
   * Every position uses the single row type declared by the friend field.
   */
  @Override public int getItemViewType(int position) {
    return 0;
  }

  @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    if (holder instanceof FriendsListAdapterHolders.FriendViewHolder) {
      FriendsListAdapterHolders.FriendViewHolder vh =
          (FriendsListAdapterHolders.FriendViewHolder) holder;
      // Detaching the listener keeps the recycled holder's old closure, tied to an earlier profile
      // and position, from firing when the holder is rebound and setChecked runs.
      vh.favoriteCheckbox.setOnCheckedChangeListener(null);
    }
  }

  @Override
  public void bindViewHolder(final FriendsListAdapterHolders.FriendViewHolder vh, final int position) {
    final Profile profile = friends.get(position);
    // Non-empty URLs load through GlideCacheUrlUtil with a 10% size thumbnail first and the
    // default round image on error; null or empty URLs load the default directly.
    if (profile.getAvatarUrl() != null && !profile.getAvatarUrl().isEmpty()) {
      final GlideCacheUrlUtil glideCacheUrlUtil = new GlideCacheUrlUtil(profile.getAvatarUrl());
      Glide.with(context)
          .load(glideCacheUrlUtil)
          .thumbnail(0.1F)
          .error(R.drawable.profile_default_round)
          .dontAnimate()
          .into(vh.photoImageView);
    } else {
      Glide.with(context).load(R.drawable.profile_default_round).into(vh.photoImageView);
    }
    // Nickname wins; otherwise first and last name must both be non-empty and are joined by one
    // space. With an empty nickname and a null last name, the no_name string is shown.
    if (profile.getNickname() != null && !profile.getNickname().equals("")) {
      vh.nameTextView.setText(profile.getNickname());
    } else if (profile.getFirstName() != null
        && !profile.getFirstName().isEmpty()
        && profile.getLastName() != null
        && !profile.getLastName().isEmpty()) {
      vh.nameTextView.setText(profile.getFirstName() + " " + profile.getLastName());
    } else {
      vh.nameTextView.setText(context.getString(R.string.no_name));
    }
    themeWrapper.apply(vh.nameTextView);
    themeWrapper.apply(vh.qStarsTextView);
    themeWrapper.apply(vh.qPointsTextView);
    // Counter views are only touched when the feature is on, and then shown only for profiles
    // whose isVirtual is 0; any other value hides them.
    if (qPointsEnabled) {
      vh.qPointsTextView.setText(profile.getQpointsOverall());
      vh.qPointsTextView.setVisibility(profile.getIsVirtual() == 0 ? View.VISIBLE : View.GONE);
      vh.qPointsIconImageView.setVisibility(
          profile.getIsVirtual() == 0 ? View.VISIBLE : View.GONE);
      Glide.with(context).load(qPointsIconUrl).into(vh.qPointsIconImageView);
    }
    themeWrapper.apply(vh.qPointsIconImageView);
    if (qStarsEnabled) {
      vh.qStarsTextView.setText(profile.getQstarsOverall());
      vh.qStarsTextView.setVisibility(profile.getIsVirtual() == 0 ? View.VISIBLE : View.GONE);
      vh.qStarsIconImageView.setVisibility(profile.getIsVirtual() == 0 ? View.VISIBLE : View.GONE);
      Glide.with(context).load(qStarsIconUrl).into(vh.qStarsIconImageView);
    }
    themeWrapper.apply(vh.qStarsIconImageView);
    // Cleared before setChecked so restoring the stored flag sends no favorite or unfavorite
    // request; the real listener is attached further down.
    vh.favoriteCheckbox.setOnCheckedChangeListener(null);
    // Only the value 1 counts as favorite; any other value gives an unchecked box and a hidden
    // icon.
    if (profile.getIsFavorite() == 1) {
      vh.favoriteCheckbox.setChecked(true);
      vh.favoriteIconView.setVisibility(View.VISIBLE);
    } else {
      vh.favoriteCheckbox.setChecked(false);
      vh.favoriteIconView.setVisibility(View.GONE);
    }
    // The toggle uses a click listener rather than a checked-change listener, so this setChecked
    // sends nothing; a user click calls setFriend with the state after the click.
    vh.friendToggleButton.setChecked(profile.getIsFriend() == 1);
    vh.friendToggleButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        setFriend(profile, position, vh.friendToggleButton.isChecked());
      }
    });
    vh.favoriteCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // Checking sends favorite with userId in the JSON body; unchecking sends unfavorite with
        // the id as its own argument and only the token in the body. isFavorite changes only after
        // a success.
        synchronized (this) {
          JsonObject jsonObject = new JsonObject();
          jsonObject.addProperty("access_token", accessToken);
          if (isChecked) {
            jsonObject.addProperty("userId", profile.getId());
            API.favorite(jsonObject, new Callback<Object>() {
              @Override
              public void success(Object o, Response response) {
                handler.post(new Runnable() {
                  @Override
                  public void run() {
                    profile.setIsFavorite(1);
                    // Writes the profile back at the captured position; notifyItemChanged reruns
                    // bindViewHolder, which redraws checkbox and icon from the flag.
                    friends.set(position, profile);
                    notifyItemChanged(position);
                  }
                });
              }

              // On failure the row is bound again, so the checkbox shows the stored state.
              @Override
              public void failure(RetrofitError error) {
                handler.post(new Runnable() {
                  @Override
                  public void run() {
                    notifyItemChanged(position);
                  }
                });
              }
            });
          } else {
            API.unfavorite(profile.getId(), jsonObject, new Callback<Object>() {
              @Override
              public void success(Object o, Response response) {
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
                handler.post(new Runnable() {
                  @Override
                  public void run() {
                    notifyItemChanged(position);
                  }
                });
              }
            });
          }
        }
      }
    });
    // Only the exact string "available" shows the online circle; any other status shows offline.
    vh.statusView.setBackgroundResource(profile.getOnlineStatus().equals("available")
        ? R.drawable.shape_circle_online
        : R.drawable.shape_circle_offline);
    if (selectedFriend != null && selectedFriend.equals(profile)) {
      vh.selectedImageView.setVisibility(View.VISIBLE);
    } else {
      vh.selectedImageView.setVisibility(View.GONE);
    }
    vh.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // -1 means no second row needs redrawing.
        int previouslySelectedFriendPosition = -1;
        // Tapping the selected row clears the selection and calls onUnselect. Example: row 2
        // selected, tap row 5: previous becomes 2, row 5 is selected and reported, and rows 5 and
        // 2 rebind to move the marker. With nothing selected, only the tapped row rebinds.
        if (selectedFriend != null && selectedFriend.equals(friends.get(position))) {
          selectedFriend = null;
          if (onFriendSelectionChangeListener != null) {
            onFriendSelectionChangeListener.onUnselect();
          }
        } else {
          if (selectedFriend != null) {
            // indexOf matches by equals too; if the old profile is no longer in the list it
            // returns -1 and no extra row is redrawn.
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
        }
        notifyItemChanged(position);
        if (previouslySelectedFriendPosition != -1) {
          notifyItemChanged(previouslySelectedFriendPosition);
        }
      }
    });
    vh.photoImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Stored before opening so the callback and the getters see this row.
        itemProfile = profile;
        itemPosition = position;
        openProfileDialog(profile, position);
      }
    });
  }

  public void openProfileDialog(final Profile profile, final int position) {
    ChallengeProfileDialog challengeProfileDialog = new ChallengeProfileDialog();
    // The adapter is the dialog's callback, so start game comes back through
    // challengeDialogOnStartGame; the tag is the dialog's class name.
    challengeProfileDialog.setqChallengeDialogCallback(this);
    challengeProfileDialog.show(fragmentManager, challengeProfileDialog.getClass().getName());
  }

  /**
   * true sends a befriend request and false sends unfriend. isFriend changes only after success,
   * on the handler thread. On failure the stack trace is printed and the row is bound again, so
   * the toggle shows the stored state.
   */
  public void setFriend(final Profile profile, final int position, boolean befriend) {
    if (befriend) {
      FriendRequest friendRequest = new FriendRequest();
      // Befriend carries the id inside a FriendRequest body, while unfriend below passes it
      // directly as an argument.
      friendRequest.setUserId(profile.getId());
      API.befriend(friendRequest, new Callback<Object>() {
        @Override
        public void success(Object o, Response response) {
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
          error.printStackTrace();
          handler.post(new Runnable() {
            @Override
            public void run() {
              notifyItemChanged(position);
            }
          });
        }
      });
    } else {
      API.unfriend(profile.getId(), new Callback<Object>() {
        @Override
        public void success(Object o, Response response) {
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
          handler.post(new Runnable() {
            @Override
            public void run() {
              notifyItemChanged(position);
            }
          });
        }
      });
    }
  }

  /**
   * May return null; each call site in this class checks it before use.
   */
  public OnFriendSelectionChangeListener getOnFriendSelectionChangeListener() {
    return onFriendSelectionChangeListener;
  }

  public void setOnFriendSelectionChangeListener(
      OnFriendSelectionChangeListener onFriendSelectionChangeListener) {
    this.onFriendSelectionChangeListener = onFriendSelectionChangeListener;
  }
}
