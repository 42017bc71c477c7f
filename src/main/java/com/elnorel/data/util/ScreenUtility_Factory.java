/*
 * Dagger factory for ScreenUtility: each get() pulls a Context from the provider and builds a new
 * instance, and create only wraps a provider in this factory.
 */
package com.elnorel.data.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenUtility_Factory implements Factory<ScreenUtility> {
  private final Provider<Context> contextProvider;

  public ScreenUtility_Factory(Provider<Context> contextProvider) {
    // The assert runs only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenUtility get() {
    return new ScreenUtility(
        contextProvider.get());
  }

  public static Factory<ScreenUtility> create(Provider<Context> contextProvider) {
    return new ScreenUtility_Factory(contextProvider);
  }
}
