/*
 * Builds a new AdRequest through its builder for every injection, since the provider has no scope.
 */
package com.elnorel.presentation.injection;

import com.google.android.gms.ads.AdRequest;

import dagger.Provides;

@dagger.Module
public class AdsModule {

    @Provides
    public AdRequest provideAdRequest() {
        return new AdRequest.Builder().addTestDevice("").build();
    }

}
