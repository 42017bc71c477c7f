/*
 * Binds GameplayActivity's view fields. bind looks up the root group, the fragment container and
 * the banner AdView by id and casts each into its field; the quoted field name goes into the error
 * when a required view is missing. unbind sets the same three fields back to null.
 */
package com.elnorel.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.elnorel.presentation.R;

public class GameplayActivity$$ViewBinder<T extends GameplayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.super_parent, "field 'superParentViewGroup'");
    target.superParentViewGroup = finder.castView(view, R.id.super_parent, "field 'superParentViewGroup'");
    view = finder.findRequiredView(source, R.id.auth_frame, "field 'container'");
    target.container = finder.castView(view, R.id.auth_frame, "field 'container'");
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
  }

  @Override public void unbind(T target) {
    target.superParentViewGroup = null;
    target.container = null;
    target.mAdView = null;
  }
}
