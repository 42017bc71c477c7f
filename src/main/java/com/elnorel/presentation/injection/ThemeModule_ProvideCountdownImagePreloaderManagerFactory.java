/*
 * Supplies the CountdownImagePreloaderManager interface. Each get() takes a
 * GlideCountdownImagePreloaderManager from its provider and calls
 * ThemeModule.provideCountdownImagePreloaderManager, which returns that same object. The null
 * check therefore only fails when the provider itself returns null. ThemeModule holds no state, so
 * the module instance stored here only serves as the receiver of the call.
 */
package com.elnorel.presentation.injection;

import com.elnorel.domain.manager.CountdownImagePreloaderManager;
import com.elnorel.presentation.manager.GlideCountdownImagePreloaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeModule_ProvideCountdownImagePreloaderManagerFactory implements Factory<CountdownImagePreloaderManager> {
  private final ThemeModule module;
  private final Provider<GlideCountdownImagePreloaderManager> glideCountdownImagePreloaderManagerProvider;

  public ThemeModule_ProvideCountdownImagePreloaderManagerFactory(ThemeModule module,
      Provider<GlideCountdownImagePreloaderManager> glideCountdownImagePreloaderManagerProvider) {  
    // The asserts only check when assertions are enabled; a null stored without them fails with a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert glideCountdownImagePreloaderManagerProvider != null;
    this.glideCountdownImagePreloaderManagerProvider = glideCountdownImagePreloaderManagerProvider;
  }

  @Override
  public CountdownImagePreloaderManager get() {  
    // The provider is asked on every call, so repeated get() calls return the same object only if
    // the provider returns the same object.
    CountdownImagePreloaderManager provided = module.provideCountdownImagePreloaderManager(glideCountdownImagePreloaderManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CountdownImagePreloaderManager> create(ThemeModule module, Provider<GlideCountdownImagePreloaderManager> glideCountdownImagePreloaderManagerProvider) {  
    return new ThemeModule_ProvideCountdownImagePreloaderManagerFactory(module, glideCountdownImagePreloaderManagerProvider);
  }
}
