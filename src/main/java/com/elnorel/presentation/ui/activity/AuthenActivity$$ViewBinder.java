/*
 * Looks up the loading overlay and its text view in a view source and assigns them to an
 * AuthenActivity, then clears both fields on unbind.
 */
package com.elnorel.presentation.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnorel.presentation.R;

public class AuthenActivity$$ViewBinder<T extends com.elnorel.presentation.ui.activity.AuthenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder resolves each id against source; a missing view raises an error that names the
   * field given in the string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    // castView narrows the found view to the field's type and reports the id and field if the cast
    // fails.
    target.loadingLayout = (RelativeLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = (View) finder.findRequiredView(source, R.id.loading_text, "field 'loadingText'");
    target.loadingText = (TextView) finder.castView(view, R.id.loading_text, "field 'loadingText'");
  }

  /**
   * Drops the view references so the target no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.loadingLayout = null;
    target.loadingText = null;
  }
}
