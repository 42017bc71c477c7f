/*
 * Event subclass with no fields, so its class alone marks a session length report.
 */
package com.elnorel.domain.entity.analytics;

public class SessionLengthEvent extends Event{

}
