/*
 * Binds the review screen's views to ReviewPageActivity fields, wires the leave button's click to
 * onLeaveClick, and clears those fields again in unbind. bind must run after the layout is
 * inflated, because every lookup is by view id on the given source.
 */
package com.elnorel.presentation.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.ads.AdView;
import com.elnorel.presentation.R;

public class ReviewPageActivity$$ViewBinder<T extends ReviewPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // all five views are mandatory.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.review_leave, "field 'leaveButton' and method 'onLeaveClick'");
    target.leaveButton = finder.castView(view, R.id.review_leave, "field 'leaveButton'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not call onLeaveClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLeaveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.review_list, "field 'mReviewQstList'");
    target.mReviewQstList = finder.castView(view, R.id.review_list, "field 'mReviewQstList'");
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
  }

  /**
   * Only the bound fields are nulled here; the click listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.parent = null;
    target.leaveButton = null;
    target.mReviewQstList = null;
    target.mAdView = null;
  }
}
