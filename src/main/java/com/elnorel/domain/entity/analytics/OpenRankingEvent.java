/*
 * Event subclass with no fields, so its class alone marks the ranking being opened.
 */
package com.elnorel.domain.entity.analytics;

public class OpenRankingEvent extends Event {
}
