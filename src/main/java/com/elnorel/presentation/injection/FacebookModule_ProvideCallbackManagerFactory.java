/*
 * Provides the CallbackManager that FacebookModule creates and turns a null from the module into a
 * NullPointerException at injection time.
 */
package com.elnorel.presentation.injection;

import com.facebook.CallbackManager;

import dagger.internal.Factory;

/**
 * Each get() calls FacebookModule.provideCallbackManager(); only a ScopedProvider around this factory caches.
 */
public final class FacebookModule_ProvideCallbackManagerFactory implements Factory<CallbackManager> {
  private final FacebookModule module;

  public FacebookModule_ProvideCallbackManagerFactory(FacebookModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    // Each get() reaches the module, so two injections without a scope wrapper call
    // provideCallbackManager twice.
    CallbackManager provided = module.provideCallbackManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor, with the same assertion on the module.
   */
  public static Factory<CallbackManager> create(FacebookModule module) {
    return new FacebookModule_ProvideCallbackManagerFactory(module);
  }
}
