/*
 * Fills an existing SoundModule by taking one MediaPlayerSoundPreloaderManager from its provider
 * and passing it to the module's provideSounderPreloaderManager. The value that method returns is
 * not kept, so the call's only effect is whatever the module method does with its argument.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.manager.MediaPlayerSoundPreloaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundModule_MembersInjector implements MembersInjector<SoundModule> {
  private final Provider<MediaPlayerSoundPreloaderManager> mediaPlayerSoundPreloaderManagerProvider;

  public SoundModule_MembersInjector(Provider<MediaPlayerSoundPreloaderManager> mediaPlayerSoundPreloaderManagerProvider) {
    // This assert only runs with assertions enabled; otherwise a null provider fails on the first
    // injectMembers call.
    assert mediaPlayerSoundPreloaderManagerProvider != null;
    this.mediaPlayerSoundPreloaderManagerProvider = mediaPlayerSoundPreloaderManagerProvider;
  }

  @Override
  public void injectMembers(SoundModule instance) {
    // The null check comes before the provider is used, so a null target never causes a manager to
    // be created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.provideSounderPreloaderManager(mediaPlayerSoundPreloaderManagerProvider.get());
  }

  public static MembersInjector<SoundModule> create(Provider<MediaPlayerSoundPreloaderManager> mediaPlayerSoundPreloaderManagerProvider) {  
    return new SoundModule_MembersInjector(mediaPlayerSoundPreloaderManagerProvider);
  }
}
