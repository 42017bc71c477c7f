/*
 * Contract for a source that emits the configuration list as an rx Observable.
 */
package com.elnorel.domain.executor;

import com.elnorel.domain.entity.Configuration;

import java.util.List;

import rx.Observable;

public interface Configurable {

    Observable<List<Configuration>> getConfiguration();
}
