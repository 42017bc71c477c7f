/*
 * Fills the one injectable field of a GCMRegistrationIntentService after delegating inherited
 * fields to a BaseIntentService injector. The constructor or create stores both collaborators, and
 * injectMembers runs the parent injector and then calls the repository provider once per target.
 */
package com.elnorel.presentation.service;

import com.elnorel.data.repository.GCMTokenPreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no per-target state, so one instance may be reused for any number of services.
 */
public final class GCMRegistrationIntentService_MembersInjector
    implements MembersInjector<GCMRegistrationIntentService> {
  private final MembersInjector<BaseIntentService> supertypeInjector;
  private final Provider<GCMTokenPreferencesRepository> gcmTokenPreferencesRepositoryProvider;

  public GCMRegistrationIntentService_MembersInjector(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<GCMTokenPreferencesRepository> gcmTokenPreferencesRepositoryProvider) {
    // Only checked when assertions are enabled; with them off, a null provider fails at the first
    // injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert gcmTokenPreferencesRepositoryProvider != null;
    this.gcmTokenPreferencesRepositoryProvider = gcmTokenPreferencesRepositoryProvider;
  }

  @Override
  public void injectMembers(GCMRegistrationIntentService instance) {
    // A null target is rejected with an explicit NullPointerException before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseIntentService fields are set first, then the subclass field below.
    supertypeInjector.injectMembers(instance);
    // A fresh provider call per injection; whether that yields a shared repository depends on the
    // provider's binding.
    instance.gcmTokenPreferencesRepository = gcmTokenPreferencesRepositoryProvider.get();
  }

  /**
   * Same argument order as the constructor, which it simply calls.
   */
  public static MembersInjector<GCMRegistrationIntentService> create(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<GCMTokenPreferencesRepository> gcmTokenPreferencesRepositoryProvider) {
    return new GCMRegistrationIntentService_MembersInjector(supertypeInjector, gcmTokenPreferencesRepositoryProvider);
  }
}
