/*
 * Wires this fragment's own views after the parent binder has bound the inherited ones. It finds
 * the quick-play button and the submit wrapper in the source, stores them on the target, and sends
 * debounced clicks on the button to onQuickPlay. unbind clears both references after the parent's.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnorel.data.widget.ChallengeButton;
import com.elnorel.presentation.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class RankingFragment$$ViewBinder<T extends RankingFragment> extends ChallengeFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the inherited fields are set before this fragment's fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description if the id is missing, so the layout must
    // contain both views.
    view = finder.findRequiredView(source, R.id.random_player_button, "field 'quickPlay' and method 'onQuickPlay'");
    target.quickPlay = finder.castView(view, R.id.random_player_button, "field 'quickPlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onQuickPlay();
        }
      });
    view = finder.findRequiredView(source, R.id.init_game_submit_wrapper, "field 'submitWrapper'");
    target.submitWrapper = finder.castView(view, R.id.init_game_submit_wrapper, "field 'submitWrapper'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing these references after the parent's unbind stops the fragment from holding on to
    // views of a destroyed layout.
    target.quickPlay = null;
    target.submitWrapper = null;
  }
}
