/*
 * Event subclass with no fields, so its class alone marks an app open.
 */
package com.elnorel.domain.entity.analytics;

public class OpenAppEvent extends Event {
}
