/*
 * Sets, reads and clears a token string, each through an rx Observable.
 */
package com.elnorel.domain.repository;

import rx.Observable;

public interface GCMTokenRepository {

    Observable<String> setToken(String token);

    Observable<String> getToken();

    Observable<String> clear();
}
