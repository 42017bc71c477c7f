/*
 * Fills a QuestionFragment's timer image manager and sound preloader manager from two providers,
 * after running the BaseFragment supertype injector. injectMembers rejects a null target and then
 * assigns fields in declaration order, calling each provider once per injection. Subclasses such
 * as QuestionWithSoundsFragment later use the sound manager set here.
 */
package com.elnorel.presentation.ui.fragment;

import android.graphics.drawable.Drawable;

import com.elnorel.domain.manager.SoundPreloaderManager;
import com.elnorel.domain.manager.TimerImageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TimerImageManager<Drawable>> timerImageManagerProvider;
  private final Provider<SoundPreloaderManager> soundPreloaderManagerProvider;

  public QuestionFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TimerImageManager<Drawable>> timerImageManagerProvider,
      Provider<SoundPreloaderManager> soundPreloaderManagerProvider) {
    // The null checks apply only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert timerImageManagerProvider != null;
    this.timerImageManagerProvider = timerImageManagerProvider;
    assert soundPreloaderManagerProvider != null;
    this.soundPreloaderManagerProvider = soundPreloaderManagerProvider;
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment fields are injected before the two question-specific ones.
    supertypeInjector.injectMembers(instance);
    // The manager's type parameter is Drawable, so the fragment receives a manager typed for
    // drawables.
    instance.timerImageManager = timerImageManagerProvider.get();
    instance.soundPreloaderManager = soundPreloaderManagerProvider.get();
  }

  public static MembersInjector<QuestionFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TimerImageManager<Drawable>> timerImageManagerProvider,
      Provider<SoundPreloaderManager> soundPreloaderManagerProvider) {
    return new QuestionFragment_MembersInjector(
        supertypeInjector, timerImageManagerProvider, soundPreloaderManagerProvider);
  }
}
