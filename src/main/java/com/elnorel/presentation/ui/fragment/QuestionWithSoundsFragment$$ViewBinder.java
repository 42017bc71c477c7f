/*
 * Extends QuestionFragment's binder so that the audio button of QuestionWithSoundsFragment calls
 * onAudioClicked. bind runs the parent binding first, then finds audio_button and attaches a
 * debouncing listener. unbind only delegates, because this class binds no fields.
 */
package com.elnorel.presentation.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elnorel.presentation.R;

public class QuestionWithSoundsFragment$$ViewBinder<T extends com.elnorel.presentation.ui.fragment.QuestionWithSoundsFragment> extends com.elnorel.presentation.ui.fragment.QuestionFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.audio_button, "method 'onAudioClicked'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // start playback twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAudioClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
