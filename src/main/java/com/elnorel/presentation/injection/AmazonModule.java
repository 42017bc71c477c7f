/*
 * Supplies the Amazon S3 and SNS clients, a credentials provider that reads string resources,
 * region values and an S3 TransferUtility. Both clients are built from the credentials provider,
 * and the TransferUtility is built from the S3 client. The credentials provider and both clients
 * are created on first request and then kept in module fields. Repeated calls on the same module
 * instance therefore return the same objects.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.sns.AmazonSNS;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.elnorel.presentation.R;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
@Deprecated
public class AmazonModule {

    /**
     * Null until provideAmazonS3 first runs. After that its arguments are ignored, so a different
     * region passed later has no effect.
     */
    AmazonS3 amazonS3;
    AmazonSNS amazonSNS;
    AWSCredentialsProvider credentialsProvider;

    @Provides
    @Singleton
    public AmazonS3 provideAmazonS3(AWSCredentialsProvider awsCredentialsProvider, @Named("s3_region")Regions regions) {

        if (amazonS3 == null) {
            amazonS3 = new AmazonS3Client(awsCredentialsProvider);
            // Region.getRegion turns the Regions enum value into the Region object the client
            // expects.
            amazonS3.setRegion(Region.getRegion(regions));
        }

        return amazonS3;
    }

    @Provides
    @Singleton
    public AmazonSNS provideAmazonSNS(AWSCredentialsProvider awsCredentialsProvider) {

        if (amazonSNS == null) {
            // Unlike the S3 client, no region is set on this one.
            amazonSNS = new AmazonSNSClient(awsCredentialsProvider);
        }

        return amazonSNS;
    }

    @Provides
    @Singleton
    public AWSCredentialsProvider provideAWSCredentialsProvider(final Context context) {

        if (credentialsProvider == null) {
            // The Context passed on the first call is the one captured; later contexts are
            // ignored.
            credentialsProvider = new AWSCredentialsProvider() {

                @Override
                public AWSCredentials getCredentials() {
                    // Keys are read from resources on every getCredentials call rather than
                    // captured once.
                    return new AWSCredentials() {
                        @Override
                        public String getAWSAccessKeyId() {
                            return context.getString(R.string.amazon_s3_access_key);
                        }

                        @Override
                        public String getAWSSecretKey() {
                            return context.getString(R.string.amazon_s3_secret_key);
                        }
                    };
                }

                // Left empty because each getCredentials call already reads fresh values from
                // resources.
                @Override
                public void refresh() {

                }
            };
        }

        return credentialsProvider;
    }

    @Provides @Named("credentials_provider_region")
    public Regions provideCredentialsProviderRegion() {
        return Regions.US_EAST_1;
    }

    @Provides @Named("s3_region")
    public Regions provideS3Region() {
        return Regions.US_EAST_1;
    }

    @Provides
    public TransferUtility provideTransferUtility(AmazonS3 amazonS3, Context context) {
        return new TransferUtility(amazonS3, context);
    }
}
