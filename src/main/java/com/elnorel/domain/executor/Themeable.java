/*
 * Contract for a source that emits the current Theme as an rx Observable.
 */
package com.elnorel.domain.executor;

import com.elnorel.domain.entity.Theme;

import rx.Observable;

public interface Themeable {

    Observable<Theme> getCurrentTheme();
}
