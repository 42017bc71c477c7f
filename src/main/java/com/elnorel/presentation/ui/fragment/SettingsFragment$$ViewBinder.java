/*
 * Connects SettingsFragment's settingsRecyclerView field to the view with id
 * settigs_recycler_view. bind looks up the required view in the source, casts it and stores it,
 * and unbind clears the field so the fragment no longer holds the view.
 */
package com.elnorel.presentation.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elnorel.presentation.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settigs_recycler_view, "field 'settingsRecyclerView'");
    target.settingsRecyclerView = finder.castView(view, R.id.settigs_recycler_view, "field 'settingsRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.settingsRecyclerView = null;
  }
}
