/*
 * Dagger Factory producing a new RetrofitAPIErrorMessageManager on each get(), with the Context
 * read from the provider each time; create wraps the constructor.
 */
package com.elnorel.presentation.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitAPIErrorMessageManager_Factory implements Factory<RetrofitAPIErrorMessageManager> {
  private final Provider<Context> contextProvider;

  public RetrofitAPIErrorMessageManager_Factory(Provider<Context> contextProvider) {
    // Runs only with assertions enabled; otherwise a null provider throws at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RetrofitAPIErrorMessageManager get() {
    return new RetrofitAPIErrorMessageManager(contextProvider.get());
  }

  public static Factory<RetrofitAPIErrorMessageManager> create(Provider<Context> contextProvider) {
    return new RetrofitAPIErrorMessageManager_Factory(contextProvider);
  }
}
