/*
 * Event subclass with no fields, so its class alone marks an app uninstall.
 */
package com.elnorel.domain.entity.analytics;

public class UninstallAppEvent extends Event {

}
