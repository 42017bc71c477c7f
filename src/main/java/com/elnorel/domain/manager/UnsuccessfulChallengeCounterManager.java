package com.elnorel.domain.manager;

public interface UnsuccessfulChallengeCounterManager {

    /**
     * The rejected and timeout flags are independent, and each has its own reset.
     */
    void userRejected();

    boolean isUserRejected();

    void resetUserRejected();

    boolean isUserTimeout();

    void userTimeout();

    void resetUserTimeout();

    /**
     * Raises the value that getCounterValue returns.
     */
    void incrementCounter();
    /**
     * This method will return the number of user challenge consecutive
     * which have no action from the opponent.
     *
     * @return the number of rejected consecutives challenges sent.
     */
    int getCounterValue();

    String getOpponentName();

    void setOpponentName(String opponentName);

    void reset();
}
