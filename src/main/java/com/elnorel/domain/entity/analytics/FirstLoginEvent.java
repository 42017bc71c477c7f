/*
 * Event subclass with no fields, so its class alone marks a first login.
 */
package com.elnorel.domain.entity.analytics;

public class FirstLoginEvent extends Event{

}
