/*
 * Connects the web screen's six views to fields of WebActivity: the toolbar, the progress bar, the
 * failure text, the root layout, the web view with id webViewReview, and the ad view. bind looks
 * each one up by resource id, failing with the quoted field name if the layout lacks it, and casts
 * it to the field's type.
 */
package com.elnorel.presentation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elnorel.presentation.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'pb'");
    target.pb = finder.castView(view, R.id.progressBar, "field 'pb'");
    view = finder.findRequiredView(source, R.id.textFailWeb, "field 'txtFailWeb'");
    target.txtFailWeb = finder.castView(view, R.id.textFailWeb, "field 'txtFailWeb'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.webViewReview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webViewReview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
  }

  /**
   * Clears every bound field so the activity holds no references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.pb = null;
    target.txtFailWeb = null;
    target.parent = null;
    target.webView = null;
    target.mAdView = null;
  }
}
