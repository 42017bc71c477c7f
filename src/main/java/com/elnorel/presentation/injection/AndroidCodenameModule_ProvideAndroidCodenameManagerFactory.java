/*
 * Provides the AndroidCodenameManager from AndroidCodenameModule, so consumers get a non-null
 * instance or the injection fails with a NullPointerException.
 */
package com.elnorel.presentation.injection;

import com.elnorel.domain.manager.AndroidCodenameManager;

import dagger.internal.Factory;

/**
 * Each get() calls AndroidCodenameModule.provideAndroidCodenameManager(); only a ScopedProvider around this factory caches.
 */
public final class AndroidCodenameModule_ProvideAndroidCodenameManagerFactory implements Factory<AndroidCodenameManager> {
  /**
   * The module instance is fixed at construction and shared by every get() call.
   */
  private final AndroidCodenameModule module;

  public AndroidCodenameModule_ProvideAndroidCodenameManagerFactory(AndroidCodenameModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AndroidCodenameManager get() {
    AndroidCodenameManager provided = module.provideAndroidCodenameManager();
    // Throwing here keeps null out of injected fields.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut for the constructor that returns the factory typed as
   * Factory<AndroidCodenameManager>.
   */
  public static Factory<AndroidCodenameManager> create(AndroidCodenameModule module) {
    return new AndroidCodenameModule_ProvideAndroidCodenameManagerFactory(module);
  }
}
