/*
 * Connects the views of an inflated dialog layout to QDialogFragment's public view fields, and
 * clears them again. bind looks up each id in source through the Finder, which fails when a view
 * is absent, and casts it to the field's declared type. unbind sets every one of the nine fields
 * back to null. bind is meant to run after the layout is inflated, and unbind when those views are
 * discarded.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnorel.presentation.R;

public class QDialogFragment$$ViewBinder<T extends com.elnorel.presentation.ui.fragment.QDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field in the error the Finder raises when the view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.dialogLayout, "field 'dialogLayout'");
    target.dialogLayout = finder.castView(view, R.id.dialogLayout, "field 'dialogLayout'");
    view = finder.findRequiredView(source, R.id.dialogIcon, "field 'dialogIcon'");
    target.dialogIcon = finder.castView(view, R.id.dialogIcon, "field 'dialogIcon'");
    view = finder.findRequiredView(source, R.id.dialogTitle, "field 'dialogTitle'");
    target.dialogTitle = finder.castView(view, R.id.dialogTitle, "field 'dialogTitle'");
    // Button and body ids differ from their field names: dialogNeutralButton,
    // dialogNegativeButton, dialogPositiveButton and dialogTextBody map to txtButtonNeutral,
    // txtButtonNegative, txtButtonPositive and txtBody.
    view = finder.findRequiredView(source, R.id.dialogNeutralButton, "field 'txtButtonNeutral'");
    target.txtButtonNeutral = finder.castView(view, R.id.dialogNeutralButton, "field 'txtButtonNeutral'");
    view = finder.findRequiredView(source, R.id.dialogNegativeButton, "field 'txtButtonNegative'");
    target.txtButtonNegative = finder.castView(view, R.id.dialogNegativeButton, "field 'txtButtonNegative'");
    view = finder.findRequiredView(source, R.id.dialogPositiveButton, "field 'txtButtonPositive'");
    target.txtButtonPositive = finder.castView(view, R.id.dialogPositiveButton, "field 'txtButtonPositive'");
    view = finder.findRequiredView(source, R.id.dialogTextBody, "field 'txtBody'");
    target.txtBody = finder.castView(view, R.id.dialogTextBody, "field 'txtBody'");
    view = finder.findRequiredView(source, R.id.viewBody, "field 'viewBody'");
    target.viewBody = finder.castView(view, R.id.viewBody, "field 'viewBody'");
    view = finder.findRequiredView(source, R.id.titleHeader, "field 'titleHeader'");
    target.titleHeader = finder.castView(view, R.id.titleHeader, "field 'titleHeader'");
  }

  /**
   * Nulling each bound field drops the fragment's references to the old view tree.
   */
  @Override public void unbind(T target) {
    target.dialogLayout = null;
    target.dialogIcon = null;
    target.dialogTitle = null;
    target.txtButtonNeutral = null;
    target.txtButtonNegative = null;
    target.txtButtonPositive = null;
    target.txtBody = null;
    target.viewBody = null;
    target.titleHeader = null;
  }
}
