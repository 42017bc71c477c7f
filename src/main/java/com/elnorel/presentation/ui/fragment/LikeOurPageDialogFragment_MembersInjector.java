/*
 * Fills a LikeOurPageDialogFragment's injected fields. injectMembers rejects a null fragment, runs
 * the QDialogFragment injector for inherited fields, then sets themeRepository from its provider.
 */
package com.elnorel.presentation.ui.fragment;

import com.elnorel.domain.repository.ThemeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects QDialogFragment's fields, then LikeOurPageDialogFragment's themeRepository, which hides
 * the QDialogFragment field of the same name.
 */
public final class LikeOurPageDialogFragment_MembersInjector implements MembersInjector<LikeOurPageDialogFragment> {
  private final MembersInjector<QDialogFragment> supertypeInjector;
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public LikeOurPageDialogFragment_MembersInjector(
      MembersInjector<QDialogFragment> supertypeInjector,
      Provider<ThemeRepository> themeRepositoryProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert themeRepositoryProvider != null;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public void injectMembers(LikeOurPageDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The static type of instance is LikeOurPageDialogFragment, so this writes the field that
    // class declares. It runs after the supertype call, so the supertype injector cannot overwrite
    // it.
    instance.themeRepository = themeRepositoryProvider.get();
  }

  public static MembersInjector<LikeOurPageDialogFragment> create(
      MembersInjector<QDialogFragment> supertypeInjector,
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new LikeOurPageDialogFragment_MembersInjector(
        supertypeInjector,
        themeRepositoryProvider);
  }
}
