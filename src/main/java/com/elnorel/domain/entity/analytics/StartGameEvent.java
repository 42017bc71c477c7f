/*
 * Event subclass with no fields, so its class alone marks a game start.
 */
package com.elnorel.domain.entity.analytics;

public class StartGameEvent extends Event {
}
