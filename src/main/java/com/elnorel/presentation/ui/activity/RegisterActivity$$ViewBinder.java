/*
 * Binds RegisterActivity's annotated fields to the views of its inflated layout, wires two click
 * handlers, and clears those fields again on unbind. bind looks up each id in source through the
 * finder, casts the view into the target's field, and for the birthday and register views installs
 * a listener that calls back into the activity. unbind nulls the same fields so the activity stops
 * referring to the views.
 */
package com.elnorel.presentation.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnorel.presentation.R;

public class RegisterActivity$$ViewBinder<T extends com.elnorel.presentation.ui.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id makes findRequiredView fail with the quoted description,
   * so the layout must contain every one of these views, and a view of the wrong type fails the
   * same way at castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The birthday view is both a field and a click target, so the same view receives the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'showDatePicker'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    // DebouncingOnClickListener drops a click that arrives right after an earlier one, so a quick
    // double tap opens one date picker rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showDatePicker();
        }
      });
    view = finder.findRequiredView(source, R.id.user_name, "field 'username'");
    target.username = finder.castView(view, R.id.user_name, "field 'username'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.confirm_password, "field 'confirmPassword'");
    target.confirmPassword = finder.castView(view, R.id.confirm_password, "field 'confirmPassword'");
    view = finder.findRequiredView(source, R.id.spnr_user_group, "field 'userGroup'");
    target.userGroup = finder.castView(view, R.id.spnr_user_group, "field 'userGroup'");
    view = finder.findRequiredView(source, R.id.user_group_title, "field 'userGroupTitle'");
    target.userGroupTitle = finder.castView(view, R.id.user_group_title, "field 'userGroupTitle'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.name, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.surname, "field 'surnameEditText'");
    target.surnameEditText = finder.castView(view, R.id.surname, "field 'surnameEditText'");
    view = finder.findRequiredView(source, R.id.id, "field 'idEditText'");
    target.idEditText = finder.castView(view, R.id.id, "field 'idEditText'");
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'parent'");
    target.parent = finder.castView(view, R.id.coordinator_layout, "field 'parent'");
    view = finder.findRequiredView(source, R.id.male, "field 'maleRadioButton'");
    target.maleRadioButton = finder.castView(view, R.id.male, "field 'maleRadioButton'");
    view = finder.findRequiredView(source, R.id.female, "field 'femaleRadioButton'");
    target.femaleRadioButton = finder.castView(view, R.id.female, "field 'femaleRadioButton'");
    view = finder.findRequiredView(source, R.id.gender_selection, "field 'genderSelectionRadioGroup'");
    target.genderSelectionRadioGroup = finder.castView(view, R.id.gender_selection, "field 'genderSelectionRadioGroup'");
    view = finder.findRequiredView(source, R.id.genderLabel, "field 'genderLabel'");
    target.genderLabel = finder.castView(view, R.id.genderLabel, "field 'genderLabel'");
    // The register button is bound for its click only; no field holds it, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.register, "method 'registerWithusergroup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.registerWithusergroup();
        }
      });
  }

  /**
   * Nulls exactly the fields bind assigned; the click listeners stay attached to their views
   * because no field refers to the register button.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.birthday = null;
    target.username = null;
    target.email = null;
    target.password = null;
    target.confirmPassword = null;
    target.userGroup = null;
    target.userGroupTitle = null;
    target.nameEditText = null;
    target.surnameEditText = null;
    target.idEditText = null;
    target.parent = null;
    target.maleRadioButton = null;
    target.femaleRadioButton = null;
    target.genderSelectionRadioGroup = null;
    target.genderLabel = null;
  }
}
