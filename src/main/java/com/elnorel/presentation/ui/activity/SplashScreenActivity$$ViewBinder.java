/*
 * Connects the splash screen's root layout, image view and text view to the matching fields of the
 * activity. bind finds each view by resource id, names the field in the error when the view is
 * missing, and casts the view to the field's type. unbind sets the same three fields back to null.
 */
package com.elnorel.presentation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elnorel.presentation.R;

public class SplashScreenActivity$$ViewBinder<T extends SplashScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.splash_image, "field 'splashImage'");
    target.splashImage = finder.castView(view, R.id.splash_image, "field 'splashImage'");
    view = finder.findRequiredView(source, R.id.splash_text, "field 'splashText'");
    target.splashText = finder.castView(view, R.id.splash_text, "field 'splashText'");
  }

  @Override public void unbind(T target) {
    target.parent = null;
    target.splashImage = null;
    target.splashText = null;
  }
}
