/*
 * Fills a SpecialQuestionFragment's injected fields. The BaseFragment injector sets the inherited
 * fields, then two providers supply the timer image manager, typed for Drawable images, and the
 * sound preloader manager. The providers are fixed at construction, through the constructor or the
 * static create factory, and each injectMembers call reads both again and overwrites the fields.
 */
package com.elnorel.presentation.ui.fragment;

import android.graphics.drawable.Drawable;

import com.elnorel.domain.manager.SoundPreloaderManager;
import com.elnorel.domain.manager.TimerImageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialQuestionFragment_MembersInjector implements MembersInjector<SpecialQuestionFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TimerImageManager<Drawable>> timerImageManagerProvider;
  private final Provider<SoundPreloaderManager> soundPreloaderManagerProvider;

  public SpecialQuestionFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<TimerImageManager<Drawable>> timerImageManagerProvider,
      Provider<SoundPreloaderManager> soundPreloaderManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert timerImageManagerProvider != null;
    this.timerImageManagerProvider = timerImageManagerProvider;
    assert soundPreloaderManagerProvider != null;
    this.soundPreloaderManagerProvider = soundPreloaderManagerProvider;
  }

  @Override
  public void injectMembers(SpecialQuestionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, and the two subclass fields follow, each from a fresh get().
    // An injector reused on several fragments therefore gives each one whatever its providers
    // return at that moment.
    supertypeInjector.injectMembers(instance);
    instance.timerImageManager = timerImageManagerProvider.get();
    instance.soundPreloaderManager = soundPreloaderManagerProvider.get();
  }

  public static MembersInjector<SpecialQuestionFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<TimerImageManager<Drawable>> timerImageManagerProvider,
      Provider<SoundPreloaderManager> soundPreloaderManagerProvider) {  
      return new SpecialQuestionFragment_MembersInjector(supertypeInjector, timerImageManagerProvider, soundPreloaderManagerProvider);
  }
}
