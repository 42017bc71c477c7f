/*
 * Synchronous store for the Configuration list, which is read and written as a whole.
 */
package com.elnorel.domain.repository;

import com.elnorel.domain.entity.Configuration;

import java.util.List;

public interface ConfigurationPreferences {

    List<Configuration> getConfigurations();

    void setConfigurations(List<Configuration> configurations);
}
