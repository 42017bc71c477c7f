/*
 * Binds ThemesFragment's parent, themesRecyclerView and progressBar from the source by id, in that
 * order. A missing or wrongly typed view stops the bind with an error naming the field. Fields
 * bound before that error stay set.
 */
package com.elnorel.presentation.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.elnorel.presentation.R;

public class ThemesFragment$$ViewBinder<T extends ThemesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = (RelativeLayout) finder.castView(view, R.id.parent, "field 'parent'");
    view = (View) finder.findRequiredView(source, R.id.themes_list, "field 'themesRecyclerView'");
    target.themesRecyclerView = (RecyclerView) finder.castView(view, R.id.themes_list, "field 'themesRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.themes_progress, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.themes_progress, "field 'progressBar'");
  }

  /**
   * Nulls all three fields, so the fragment keeps no views once its view is gone.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.themesRecyclerView = null;
    target.progressBar = null;
  }
}
