/*
 * Fills the injectable fields of an EditProfileFragment from Dagger providers. The constructor
 * stores one provider per field plus an injector for the BaseFragment supertype. injectMembers
 * first runs that supertype injector, then asks each provider for a value and assigns it straight
 * to the fragment's API, profileObservable, accessToken and genderImagePreloaderManager fields.
 * The static create method is the factory that builds this injector from those providers.
 */
package com.elnorel.presentation.ui.fragment;

import com.elnorel.data.net.API;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.manager.GenderImagePreloaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<API> APIProvider;
  private final Provider<Observable<Profile>> profileObservableProvider;
  private final Provider<String> accessTokenProvider;
  private final Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider;

  public EditProfileFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<API> APIProvider, Provider<Observable<Profile>> profileObservableProvider,
      Provider<String> accessTokenProvider,
      Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider) {  
    // These null checks are Java asserts, so they only run when assertions are enabled; otherwise
    // a null provider is stored and fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert profileObservableProvider != null;
    this.profileObservableProvider = profileObservableProvider;
    assert accessTokenProvider != null;
    this.accessTokenProvider = accessTokenProvider;
    assert genderImagePreloaderManagerProvider != null;
    this.genderImagePreloaderManagerProvider = genderImagePreloaderManagerProvider;
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's fields are injected before this class's own, so they are already set when the
    // four assignments below run.
    supertypeInjector.injectMembers(instance);
    // get() is called again on every injection, so whether fragments share one instance depends on
    // the provider, not on this class.
    instance.API = APIProvider.get();
    instance.profileObservable = profileObservableProvider.get();
    instance.accessToken = accessTokenProvider.get();
    instance.genderImagePreloaderManager = genderImagePreloaderManagerProvider.get();
  }

  public static MembersInjector<EditProfileFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<API> APIProvider, Provider<Observable<Profile>> profileObservableProvider, Provider<String> accessTokenProvider, Provider<GenderImagePreloaderManager> genderImagePreloaderManagerProvider) {  
      return new EditProfileFragment_MembersInjector(supertypeInjector, APIProvider, profileObservableProvider, accessTokenProvider, genderImagePreloaderManagerProvider);
  }
}
