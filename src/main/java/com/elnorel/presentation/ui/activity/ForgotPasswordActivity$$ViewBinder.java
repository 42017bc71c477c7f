/*
 * Finds each view the activity needs in the source by resource id, casts it to the field's type
 * and assigns it to the matching field of the target activity. It also wires the submit and
 * existing-code buttons to the activity's two click handlers. bind must run before any of these
 * fields are read, and the activity calls it from onCreate right after setting its content view;
 * unbind sets the same five fields back to null.
 */
package com.elnorel.presentation.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnorel.presentation.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and is used in the error raised when the id is
    // missing from the layout, so a renamed id fails at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.login_email, "field 'email'");
    target.email = finder.castView(view, R.id.login_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSendCodeClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap on submit does not send two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onSendCodeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.existing_code, "field 'existingCodeButton' and method 'onExistingCodeClick'");
    target.existingCodeButton = finder.castView(view, R.id.existing_code, "field 'existingCodeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onExistingCodeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Clears every field that bind assigned, so the target no longer holds its views once they are
   * discarded.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.email = null;
    target.submit = null;
    target.existingCodeButton = null;
    target.parent = null;
  }
}
