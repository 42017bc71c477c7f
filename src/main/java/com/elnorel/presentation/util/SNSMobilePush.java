package com.elnorel.presentation.util;

import com.amazonaws.services.sns.AmazonSNS;

import javax.inject.Inject;

/**
 * Holds the SNS client and the device's push registration id, both written by
 * SNSMobilePush_MembersInjector. No component binds it.
 */
public class SNSMobilePush {
    @Inject AmazonSNS amazonSNS;
    @Inject String registrationId;
}
