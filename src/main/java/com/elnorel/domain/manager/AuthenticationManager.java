/*
 * Reads and sets a logged-in flag, each exposed as an rx Observable of Boolean.
 */
package com.elnorel.domain.manager;

import rx.Observable;

public interface AuthenticationManager {

    Observable<Boolean> isLoggedIn();

    Observable<Boolean> setLoggedIn(Boolean state);
}
