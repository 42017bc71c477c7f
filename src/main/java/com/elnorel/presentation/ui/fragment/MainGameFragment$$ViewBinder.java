/*
 * Binds MainGameFragment's tabs field to the R.id.tabs view and clears it on unbind.
 * findRequiredView fails when that view is absent, and castView fails when it is not a TabLayout.
 */
package com.elnorel.presentation.ui.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.elnorel.presentation.R;

public class MainGameFragment$$ViewBinder<T extends MainGameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  @Override public void unbind(T target) {
    target.tabs = null;
  }
}
