/*
 * Connects EditProfileFragment's view fields to the views of its inflated layout, wires two click
 * handlers, and later releases those field references. bind looks up each required view by id in
 * source, casts it to the field's declared type and stores it on target. For register and birthday
 * it also attaches a debouncing click listener that calls back into the fragment. unbind follows a
 * bind on the same target and nulls only the fields that bind set.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnorel.presentation.R;

/**
 * Typed on any EditProfileFragment subclass so one binder serves them all; each field it writes is
 * public or package-private on the fragment, which is what lets this class assign them directly.
 */
public class EditProfileFragment$$ViewBinder<T extends EditProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field or method when the id is missing
   * from source, so every id below must exist in the inflated layout; castView likewise fails when
   * the found view is not of the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register, "field 'submitButton' and method 'onRegisterClicked'");
    target.submitButton = finder.castView(view, R.id.register, "field 'submitButton'");
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap on the save button calls onRegisterClicked once and sends one request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRegisterClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtUserGroup, "field 'txtUserGroup'");
    target.txtUserGroup = finder.castView(view, R.id.txtUserGroup, "field 'txtUserGroup'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'showDatePicker'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    // A tap on the birthday field goes to showDatePicker, which shows the dialog that
    // onViewCreated builds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showDatePicker();
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.name, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.surname, "field 'surnameEditText'");
    target.surnameEditText = finder.castView(view, R.id.surname, "field 'surnameEditText'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nicknameEditText'");
    target.nicknameEditText = finder.castView(view, R.id.nickname, "field 'nicknameEditText'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobileEditText'");
    target.mobileEditText = finder.castView(view, R.id.mobile, "field 'mobileEditText'");
    view = finder.findRequiredView(source, R.id.line, "field 'lineEditText'");
    target.lineEditText = finder.castView(view, R.id.line, "field 'lineEditText'");
    view = finder.findRequiredView(source, R.id.viber, "field 'viberEditText'");
    target.viberEditText = finder.castView(view, R.id.viber, "field 'viberEditText'");
    view = finder.findRequiredView(source, R.id.wechat, "field 'wechatEditText'");
    target.wechatEditText = finder.castView(view, R.id.wechat, "field 'wechatEditText'");
    view = finder.findRequiredView(source, R.id.whatsapp, "field 'whatsappEditText'");
    target.whatsappEditText = finder.castView(view, R.id.whatsapp, "field 'whatsappEditText'");
    view = finder.findRequiredView(source, R.id.hobbies, "field 'hobbiesEditText'");
    target.hobbiesEditText = finder.castView(view, R.id.hobbies, "field 'hobbiesEditText'");
    // The view with id coordinator_layout is cast to ScrollView because the field parent is
    // declared with that type, so the layout's view with this id must be a ScrollView.
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'parent'");
    target.parent = finder.castView(view, R.id.coordinator_layout, "field 'parent'");
    view = finder.findRequiredView(source, R.id.spnr_user_group, "field 'userGroup'");
    target.userGroup = finder.castView(view, R.id.spnr_user_group, "field 'userGroup'");
    view = finder.findRequiredView(source, R.id.user_group_title, "field 'userGroupTitle'");
    target.userGroupTitle = finder.castView(view, R.id.user_group_title, "field 'userGroupTitle'");
    view = finder.findRequiredView(source, R.id.male, "field 'maleRadioButton'");
    target.maleRadioButton = finder.castView(view, R.id.male, "field 'maleRadioButton'");
    view = finder.findRequiredView(source, R.id.female, "field 'femaleRadioButton'");
    target.femaleRadioButton = finder.castView(view, R.id.female, "field 'femaleRadioButton'");
    view = finder.findRequiredView(source, R.id.gender_selection, "field 'genderSelectionRadioGroup'");
    target.genderSelectionRadioGroup = finder.castView(view, R.id.gender_selection, "field 'genderSelectionRadioGroup'");
    view = finder.findRequiredView(source, R.id.genderLabel, "field 'genderLabel'");
    target.genderLabel = finder.castView(view, R.id.genderLabel, "field 'genderLabel'");
  }

  /**
   * Clears only the field references; listeners attached in bind stay on their views, and a later
   * bind repeats every lookup from scratch.
   */
  @Override public void unbind(T target) {
    target.submitButton = null;
    target.txtUserGroup = null;
    target.birthday = null;
    target.nameEditText = null;
    target.surnameEditText = null;
    target.nicknameEditText = null;
    target.email = null;
    target.mobileEditText = null;
    target.lineEditText = null;
    target.viberEditText = null;
    target.wechatEditText = null;
    target.whatsappEditText = null;
    target.hobbiesEditText = null;
    target.parent = null;
    target.userGroup = null;
    target.userGroupTitle = null;
    target.maleRadioButton = null;
    target.femaleRadioButton = null;
    target.genderSelectionRadioGroup = null;
    target.genderLabel = null;
  }
}
