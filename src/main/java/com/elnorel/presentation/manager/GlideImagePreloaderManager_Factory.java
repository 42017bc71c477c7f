/*
 * Dagger Factory that builds a new GlideImagePreloaderManager on each get(), reading the Context
 * from the supplied provider at that moment; create is a static shorthand for the constructor.
 */
package com.elnorel.presentation.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlideImagePreloaderManager_Factory implements Factory<GlideImagePreloaderManager> {
  private final Provider<Context> contextProvider;

  public GlideImagePreloaderManager_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null provider throws a
    // NullPointerException at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlideImagePreloaderManager get() {
    return new GlideImagePreloaderManager(contextProvider.get());
  }

  public static Factory<GlideImagePreloaderManager> create(Provider<Context> contextProvider) {
    return new GlideImagePreloaderManager_Factory(contextProvider);
  }
}
