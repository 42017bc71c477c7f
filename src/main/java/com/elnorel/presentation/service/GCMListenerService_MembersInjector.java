/*
 * Fills the injectable fields of a GCMListenerService from a fixed set of providers. The
 * constructor, or the static create factory, takes a parent injector for GcmListenerService plus
 * one provider per field and keeps them. Each injectMembers call first runs the parent injector
 * and then calls every provider once, assigning the results to the service's six Intent fields,
 * its API field and its AccessTokenRepository field. The injector holds no other state, so one
 * instance can serve many service objects.
 */
package com.elnorel.presentation.service;

import android.content.Intent;

import com.google.android.gms.gcm.GcmListenerService;
import com.elnorel.data.net.API;
import com.elnorel.domain.repository.AccessTokenRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GCMListenerService_MembersInjector
    implements MembersInjector<GCMListenerService> {
  /**
   * Injects whatever GcmListenerService itself declares; it runs before this class assigns any of
   * its own fields.
   */
  private final MembersInjector<GcmListenerService> supertypeInjector;
  /**
   * The six Intent providers are told apart only by the field each one feeds, since all share the
   * type Provider<Intent>, so swapping two constructor arguments would compile and silently put
   * the wrong Intent in a field.
   */
  private final Provider<Intent> challengeReceivedIntentProvider;
  private final Provider<Intent> challengeTimeoutIntentProvider;
  private final Provider<Intent> challengeRejectedIntentProvider;
  private final Provider<Intent> challengeAcceptedIntentProvider;
  private final Provider<Intent> gameEndIntentProvider;
  private final Provider<Intent> configurationChangedIntentProvider;
  /**
   * Feeds the service's API field, whose name matches the type name as it stands.
   */
  private final Provider<API> APIProvider;
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public GCMListenerService_MembersInjector(
      MembersInjector<GcmListenerService> supertypeInjector,
      Provider<Intent> challengeReceivedIntentProvider,
      Provider<Intent> challengeTimeoutIntentProvider,
      Provider<Intent> challengeRejectedIntentProvider,
      Provider<Intent> challengeAcceptedIntentProvider,
      Provider<Intent> gameEndIntentProvider,
      Provider<Intent> configurationChangedIntentProvider,
      Provider<API> APIProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    // These checks only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert challengeReceivedIntentProvider != null;
    this.challengeReceivedIntentProvider = challengeReceivedIntentProvider;
    assert challengeTimeoutIntentProvider != null;
    this.challengeTimeoutIntentProvider = challengeTimeoutIntentProvider;
    assert challengeRejectedIntentProvider != null;
    this.challengeRejectedIntentProvider = challengeRejectedIntentProvider;
    assert challengeAcceptedIntentProvider != null;
    this.challengeAcceptedIntentProvider = challengeAcceptedIntentProvider;
    assert gameEndIntentProvider != null;
    this.gameEndIntentProvider = gameEndIntentProvider;
    assert configurationChangedIntentProvider != null;
    this.configurationChangedIntentProvider = configurationChangedIntentProvider;
    assert APIProvider != null;
    this.APIProvider = APIProvider;
    assert accessTokenRepositoryProvider != null;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public void injectMembers(GCMListenerService instance) {
    // A null target is rejected up front with an explicit message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are filled first, so by the time the subclass fields are set, the inherited
    // state is already in place.
    supertypeInjector.injectMembers(instance);
    // Each get() is called anew on every injectMembers call, so two services injected by the same
    // injector receive whatever their providers hand out on each call.
    instance.challengeReceivedIntent = challengeReceivedIntentProvider.get();
    instance.challengeTimeoutIntent = challengeTimeoutIntentProvider.get();
    instance.challengeRejectedIntent = challengeRejectedIntentProvider.get();
    instance.challengeAcceptedIntent = challengeAcceptedIntentProvider.get();
    instance.gameEndIntent = gameEndIntentProvider.get();
    instance.configurationChangedIntent = configurationChangedIntentProvider.get();
    instance.API = APIProvider.get();
    instance.accessTokenRepository = accessTokenRepositoryProvider.get();
  }

  /**
   * Static factory with the same argument order as the constructor; it only forwards to it.
   */
  public static MembersInjector<GCMListenerService> create(
      MembersInjector<GcmListenerService> supertypeInjector,
      Provider<Intent> challengeReceivedIntentProvider,
      Provider<Intent> challengeTimeoutIntentProvider,
      Provider<Intent> challengeRejectedIntentProvider,
      Provider<Intent> challengeAcceptedIntentProvider,
      Provider<Intent> gameEndIntentProvider,
      Provider<Intent> configurationChangedIntentProvider,
      Provider<API> APIProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new GCMListenerService_MembersInjector(supertypeInjector, challengeReceivedIntentProvider, challengeTimeoutIntentProvider, challengeRejectedIntentProvider, challengeAcceptedIntentProvider, gameEndIntentProvider, configurationChangedIntentProvider, APIProvider, accessTokenRepositoryProvider);
  }
}
