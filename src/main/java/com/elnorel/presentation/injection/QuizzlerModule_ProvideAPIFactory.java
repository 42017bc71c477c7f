/*
 * Builds the API that takes no token. Each get() takes a RestAdapter.Builder from its provider and
 * hands it to QuizzlerModule.provideAPI. A null API from the module is refused with a
 * NullPointerException.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.net.API;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class QuizzlerModule_ProvideAPIFactory implements Factory<API> {
  private final QuizzlerModule module;
  private final Provider<RestAdapter.Builder> restAdapterBuilderProvider;

  public QuizzlerModule_ProvideAPIFactory(QuizzlerModule module,
      Provider<RestAdapter.Builder> restAdapterBuilderProvider) {  
    assert module != null;
    this.module = module;
    assert restAdapterBuilderProvider != null;
    this.restAdapterBuilderProvider = restAdapterBuilderProvider;
  }

  @Override
  public API get() {  
    // A builder is fetched on every call, so the module works with whatever the builder provider
    // yields at that moment.
    API provided = module.provideAPI(restAdapterBuilderProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<API> create(QuizzlerModule module, Provider<RestAdapter.Builder> restAdapterBuilderProvider) {  
    return new QuizzlerModule_ProvideAPIFactory(module, restAdapterBuilderProvider);
  }
}
