/*
 * Fills the @Inject fields of a QBApplication. It holds one Provider per injected field plus an
 * injector for the MultiDexApplication superclass. injectMembers runs the superclass injector
 * first, then assigns each field from its provider in declaration order. create is a static
 * factory that takes the same arguments, in the same order, as the constructor. Fields are
 * assigned directly, which relies on QBApplication's fields being visible from this package.
 */
package com.elnorel.presentation;

import android.support.multidex.MultiDexApplication;

import com.elnorel.data.net.API;
import com.elnorel.data.repository.PreferencesTopicRepository;
import com.elnorel.domain.manager.AnalyticsManager;
import com.elnorel.domain.manager.SoundPreloaderManager;
import com.elnorel.domain.repository.ConfigurationRepository;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.domain.repository.ThemeRepository;
import com.elnorel.domain.repository.TopicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QBApplication_MembersInjector implements MembersInjector<QBApplication> {
  /**
   * Applied before any QBApplication field, so superclass members are set first.
   */
  private final MembersInjector<MultiDexApplication> supertypeInjector;
  /**
   * Each provider supplies the value for the QBApplication field of the same type; whether get()
   * returns a fresh or shared instance depends on the provider's scope.
   */
  private final Provider<API> APIProvider;
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;
  private final Provider<ThemeRepository> themeRepositoryProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<SoundPreloaderManager> soundPreloaderManagerProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  private final Provider<TopicRepository> topicRepositoryProvider;
  private final Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider;

  public QBApplication_MembersInjector(
      MembersInjector<MultiDexApplication> supertypeInjector,
      Provider<API> APIProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SoundPreloaderManager> soundPreloaderManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // surfaces as a NullPointerException on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert configurationRepositoryProvider != null;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    assert themeRepositoryProvider != null;
    this.themeRepositoryProvider = themeRepositoryProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert soundPreloaderManagerProvider != null;
    this.soundPreloaderManagerProvider = soundPreloaderManagerProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert topicRepositoryProvider != null;
    this.topicRepositoryProvider = topicRepositoryProvider;
    assert preferencesTopicRepositoryProvider != null;
    this.preferencesTopicRepositoryProvider = preferencesTopicRepositoryProvider;
  }

  @Override
  public void injectMembers(QBApplication instance) {
    // Unlike the asserts, this check always runs, giving a descriptive NullPointerException for a
    // null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called once per field on every injection, so injecting the same instance twice asks
    // each provider again.
    instance.API = APIProvider.get();
    instance.configurationRepository = configurationRepositoryProvider.get();
    instance.themeRepository = themeRepositoryProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.soundPreloaderManager = soundPreloaderManagerProvider.get();
    instance.settingsRepository = settingsRepositoryProvider.get();
    instance.topicRepository = topicRepositoryProvider.get();
    // Last assignment; when injectMembers returns, all eight injected fields of QBApplication are
    // set.
    instance.preferencesTopicRepository = preferencesTopicRepositoryProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, taking the same providers in the same order.
   */
  public static MembersInjector<QBApplication> create(
      MembersInjector<MultiDexApplication> supertypeInjector,
      Provider<API> APIProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SoundPreloaderManager> soundPreloaderManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TopicRepository> topicRepositoryProvider,
      Provider<PreferencesTopicRepository> preferencesTopicRepositoryProvider) {  
      return new QBApplication_MembersInjector(supertypeInjector, APIProvider, configurationRepositoryProvider, themeRepositoryProvider, analyticsManagerProvider, soundPreloaderManagerProvider, settingsRepositoryProvider, topicRepositoryProvider, preferencesTopicRepositoryProvider);
  }
}
