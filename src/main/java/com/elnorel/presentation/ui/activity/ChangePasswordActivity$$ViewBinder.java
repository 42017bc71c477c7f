/*
 * Wires the views of a ChangePasswordActivity to its fields and clears them again. bind looks up
 * each required view by id, casts it to the field's declared type, and hooks the submit view's
 * click to onConfirmButtonClick; unbind nulls the same six fields.
 */
package com.elnorel.presentation.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnorel.presentation.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // source hierarchy, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.code, "field 'codeEditText'");
    target.codeEditText = finder.castView(view, R.id.code, "field 'codeEditText'");
    view = finder.findRequiredView(source, R.id.password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.confirm_password, "field 'confirmPasswordEditText'");
    target.confirmPasswordEditText = finder.castView(view, R.id.confirm_password, "field 'confirmPasswordEditText'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submitButton' and method 'onConfirmButtonClick'");
    target.submitButton = finder.castView(view, R.id.submit, "field 'submitButton'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, which keeps a quick double tap
    // from starting the reset request twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onConfirmButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared here; the click listener set in bind stays attached to
    // the submit view.
    target.toolbar = null;
    target.codeEditText = null;
    target.passwordEditText = null;
    target.confirmPasswordEditText = null;
    target.submitButton = null;
    target.parent = null;
  }
}
