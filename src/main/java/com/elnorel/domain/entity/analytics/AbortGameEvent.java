/*
 * Analytics event for an aborted game; toString returns a fixed label.
 */
package com.elnorel.domain.entity.analytics;

public class AbortGameEvent extends Event {

    @Override public String toString() {
        return "EVENT_ABORT_GAME";
    }

}
