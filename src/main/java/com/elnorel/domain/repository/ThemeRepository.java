/*
 * Reads a Theme and adds one through rx Observables; adding emits a String.
 */
package com.elnorel.domain.repository;

import com.elnorel.domain.entity.Theme;

import rx.Observable;

public interface ThemeRepository {

    Observable<Theme> getTheme();

    Observable<String> addTheme(Theme theme);
}
