/*
 * Builds a Retrofit RestAdapter.Builder through QuizzlerModule, with a Context looked up through
 * its provider when the builder is requested. Because a builder is mutable, an unscoped binding
 * gives each caller whatever the module returns for that call.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import retrofit.RestAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves the context and calls QuizzlerModule.provideRestAdapterBuilder(); only a ScopedProvider around this factory caches.
 */
public final class QuizzlerModule_ProvideRestAdapterBuilderFactory implements Factory<RestAdapter.Builder> {
  private final QuizzlerModule module;
  private final Provider<Context> contextProvider;

  public QuizzlerModule_ProvideRestAdapterBuilderFactory(QuizzlerModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestAdapter.Builder get() {
    // contextProvider.get() runs before the module call on every get(), so the Context is looked
    // up late, not when the factory is built.
    RestAdapter.Builder provided = module.provideRestAdapterBuilder(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RestAdapter.Builder> create(QuizzlerModule module, Provider<Context> contextProvider) {
    return new QuizzlerModule_ProvideRestAdapterBuilderFactory(module, contextProvider);
  }
}
