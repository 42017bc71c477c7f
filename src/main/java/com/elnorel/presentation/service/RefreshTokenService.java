/*
 * Runs a three-step chain for each handled intent: read the stored token pair, post a
 * refresh_token grant built from the app's client id and secret, then save the reply. Each step
 * starts only from the previous step's onNext. A failure at any step is logged and nothing after
 * it runs. Dependencies arrive through the presentation component in onCreate.
 */
package com.elnorel.presentation.service;

import android.content.Intent;

import com.elnorel.domain.entity.AuthenticationResponse;
import com.elnorel.domain.entity.RefreshTokenCredentials;
import com.elnorel.domain.repository.AccessTokenRepository;
import com.elnorel.presentation.R;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Exchanges the stored refresh token for a new access token and stores the new
 * AuthenticationResponse in place of the old one. With no stored token nothing is sent.
 */
public class RefreshTokenService extends BaseIntentService {
    @Inject AccessTokenRepository accessTokenRepository;
    @Inject @Named("gcm_token_observable") Observable<String> gcmTokenObservable;

    @Override
    public void onCreate() {
        super.onCreate();

        // This must run before onHandleIntent reads accessTokenRepository; until then the field is
        // still null.
        getPresentationComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.i("RefreshTokenService#onHandleIntent");

        // Nested subscriptions rather than flatMap: RxJava's merge buffers (RxRingBuffer) probe
        // android.os.Build through the system class loader, which fails on a JVM host.
        accessTokenRepository.getAccessToken().subscribe(new Subscriber<AuthenticationResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Access token refresh failed");
            }

            @Override
            public void onNext(AuthenticationResponse stored) {
                // A missing response, or one without a refresh token, goes to this subscriber's
                // own onError, so it is logged like any other failure.
                if (stored == null || stored.getRefreshToken() == null) {
                    onError(new IllegalStateException("No refresh token stored"));
                    return;
                }
                RefreshTokenCredentials credentials = new RefreshTokenCredentials();
                // This is the standard OAuth grant for exchanging a refresh token. The client id
                // and secret come from string resources.
                credentials.setGrantType("refresh_token");
                credentials.setClientId(getString(R.string.api_client_id));
                credentials.setClientSecret(getString(R.string.api_client_secret));
                credentials.setRefreshToken(stored.getRefreshToken());
                accessTokenRepository.refreshToken(credentials).subscribe(new Subscriber<AuthenticationResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Access token refresh failed");
                    }

                    @Override
                    public void onNext(AuthenticationResponse refreshed) {
                        // The stored pair is replaced only after the server has replied. If
                        // refreshToken errors, this code never calls setAccessToken, so the old
                        // pair stays in the repository.
                        accessTokenRepository.setAccessToken(refreshed).subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e, "Access token refresh failed");
                            }

                            @Override
                            public void onNext(String s) {
                                Timber.i("Access token refreshed");
                            }
                        });
                    }
                });
            }
        });
    }
}
