/*
 * Binds the preferences-backed token repository as the app-wide AccessTokenRepository and supplies
 * the current token string under the "access_token" name. The token is read synchronously by
 * blocking on the repository's first emission. The last value read is kept in a field, so a failed
 * read returns the earlier value.
 */
package com.elnorel.presentation.injection;

import com.crashlytics.android.Crashlytics;
import com.elnorel.data.repository.AccessTokenPreferencesRepository;
import com.elnorel.domain.repository.AccessTokenRepository;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class AccessTokenModule {

    /**
     * Starts empty and is returned unchanged when a read throws NullPointerException.
     */
    private String accessToken = "";

    @Provides @Singleton
    public AccessTokenRepository provideAccessTokenRepository
            (AccessTokenPreferencesRepository accessTokenPreferencesRepository) {
        return accessTokenPreferencesRepository;
    }

    @Provides @Named("access_token")
    public String provideAccessToken(AccessTokenRepository accessTokenRepository) {

        try {
            // Blocks the calling thread until the repository emits. A null emission surfaces here
            // as NullPointerException.
            accessToken = accessTokenRepository.getAccessToken().toBlocking().first().getAccessToken();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
            Crashlytics.logException(nullPointerException);
        }

        return accessToken;
    }
}
