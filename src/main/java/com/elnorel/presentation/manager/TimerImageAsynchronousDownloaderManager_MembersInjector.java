/*
 * Assigns the timerImageManager field of a TimerImageAsynchronousDownloaderManager, calling the
 * provider once per injectMembers call. Whether instances end up sharing one manager depends on
 * how that provider is scoped.
 */
package com.elnorel.presentation.manager;

import android.graphics.drawable.Drawable;

import com.elnorel.domain.manager.TimerImageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerImageAsynchronousDownloaderManager_MembersInjector implements MembersInjector<TimerImageAsynchronousDownloaderManager> {
  private final Provider<TimerImageManager<Drawable>> timerImageManagerProvider;

  public TimerImageAsynchronousDownloaderManager_MembersInjector(Provider<TimerImageManager<Drawable>> timerImageManagerProvider) {
    // Checked only when assertions are enabled.
    assert timerImageManagerProvider != null;
    this.timerImageManagerProvider = timerImageManagerProvider;
  }

  @Override
  public void injectMembers(TimerImageAsynchronousDownloaderManager instance) {
    // A null target throws a NullPointerException rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.timerImageManager = timerImageManagerProvider.get();
  }

  public static MembersInjector<TimerImageAsynchronousDownloaderManager> create(Provider<TimerImageManager<Drawable>> timerImageManagerProvider) {
    return new TimerImageAsynchronousDownloaderManager_MembersInjector(timerImageManagerProvider);
  }
}
