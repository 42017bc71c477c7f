/*
 * Connects four views of the invite layout to the fragment's fields, and the send button's click
 * to onSendClicked. bind runs against the inflated view, and unbind clears the same four fields.
 * findRequiredView fails when an id is absent from the layout, and the string passed with each
 * lookup names the field in that error.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnorel.presentation.R;

public class InviteFriendEmailFragment$$ViewBinder<T extends InviteFriendEmailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.invite_email_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.invite_email_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.invite_email_address, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.invite_email_address, "field 'emailEditText'");
    // The view found here receives both the field and the click listener, so the listener sits on
    // the very view that sendButton refers to.
    view = finder.findRequiredView(source, R.id.invite_email_send, "field 'sendButton' and method 'onSendClicked'");
    target.sendButton = finder.castView(view, R.id.invite_email_send, "field 'sendButton'");
    // Debounced, so a burst of taps calls onSendClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.titleTextView = null;
    target.emailEditText = null;
    target.sendButton = null;
  }
}
