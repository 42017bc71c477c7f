/*
 * Supplies AmazonSNS by resolving the credentials provider and passing it to
 * AmazonModule.provideAmazonSNS. That method builds the client once and returns the stored one
 * afterwards. A null result is turned into NullPointerException here instead of being handed on.
 */
package com.elnorel.presentation.injection;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.services.sns.AmazonSNS;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmazonModule_ProvideAmazonSNSFactory implements Factory<AmazonSNS> {
    private final AmazonModule module;
    private final Provider<AWSCredentialsProvider> awsCredentialsProvider;

    public AmazonModule_ProvideAmazonSNSFactory(AmazonModule module,
            Provider<AWSCredentialsProvider> awsCredentialsProvider) {
        // Enforced only with assertions enabled; otherwise nulls surface at get.
        assert module != null;
        this.module = module;
        assert awsCredentialsProvider != null;
        this.awsCredentialsProvider = awsCredentialsProvider;
    }

    @Override
    public AmazonSNS get() {
        // The credentials provider is resolved on every call, even after the module has cached its
        // client.
        AmazonSNS provided = module.provideAmazonSNS(awsCredentialsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<AmazonSNS> create(AmazonModule module,
            Provider<AWSCredentialsProvider> awsCredentialsProvider) {
        return new AmazonModule_ProvideAmazonSNSFactory(module, awsCredentialsProvider);
    }
}
