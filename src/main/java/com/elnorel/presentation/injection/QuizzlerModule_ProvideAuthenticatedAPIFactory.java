/*
 * Builds the API variant that takes an access token. Each get() fetches a RestAdapter.Builder and
 * a String token from their providers and passes both to QuizzlerModule.provideAuthenticatedAPI.
 * The token is read again on every call, so each API built uses whatever the token provider
 * returns at that moment.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.net.API;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class QuizzlerModule_ProvideAuthenticatedAPIFactory implements Factory<API> {
  private final QuizzlerModule module;
  private final Provider<RestAdapter.Builder> restAdapterBuilderProvider;
  private final Provider<String> accessTokenProvider;

  public QuizzlerModule_ProvideAuthenticatedAPIFactory(QuizzlerModule module,
      Provider<RestAdapter.Builder> restAdapterBuilderProvider, Provider<String> accessTokenProvider) {  
    assert module != null;
    this.module = module;
    assert restAdapterBuilderProvider != null;
    this.restAdapterBuilderProvider = restAdapterBuilderProvider;
    assert accessTokenProvider != null;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public API get() {  
    // Java evaluates arguments left to right, so the builder is obtained before the token; if the
    // token provider throws, a builder has already been fetched and is dropped.
    API provided = module.provideAuthenticatedAPI(restAdapterBuilderProvider.get(), accessTokenProvider.get());
    // Only the module's result is checked here; a null token is passed through to the module
    // unchanged.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<API> create(QuizzlerModule module, Provider<RestAdapter.Builder> restAdapterBuilderProvider, Provider<String> accessTokenProvider) {  
    return new QuizzlerModule_ProvideAuthenticatedAPIFactory(module, restAdapterBuilderProvider, accessTokenProvider);
  }
}
