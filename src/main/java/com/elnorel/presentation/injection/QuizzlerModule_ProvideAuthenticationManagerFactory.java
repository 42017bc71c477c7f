/*
 * Supplies the AuthenticationManager interface. Each get() takes a QuizzlerAuthenticationManager
 * from its provider and passes it to QuizzlerModule.provideAuthenticationManager. What the module
 * returns becomes the value of the binding, and a null return is rejected. No instance is cached
 * here, so one module call happens per get().
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.manager.QuizzlerAuthenticationManager;
import com.elnorel.domain.manager.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizzlerModule_ProvideAuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final QuizzlerModule module;
  private final Provider<QuizzlerAuthenticationManager> quizzlerAuthenticationManagerProvider;

  public QuizzlerModule_ProvideAuthenticationManagerFactory(QuizzlerModule module,
      Provider<QuizzlerAuthenticationManager> quizzlerAuthenticationManagerProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null is stored and fails
    // later, inside get().
    assert module != null;
    this.module = module;
    assert quizzlerAuthenticationManagerProvider != null;
    this.quizzlerAuthenticationManagerProvider = quizzlerAuthenticationManagerProvider;
  }

  @Override
  public AuthenticationManager get() {  
    // The concrete manager is requested before the module is called, so any failure in building it
    // surfaces here and not in the module.
    AuthenticationManager provided = module.provideAuthenticationManager(quizzlerAuthenticationManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AuthenticationManager> create(QuizzlerModule module, Provider<QuizzlerAuthenticationManager> quizzlerAuthenticationManagerProvider) {  
    return new QuizzlerModule_ProvideAuthenticationManagerFactory(module, quizzlerAuthenticationManagerProvider);
  }
}
