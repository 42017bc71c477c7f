package com.elnorel.presentation.ui.activity;

import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.elnorel.presentation.R;

public class MainGameActivity$$ViewBinder<T extends MainGameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the id, so every bound view must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.main_avatar, "field 'avatarImageView'");
    target.avatarImageView = finder.castView(view, R.id.main_avatar, "field 'avatarImageView'");
    view = finder.findRequiredView(source, R.id.main_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.main_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
  }

  /**
   * Clearing the fields drops the activity's references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.mToolbar = null;
    target.searchView = null;
    target.avatarImageView = null;
    target.progressBar = null;
    target.mAdView = null;
  }
}
