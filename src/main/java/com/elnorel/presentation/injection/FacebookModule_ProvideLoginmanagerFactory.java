/*
 * Provides the LoginManager that FacebookModule returns and turns a null result into a
 * NullPointerException.
 */
package com.elnorel.presentation.injection;

import com.facebook.login.LoginManager;

import dagger.internal.Factory;

/**
 * Each get() calls FacebookModule.provideLoginmanager(); only a ScopedProvider around this factory caches.
 */
public final class FacebookModule_ProvideLoginmanagerFactory implements Factory<LoginManager> {
  private final FacebookModule module;

  public FacebookModule_ProvideLoginmanagerFactory(FacebookModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginManager get() {
    // No argument is passed; the module alone decides which LoginManager comes back.
    LoginManager provided = module.provideLoginmanager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Wraps the constructor so callers can build the factory through a static method.
   */
  public static Factory<LoginManager> create(FacebookModule module) {
    return new FacebookModule_ProvideLoginmanagerFactory(module);
  }
}
