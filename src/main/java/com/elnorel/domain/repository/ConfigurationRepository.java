/*
 * Observable-based Configuration store. It can read the full list or a single entry by key, and
 * write the list, which emits a String.
 */
package com.elnorel.domain.repository;

import com.elnorel.domain.entity.Configuration;

import java.util.List;

import rx.Observable;

public interface ConfigurationRepository {

    Observable<List<Configuration>> getConfigurations();

    Observable<Configuration> getConfiguration(String key);

    Observable<String> setConfigurations(List<Configuration> configurations);
}
