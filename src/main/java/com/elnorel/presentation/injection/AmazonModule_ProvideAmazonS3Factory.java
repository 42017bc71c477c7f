/*
 * Supplies AmazonS3 by resolving the credentials provider and the region from their providers and
 * passing both to AmazonModule.provideAmazonS3. The module keeps its client, so only the first
 * call's credentials and region shape the result. Later calls still resolve both providers but get
 * the stored client back.
 */
package com.elnorel.presentation.injection;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmazonModule_ProvideAmazonS3Factory implements Factory<AmazonS3> {
    private final AmazonModule module;
    private final Provider<AWSCredentialsProvider> awsCredentialsProvider;
    private final Provider<Regions> regionsProvider;

    public AmazonModule_ProvideAmazonS3Factory(AmazonModule module,
            Provider<AWSCredentialsProvider> awsCredentialsProvider,
            Provider<Regions> regionsProvider) {
        // Checked only when assertions are enabled; otherwise a null provider is stored and fails
        // at get.
        assert module != null;
        this.module = module;
        assert awsCredentialsProvider != null;
        this.awsCredentialsProvider = awsCredentialsProvider;
        assert regionsProvider != null;
        this.regionsProvider = regionsProvider;
    }

    @Override
    public AmazonS3 get() {
        // Both providers are resolved before the call, even when the module already holds a
        // client.
        AmazonS3 provided = module.provideAmazonS3(awsCredentialsProvider.get(), regionsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<AmazonS3> create(AmazonModule module,
            Provider<AWSCredentialsProvider> awsCredentialsProvider,
            Provider<Regions> regionsProvider) {
        return new AmazonModule_ProvideAmazonS3Factory(module, awsCredentialsProvider, regionsProvider);
    }
}
