/*
 * Event subclass with no fields, so its class alone marks a friend invite.
 */
package com.elnorel.domain.entity.analytics;

public class InviteFriendEvent extends Event {

}
