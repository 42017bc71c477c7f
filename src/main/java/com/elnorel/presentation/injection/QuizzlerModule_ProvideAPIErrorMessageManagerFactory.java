/*
 * Supplies the APIErrorMessageManager binding. Each get() obtains a RetrofitAPIErrorMessageManager
 * from its provider and passes it through QuizzlerModule.provideAPIErrorMessageManager. The module
 * method runs again on every call, so any caching of the result is left to whoever wraps this
 * factory.
 */
package com.elnorel.presentation.injection;

import com.elnorel.domain.manager.APIErrorMessageManager;
import com.elnorel.presentation.manager.RetrofitAPIErrorMessageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizzlerModule_ProvideAPIErrorMessageManagerFactory implements Factory<APIErrorMessageManager> {
  private final QuizzlerModule module;
  private final Provider<RetrofitAPIErrorMessageManager> retrofitAPIErrorMessageManagerProvider;

  public QuizzlerModule_ProvideAPIErrorMessageManagerFactory(QuizzlerModule module,
      Provider<RetrofitAPIErrorMessageManager> retrofitAPIErrorMessageManagerProvider) {  
    // These checks only run with assertions enabled; otherwise a null argument is stored and fails
    // on the first get().
    assert module != null;
    this.module = module;
    assert retrofitAPIErrorMessageManagerProvider != null;
    this.retrofitAPIErrorMessageManagerProvider = retrofitAPIErrorMessageManagerProvider;
  }

  @Override
  public APIErrorMessageManager get() {  
    APIErrorMessageManager provided = module.provideAPIErrorMessageManager(retrofitAPIErrorMessageManagerProvider.get());
    // A null from the module fails here with a NullPointerException, at the point of provision,
    // instead of reaching the class that asked for the manager.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<APIErrorMessageManager> create(QuizzlerModule module, Provider<RetrofitAPIErrorMessageManager> retrofitAPIErrorMessageManagerProvider) {  
    return new QuizzlerModule_ProvideAPIErrorMessageManagerFactory(module, retrofitAPIErrorMessageManagerProvider);
  }
}
