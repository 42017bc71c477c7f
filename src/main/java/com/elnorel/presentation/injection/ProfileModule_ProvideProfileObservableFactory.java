/*
 * Supplies an Observable<Profile> on demand. Each get() takes a ProfileRepository from its
 * provider and returns the result of ProfileModule.provideProfileObservable, which asks the
 * repository for its profile stream.
 */
package com.elnorel.presentation.injection;

import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class ProfileModule_ProvideProfileObservableFactory implements Factory<Observable<Profile>> {
  private final ProfileModule module;
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileModule_ProvideProfileObservableFactory(ProfileModule module, Provider<ProfileRepository> profileRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert profileRepositoryProvider != null;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public Observable<Profile> get() {
    // The repository provider is asked on every call. A null Observable from the module is turned
    // into a NullPointerException instead of being returned.
    Observable<Profile> provided = module.provideProfileObservable(profileRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Observable<Profile>> create(ProfileModule module, Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileModule_ProvideProfileObservableFactory(module, profileRepositoryProvider);
  }
}
