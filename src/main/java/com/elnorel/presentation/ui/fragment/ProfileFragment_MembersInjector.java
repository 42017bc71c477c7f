/*
 * Fills the dependency fields of a ProfileFragment from a set of providers. The constructor, or
 * the static create factory, stores one provider per field plus an injector for the BaseFragment
 * supertype. injectMembers runs that supertype injector first, then assigns each field from its
 * provider's get() in declaration order. Only the providers are kept, so one injector can serve
 * any number of fragments, each receiving whatever the providers hand out at that moment.
 */
package com.elnorel.presentation.ui.fragment;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.elnorel.data.net.API;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.domain.repository.ThemeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<String[]> tabTitlesProvider;
  private final Provider<API> APIProvider;
  private final Provider<Observable<Profile>> profileObservableProvider;
  private final Provider<TransferUtility> transferUtilityProvider;
  private final Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider;
  private final Provider<ThemeRepository> themeRepositoryProvider;

  public ProfileFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<String[]> tabTitlesProvider,
      Provider<API> APIProvider,
      Provider<Observable<Profile>> profileObservableProvider,
      Provider<TransferUtility> transferUtilityProvider,
      Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    // These null checks run only when Java assertions are enabled at runtime; otherwise the
    // providers are stored unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tabTitlesProvider != null;
    this.tabTitlesProvider = tabTitlesProvider;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert profileObservableProvider != null;
    this.profileObservableProvider = profileObservableProvider;
    assert transferUtilityProvider != null;
    this.transferUtilityProvider = transferUtilityProvider;
    assert genderImagePreloaderManagerProvider != null;
    this.genderImagePreloaderManagerProvider = genderImagePreloaderManagerProvider;
    assert themeRepositoryProvider != null;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null target is rejected here, before the supertype injector touches anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before ProfileFragment's own, so anything BaseFragment receives
    // is already set when the assignments below run.
    supertypeInjector.injectMembers(instance);
    // get() is called again for every injection, so whether two fragments share a value, such as
    // the same String[] of tab titles, depends on the provider's scope.
    instance.tabTitles = tabTitlesProvider.get();
    instance.API = APIProvider.get();
    instance.profileObservable = profileObservableProvider.get();
    instance.transferUtility = transferUtilityProvider.get();
    instance.genderImagePreloaderManager = genderImagePreloaderManagerProvider.get();
    instance.themeRepository = themeRepositoryProvider.get();
  }

  /**
   * Static factory equivalent to the constructor; it returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ProfileFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<String[]> tabTitlesProvider,
      Provider<API> APIProvider,
      Provider<Observable<Profile>> profileObservableProvider,
      Provider<TransferUtility> transferUtilityProvider,
      Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new ProfileFragment_MembersInjector(
        supertypeInjector, tabTitlesProvider, APIProvider, profileObservableProvider, transferUtilityProvider, genderImagePreloaderManagerProvider, themeRepositoryProvider);
  }
}
