/*
 * Connects the login fragment's fields to the views of its inflated layout and routes five
 * clickable views to the fragment's handlers, then clears those fields again. bind must run
 * against the inflated view before any bound field is used. Each lookup carries the name of the
 * field or method it serves, so a missing id or a view of the wrong type fails at bind time
 * instead of surfacing later as a null or a cast error. unbind only nulls the nineteen fields and
 * leaves the click listeners on the views.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnorel.data.widget.DividerView;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.widget.QuizzlerEditText;

public class LoginFragment$$ViewBinder<T extends com.elnorel.presentation.ui.fragment.LoginFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds a view by id in source and casts it to the field's declared type. The quoted
   * description names what failed when the id is absent or the view's type does not match. The
   * same local view is reused for each lookup, so a listener attached below always goes on the
   * view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.easy_login_layout, "field 'easyLoginViewGroup'");
    target.easyLoginViewGroup = (ViewGroup) finder.castView(view, R.id.easy_login_layout, "field 'easyLoginViewGroup'");
    view = finder.findRequiredView(source, R.id.login_email, "field 'emailEditText'");
    target.emailEditText = (QuizzlerEditText) finder.castView(view, R.id.login_email, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'passwordEditText'");
    target.passwordEditText = (QuizzlerEditText) finder.castView(view, R.id.login_password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = (ViewGroup) finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.signInWithText, "field 'signInWith'");
    target.signInWith = (TextView) finder.castView(view, R.id.signInWithText, "field 'signInWith'");
    // The description names both the field and the click method, since this one view serves both
    // and a lookup failure affects both.
    view = finder.findRequiredView(source, R.id.login_submit, "field 'passwordSubmitButton' and method 'passwordLogin'");
    target.passwordSubmitButton = (Button) finder.castView(view, R.id.login_submit, "field 'passwordSubmitButton'");
    // The debouncing listener ignores a click that arrives before the previous click has finished
    // being handled, so a quick double tap normally starts one login attempt, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.passwordLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_error, "field 'mError'");
    target.mError = (TextView) finder.castView(view, R.id.login_error, "field 'mError'");
    view = finder.findRequiredView(source, R.id.divider, "field 'dividerView'");
    // dividerView is declared as a plain View, so it takes the found view without a cast.
    target.dividerView = view;
    view = finder.findRequiredView(source, R.id.login_facebook, "field 'facebookLoginButton' and method 'onFacebookLogin'");
    target.facebookLoginButton = (RelativeLayout) finder.castView(view, R.id.login_facebook, "field 'facebookLoginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onFacebookLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forgot_password, "field 'forgotPasswordTextView' and method 'forgotPassword'");
    target.forgotPasswordTextView = (TextView) finder.castView(view, R.id.login_forgot_password, "field 'forgotPasswordTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.forgotPassword(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_register, "field 'registerTextView' and method 'register'");
    target.registerTextView = (TextView) finder.castView(view, R.id.login_register, "field 'registerTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // register takes no argument, so the clicked view is not passed on, unlike the other four
        // handlers.
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.login_logo, "field 'loginLogoImageView'");
    target.loginLogoImageView = (ImageView) finder.castView(view, R.id.login_logo, "field 'loginLogoImageView'");
    view = finder.findRequiredView(source, R.id.dividerLineLeft, "field 'dividerLineLeft'");
    target.dividerLineLeft = (DividerView) finder.castView(view, R.id.dividerLineLeft, "field 'dividerLineLeft'");
    view = finder.findRequiredView(source, R.id.dividerLineRight, "field 'dividerLineRight'");
    target.dividerLineRight = (DividerView) finder.castView(view, R.id.dividerLineRight, "field 'dividerLineRight'");
    view = finder.findRequiredView(source, R.id.easy_login_username, "field 'easyLoginUsernameEditText'");
    target.easyLoginUsernameEditText = (EditText) finder.castView(view, R.id.easy_login_username, "field 'easyLoginUsernameEditText'");
    view = finder.findRequiredView(source, R.id.easy_login_submit, "field 'easyLoginSubmitButton' and method 'onEasyLoginSubmitClicked'");
    target.easyLoginSubmitButton = (Button) finder.castView(view, R.id.easy_login_submit, "field 'easyLoginSubmitButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onEasyLoginSubmitClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.male, "field 'maleRadioButton'");
    target.maleRadioButton = (RadioButton) finder.castView(view, R.id.male, "field 'maleRadioButton'");
    view = finder.findRequiredView(source, R.id.female, "field 'femaleRadioButton'");
    target.femaleRadioButton = (RadioButton) finder.castView(view, R.id.female, "field 'femaleRadioButton'");
    view = finder.findRequiredView(source, R.id.gender_selection, "field 'genderSelectionRadioGroup'");
    target.genderSelectionRadioGroup = (RadioGroup) finder.castView(view, R.id.gender_selection, "field 'genderSelectionRadioGroup'");
  }

  /**
   * Nulls all nineteen fields set in bind so the fragment no longer refers to the old view
   * hierarchy; the click listeners stay attached to those views.
   */
  @Override public void unbind(T target) {
    target.easyLoginViewGroup = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.parent = null;
    target.signInWith = null;
    target.passwordSubmitButton = null;
    target.mError = null;
    target.dividerView = null;
    target.facebookLoginButton = null;
    target.forgotPasswordTextView = null;
    target.registerTextView = null;
    target.loginLogoImageView = null;
    target.dividerLineLeft = null;
    target.dividerLineRight = null;
    target.easyLoginUsernameEditText = null;
    target.easyLoginSubmitButton = null;
    target.maleRadioButton = null;
    target.femaleRadioButton = null;
    target.genderSelectionRadioGroup = null;
  }
}
