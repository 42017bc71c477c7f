/*
 * Event subclass with no fields, so its class alone marks a ClickRRPButton occurrence.
 */
package com.elnorel.domain.entity.analytics;

public class ClickRRPButtonEvent extends Event {
}
