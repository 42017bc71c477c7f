package com.elnorel.presentation.util;

import com.amazonaws.services.sns.AmazonSNS;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the amazonSNS and registrationId fields of an existing SNSMobilePush from two providers.
 * The fields are assigned directly, so they must stay visible to this package. Each injection asks
 * both providers again, so the values reflect whatever the providers return at that moment.
 */
public final class SNSMobilePush_MembersInjector
    implements MembersInjector<SNSMobilePush> {
  private final Provider<AmazonSNS> amazonSNSProvider;

  private final Provider<String> registrationIdProvider;

  public SNSMobilePush_MembersInjector(
      Provider<AmazonSNS> amazonSNSProvider, 
      Provider<String> registrationIdProvider) {  
    assert amazonSNSProvider != null;
    this.amazonSNSProvider = amazonSNSProvider;
    assert registrationIdProvider != null;
    this.registrationIdProvider = registrationIdProvider;
  }

  @Override
  public void injectMembers(SNSMobilePush instance) {  
    // Fails fast on a null instance instead of throwing while writing its fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.amazonSNS = amazonSNSProvider.get();
    instance.registrationId = registrationIdProvider.get();
  }

  public static MembersInjector<SNSMobilePush> create(
      Provider<AmazonSNS> amazonSNSProvider, 
      Provider<String> registrationIdProvider) {  
      return new SNSMobilePush_MembersInjector(
          amazonSNSProvider, registrationIdProvider);
  }
}
