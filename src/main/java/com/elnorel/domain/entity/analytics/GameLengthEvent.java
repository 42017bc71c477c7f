/*
 * Event subclass with no fields, so its class alone marks a game length report.
 */
package com.elnorel.domain.entity.analytics;

public class GameLengthEvent extends Event{

}
