/*
 * Supplies a codename string through a single getter.
 */
package com.elnorel.domain.manager;

public interface AndroidCodenameManager {

    String getCodename();
}
