/*
 * Supplies TransferUtility by resolving the S3 client and the Context and passing both to
 * AmazonModule.provideTransferUtility. That method is unscoped and constructs a new object, so
 * each get call returns a separate TransferUtility. The S3 client inside it is whatever the S3
 * provider yields.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmazonModule_ProvideTransferUtilityFactory implements Factory<TransferUtility> {
    private final AmazonModule module;
    private final Provider<AmazonS3> amazonS3Provider;
    private final Provider<Context> contextProvider;

    public AmazonModule_ProvideTransferUtilityFactory(AmazonModule module,
            Provider<AmazonS3> amazonS3Provider,
            Provider<Context> contextProvider) {
        // Checks run only under -ea; without it, nulls are stored and surface at get.
        assert module != null;
        this.module = module;
        assert amazonS3Provider != null;
        this.amazonS3Provider = amazonS3Provider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public TransferUtility get() {
        // The S3 provider is resolved before the Context provider, so an S3 setup failure is
        // raised first.
        TransferUtility provided = module.provideTransferUtility(amazonS3Provider.get(), contextProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<TransferUtility> create(AmazonModule module,
            Provider<AmazonS3> amazonS3Provider,
            Provider<Context> contextProvider) {
        return new AmazonModule_ProvideTransferUtilityFactory(module, amazonS3Provider, contextProvider);
    }
}
