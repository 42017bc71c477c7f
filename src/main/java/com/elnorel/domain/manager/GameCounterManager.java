/*
 * Counts games played, with increment, read and reset operations.
 */
package com.elnorel.domain.manager;

public interface GameCounterManager {

    void incrementNumberOfGamesPlayed();

    int getNumberOfGamesPlayed();

    void reset();
}
