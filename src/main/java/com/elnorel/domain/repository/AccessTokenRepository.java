/*
 * Stores, reads and clears an AuthenticationResponse token, and obtains a new one from
 * RefreshTokenCredentials. Every call returns an rx Observable; set and clear emit a String.
 */
package com.elnorel.domain.repository;

import com.elnorel.domain.entity.AuthenticationResponse;
import com.elnorel.domain.entity.RefreshTokenCredentials;

import rx.Observable;

public interface AccessTokenRepository {

    Observable<String> setAccessToken(AuthenticationResponse accessToken);

    Observable<AuthenticationResponse> getAccessToken();

    Observable<String> clearAccessToken();

    Observable<AuthenticationResponse> refreshToken(RefreshTokenCredentials refreshTokenCredentials);
}
