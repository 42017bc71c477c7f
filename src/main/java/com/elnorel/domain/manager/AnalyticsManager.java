/*
 * Analytics sink that is set up with a device id through initialize and receives Event instances
 * through log.
 */
package com.elnorel.domain.manager;

import com.elnorel.domain.entity.analytics.Event;

public interface AnalyticsManager {

    void initialize(String deviceId);

    void log(Event event);
}
