/*
 * Looks up three views of the language layout in the given source and stores each in the matching
 * fragment field, typed as that field. unbind sets the same three fields back to null. No click
 * listener is attached here.
 */
package com.elnorel.presentation.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elnorel.presentation.R;

public class LanguageFragment$$ViewBinder<T extends LanguageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = (LinearLayout) finder.castView(view, R.id.parent, "field 'parent'");
    view = (View) finder.findRequiredView(source, R.id.language_title, "field 'languageTitleTextView'");
    target.languageTitleTextView = (TextView) finder.castView(view, R.id.language_title, "field 'languageTitleTextView'");
    view = (View) finder.findRequiredView(source, R.id.language_list, "field 'languageRecyclerView'");
    target.languageRecyclerView = (RecyclerView) finder.castView(view, R.id.language_list, "field 'languageRecyclerView'");
  }

  /**
   * Once this runs, the three view fields are null, so any code touching them must run between
   * bind and unbind.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.languageTitleTextView = null;
    target.languageRecyclerView = null;
  }
}
