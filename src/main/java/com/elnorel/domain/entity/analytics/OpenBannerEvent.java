/*
 * Event subclass with no fields, so its class alone marks a banner being opened.
 */
package com.elnorel.domain.entity.analytics;

public class OpenBannerEvent extends Event {


}
