/*
 * Supplies the ProfileRepository binding. Each get() takes a ProfilePreferencesRepository from its
 * provider and passes it through ProfileModule.provideProfileRepository, which returns that same
 * object as the domain interface.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.repository.ProfilePreferencesRepository;
import com.elnorel.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final ProfileModule module;
  private final Provider<ProfilePreferencesRepository> profilePreferencesRepositoryProvider;

  public ProfileModule_ProvideProfileRepositoryFactory(ProfileModule module, Provider<ProfilePreferencesRepository> profilePreferencesRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert profilePreferencesRepositoryProvider != null;
    this.profilePreferencesRepositoryProvider = profilePreferencesRepositoryProvider;
  }

  @Override
  public ProfileRepository get() {
    // No caching is done here: each get() calls the module again, and a null result throws a
    // NullPointerException.
    ProfileRepository provided = module.provideProfileRepository(profilePreferencesRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProfileRepository> create(ProfileModule module, Provider<ProfilePreferencesRepository> profilePreferencesRepositoryProvider) {
    return new ProfileModule_ProvideProfileRepositoryFactory(module, profilePreferencesRepositoryProvider);
  }
}
