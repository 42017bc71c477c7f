/*
 * Reports as a plain boolean whether a network connection is available.
 */
package com.elnorel.domain.manager;

public interface NetworkConnectionManager {

    boolean isNetworkAvailable();
}
