/*
 * Supplies the SoundPreloaderManager interface. Each get() fetches a
 * MediaPlayerSoundPreloaderManager and passes it to SoundModule.provideSounderPreloaderManager.
 * Because that method returns its argument as is, the result is the very object the provider gave.
 * No caching happens here; the @Singleton on the module method only has an effect if a scoped
 * wrapper is placed around this factory.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.manager.MediaPlayerSoundPreloaderManager;
import com.elnorel.domain.manager.SoundPreloaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundModule_ProvideSounderPreloaderManagerFactory implements Factory<SoundPreloaderManager> {
  private final SoundModule module;
  private final Provider<MediaPlayerSoundPreloaderManager> mediaPlayerSoundPreloaderManagerProvider;

  public SoundModule_ProvideSounderPreloaderManagerFactory(SoundModule module,
      Provider<MediaPlayerSoundPreloaderManager> mediaPlayerSoundPreloaderManagerProvider) {  
    assert module != null;
    this.module = module;
    assert mediaPlayerSoundPreloaderManagerProvider != null;
    this.mediaPlayerSoundPreloaderManagerProvider = mediaPlayerSoundPreloaderManagerProvider;
  }

  @Override
  public SoundPreloaderManager get() {  
    // The null check below only fires if the provider itself yields null, since the module hands
    // back its argument.
    SoundPreloaderManager provided = module.provideSounderPreloaderManager(mediaPlayerSoundPreloaderManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SoundPreloaderManager> create(SoundModule module, Provider<MediaPlayerSoundPreloaderManager> mediaPlayerSoundPreloaderManagerProvider) {  
    return new SoundModule_ProvideSounderPreloaderManagerFactory(module, mediaPlayerSoundPreloaderManagerProvider);
  }
}
