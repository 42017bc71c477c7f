/*
 * Supplies an AWSCredentialsProvider that AmazonModule builds from a Context, looks that Context
 * up fresh on every request, and rejects a null result.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves the context and calls AmazonModule.provideAWSCredentialsProvider(); only a ScopedProvider around this factory caches.
 */
public final class AmazonModule_ProvideAWSCredentialsProviderFactory implements Factory<AWSCredentialsProvider> {
  private final AmazonModule module;
  /**
   * The factory keeps this provider but never the Context; the Context is fetched inside each
   * get() call.
   */
  private final Provider<Context> contextProvider;

  public AmazonModule_ProvideAWSCredentialsProviderFactory(AmazonModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AWSCredentialsProvider get() {
    // The context is resolved before the module runs, so a failure in the context provider stops
    // the call before provideAWSCredentialsProvider is reached.
    AWSCredentialsProvider provided = module.provideAWSCredentialsProvider(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AWSCredentialsProvider> create(AmazonModule module, Provider<Context> contextProvider) {
    return new AmazonModule_ProvideAWSCredentialsProviderFactory(module, contextProvider);
  }
}
