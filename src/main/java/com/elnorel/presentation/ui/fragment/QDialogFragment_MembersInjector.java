/*
 * Supplies QDialogFragment's theme repository, screen size and screen utility fields from three
 * providers, after the DialogFragment supertype injector has run. injectMembers rejects a null
 * target, delegates to the supertype injector, then assigns the three fields in order, one get()
 * each. Subclasses such as QuitDialog use the fields filled here.
 */
package com.elnorel.presentation.ui.fragment;

import android.support.v4.app.DialogFragment;

import com.elnorel.data.util.ScreenUtility;
import com.elnorel.domain.repository.ThemeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QDialogFragment_MembersInjector implements MembersInjector<QDialogFragment> {
  private final MembersInjector<DialogFragment> supertypeInjector;
  private final Provider<ThemeRepository> themeRepositoryProvider;
  private final Provider<ScreenUtility.Size> sizeProvider;
  private final Provider<ScreenUtility> screenUtilityProvider;

  public QDialogFragment_MembersInjector(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ScreenUtility.Size> sizeProvider,
      Provider<ScreenUtility> screenUtilityProvider) {
    // These checks take effect only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert themeRepositoryProvider != null;
    this.themeRepositoryProvider = themeRepositoryProvider;
    assert sizeProvider != null;
    this.sizeProvider = sizeProvider;
    assert screenUtilityProvider != null;
    this.screenUtilityProvider = screenUtilityProvider;
  }

  @Override
  public void injectMembers(QDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so anything DialogFragment needs injected is in place before this
    // class's own fields are set.
    supertypeInjector.injectMembers(instance);
    instance.themeRepository = themeRepositoryProvider.get();
    instance.size = sizeProvider.get();
    instance.screenUtility = screenUtilityProvider.get();
  }

  /**
   * Static factory that builds the same injector as the constructor from the same four arguments.
   */
  public static MembersInjector<QDialogFragment> create(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<ScreenUtility.Size> sizeProvider,
      Provider<ScreenUtility> screenUtilityProvider) {
    return new QDialogFragment_MembersInjector(
        supertypeInjector, themeRepositoryProvider, sizeProvider, screenUtilityProvider);
  }
}
