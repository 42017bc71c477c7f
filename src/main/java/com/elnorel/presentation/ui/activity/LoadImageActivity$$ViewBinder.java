/*
 * Binds LoadImageActivity's parent field to the view with that id, and nulls the field on unbind
 * so the target no longer references the view.
 */
package com.elnorel.presentation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elnorel.presentation.R;

public class LoadImageActivity$$ViewBinder<T extends LoadImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  @Override public void unbind(T target) {
    target.parent = null;
  }
}
