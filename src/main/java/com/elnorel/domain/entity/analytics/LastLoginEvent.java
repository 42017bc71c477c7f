/*
 * Event subclass with no fields, so its class alone marks a last login.
 */
package com.elnorel.domain.entity.analytics;

public class LastLoginEvent extends Event{

}
