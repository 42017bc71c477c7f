/*
 * Dagger Factory that builds a SpecialTimerImageAsynchronousDownloaderManager in two steps on each
 * get(). It first constructs the manager with the Context from the provider, then lets the
 * MembersInjector set its @Inject field. The order matters because timerImageManager is not a
 * constructor argument, so an instance returned before injectMembers would hold null there.
 */
package com.elnorel.presentation.manager;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialTimerImageAsynchronousDownloaderManager_Factory implements Factory<SpecialTimerImageAsynchronousDownloaderManager> {
  private final MembersInjector<SpecialTimerImageAsynchronousDownloaderManager> membersInjector;
  private final Provider<Context> contextProvider;

  public SpecialTimerImageAsynchronousDownloaderManager_Factory(MembersInjector<SpecialTimerImageAsynchronousDownloaderManager> membersInjector, Provider<Context> contextProvider) {
    // Assertions run only when enabled; otherwise null arguments fail later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpecialTimerImageAsynchronousDownloaderManager get() {
    SpecialTimerImageAsynchronousDownloaderManager instance = new SpecialTimerImageAsynchronousDownloaderManager(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SpecialTimerImageAsynchronousDownloaderManager> create(MembersInjector<SpecialTimerImageAsynchronousDownloaderManager> membersInjector, Provider<Context> contextProvider) {
    return new SpecialTimerImageAsynchronousDownloaderManager_Factory(membersInjector, contextProvider);
  }
}
