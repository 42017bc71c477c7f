/*
 * Event subclass with no fields, so its class alone marks a rematch button click.
 */
package com.elnorel.domain.entity.analytics;

public class ClickRematchButtonEvent extends Event {
}
