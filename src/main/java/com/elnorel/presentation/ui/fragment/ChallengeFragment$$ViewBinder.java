/*
 * Finds seven views by id in the source, assigns each to the matching field of a
 * ChallengeFragment, and connects three of them to the fragment's click handlers; unbind clears
 * the same seven fields. Each click goes through a DebouncingOnClickListener, so a burst of taps
 * does not each reach the fragment.
 */
package com.elnorel.presentation.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnorel.data.widget.ChallengeButton;
import com.elnorel.data.widget.TopicSpinner;
import com.elnorel.presentation.R;

public class ChallengeFragment$$ViewBinder<T extends ChallengeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the source, and the text passed with each
   * lookup names the field, and any method, for that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.friends_list_recycler_view, "field 'friendsListRecyclerView'");
    target.friendsListRecyclerView = finder.castView(view, R.id.friends_list_recycler_view, "field 'friendsListRecyclerView'");
    view = finder.findRequiredView(source, R.id.select_friend_text_view, "field 'selectFriendsToPlay'");
    target.selectFriendsToPlay = finder.castView(view, R.id.select_friend_text_view, "field 'selectFriendsToPlay'");
    view = finder.findRequiredView(source, R.id.filter_spinner, "field 'filterSpinner'");
    target.filterSpinner = finder.castView(view, R.id.filter_spinner, "field 'filterSpinner'");
    // One view fills the field and is also the click source, so its lookup text names both the
    // field and onInvite.
    view = finder.findRequiredView(source, R.id.invite_friends_button, "field 'inviteFriendsButton' and method 'onInvite'");
    target.inviteFriendsButton = finder.castView(view, R.id.invite_friends_button, "field 'inviteFriendsButton'");
    // onInvite is the only handler that receives the clicked view; onQuickPlay and onChallenge
    // take no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvite(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.random_player_button, "field 'randomPlayerButton' and method 'onQuickPlay'");
    target.randomPlayerButton = finder.castView(view, R.id.random_player_button, "field 'randomPlayerButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuickPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.init_game_submit, "field 'startButton' and method 'onChallenge'");
    target.startButton = finder.castView(view, R.id.init_game_submit, "field 'startButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChallenge();
      }
    });
  }

  /**
   * Drops the fragment's references to all seven views, so the fields are null after this call and
   * must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.friendsListRecyclerView = null;
    target.selectFriendsToPlay = null;
    target.filterSpinner = null;
    target.inviteFriendsButton = null;
    target.randomPlayerButton = null;
    target.startButton = null;
  }
}
