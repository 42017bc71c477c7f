/*
 * Binds SpecialQuestionWithSoundsFragment by running the parent binder for the inherited views
 * first, then attaching a debouncing click listener to audio_button that calls onAudioClicked.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnorel.presentation.R;

public class SpecialQuestionWithSoundsFragment$$ViewBinder<T extends SpecialQuestionWithSoundsFragment> extends SpecialQuestionFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.audio_button, "method 'onAudioClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAudioClicked();
      }
    });
  }

  /**
   * Only the parent's fields need clearing, since the click listener is stored on the view, not in
   * a target field.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
