/*
 * Supplies a String[] of fields that FacebookModule derives from a Context, resolves that Context
 * from its provider on each request, and refuses a null array.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves the context and calls FacebookModule.provideFacebookFields(); only a ScopedProvider around this factory caches.
 */
public final class FacebookModule_ProvideFacebookFieldsFactory implements Factory<String[]> {
  private final FacebookModule module;
  private final Provider<Context> contextProvider;

  public FacebookModule_ProvideFacebookFieldsFactory(FacebookModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public String[] get() {
    // The context is fetched first and passed straight in; an empty array passes the null check
    // unchanged.
    String[] provided = module.provideFacebookFields(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    // The array reference is returned as given; this factory makes no copy.
    return provided;
  }

  public static Factory<String[]> create(FacebookModule module, Provider<Context> contextProvider) {
    return new FacebookModule_ProvideFacebookFieldsFactory(module, contextProvider);
  }
}
