/*
 * Turns an error response of generic type K into a message string.
 */
package com.elnorel.domain.manager;

public interface APIErrorMessageManager<K> {

    String resolveErrorMessage(K errorResponse);
}
