/*
 * Fills DashboardFragment's injectable fields. The BaseFragment injector sets the inherited fields
 * first, then six Provider objects each supply one field: the settings, theme and topic
 * repositories, the API, PreferencesTopicRepository and an Observable of Profile. The constructor
 * and the static create method only store their arguments. Values are requested from the providers
 * on every injectMembers call, so whether fragments share them depends on each provider's binding.
 */
package com.elnorel.presentation.ui.fragment;

import com.elnorel.data.net.API;
import com.elnorel.data.repository.PreferencesTopicRepository;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.domain.repository.ThemeRepository;
import com.elnorel.domain.repository.TopicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  private final Provider<ThemeRepository> themeRepositoryProvider;
  private final Provider<API> APIProvider;
  /**
   * Supplies the Observable itself, not a Profile; subscribing to it is left to the fragment.
   */
  private final Provider<Observable<Profile>> profileObservableProvider;
  /**
   * Two topic sources are injected: the domain TopicRepository and the data package's
   * PreferencesTopicRepository.
   */
  private final Provider<TopicRepository> topicRepositoryProvider;
  private final Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider;

  public DashboardFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider, Provider<API> APIProvider,
      Provider<Observable<Profile>> profileObservableProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider) {  
    // These asserts run only when assertions are enabled; create passes its arguments to this
    // constructor in the same order.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert themeRepositoryProvider != null;
    this.themeRepositoryProvider = themeRepositoryProvider;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert profileObservableProvider != null;
    this.profileObservableProvider = profileObservableProvider;
    assert topicRepositoryProvider != null;
    this.topicRepositoryProvider = topicRepositoryProvider;
    assert preferencesTopicRepositoryProvider != null;
    this.preferencesTopicRepositoryProvider = preferencesTopicRepositoryProvider;
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Rejects null with a NullPointerException regardless of assertion settings.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the six subclass fields in the order the fields are
    // declared.
    supertypeInjector.injectMembers(instance);
    instance.settingsRepository = settingsRepositoryProvider.get();
    instance.themeRepository = themeRepositoryProvider.get();
    instance.API = APIProvider.get();
    instance.profileObservable = profileObservableProvider.get();
    instance.topicRepository = topicRepositoryProvider.get();
    instance.preferencesTopicRepository = preferencesTopicRepositoryProvider.get();
  }

  /**
   * Static factory that forwards every argument unchanged to the constructor.
   */
  public static MembersInjector<DashboardFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider, Provider<API> APIProvider,
      Provider<Observable<Profile>> profileObservableProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider) {  
    return new DashboardFragment_MembersInjector(supertypeInjector, settingsRepositoryProvider, themeRepositoryProvider, APIProvider, profileObservableProvider, topicRepositoryProvider, preferencesTopicRepositoryProvider);
  }
}
