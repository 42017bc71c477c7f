/*
 * Injects an AuthenActivity: injectMembers rejects a null target, runs the BaseActivity injector
 * for inherited fields and then assigns the settings repository from its provider.
 */
package com.elnorel.presentation.ui.activity;

import com.elnorel.domain.repository.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stateless apart from its two collaborators, so one instance can inject many activities.
 */
public final class AuthenActivity_MembersInjector implements MembersInjector<AuthenActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AuthenActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Only enforced with assertions enabled; a null slips through otherwise and fails on first
    // use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public void injectMembers(AuthenActivity instance) {
    // Fails fast with an explicit message rather than deep inside a provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity fields come first, then settingsRepository, which AuthenActivity.onCreate reads
    // after injecting.
    supertypeInjector.injectMembers(instance);
    instance.settingsRepository = settingsRepositoryProvider.get();
  }

  /**
   * Static factory that forwards to the constructor with the same arguments.
   */
  public static MembersInjector<AuthenActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AuthenActivity_MembersInjector(supertypeInjector, settingsRepositoryProvider);
  }
}
