/*
 * Dagger Factory that creates a TimerImageAsynchronousDownloaderManager on each get(). It
 * constructs the manager with the Context from the provider, then runs the MembersInjector to fill
 * its @Inject field. Injection must follow construction before the instance is returned, since
 * timerImageManager is not set by the constructor and would otherwise stay null.
 */
package com.elnorel.presentation.manager;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerImageAsynchronousDownloaderManager_Factory implements Factory<TimerImageAsynchronousDownloaderManager> {
  private final MembersInjector<TimerImageAsynchronousDownloaderManager> membersInjector;
  private final Provider<Context> contextProvider;

  public TimerImageAsynchronousDownloaderManager_Factory(MembersInjector<TimerImageAsynchronousDownloaderManager> membersInjector, Provider<Context> contextProvider) {
    // Assertions are checked only when enabled; without them a null argument fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimerImageAsynchronousDownloaderManager get() {
    TimerImageAsynchronousDownloaderManager instance = new TimerImageAsynchronousDownloaderManager(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TimerImageAsynchronousDownloaderManager> create(MembersInjector<TimerImageAsynchronousDownloaderManager> membersInjector, Provider<Context> contextProvider) {
    return new TimerImageAsynchronousDownloaderManager_Factory(membersInjector, contextProvider);
  }
}
