/*
 * Serializable base type with no members, extended by each analytics event class here and accepted
 * by AnalyticsManager.log.
 */
package com.elnorel.domain.entity.analytics;

import java.io.Serializable;

public class Event implements Serializable {
}
