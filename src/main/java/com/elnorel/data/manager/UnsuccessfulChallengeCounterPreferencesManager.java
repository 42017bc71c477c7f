/*
 * Tracks failed challenges with a count kept in SharedPreferences, plus rejection and timeout
 * flags and an opponent name held in fields. Only the count is persisted. The flags and the name
 * stay on this object and are cleared by their own reset methods, not by reset().
 */
package com.elnorel.data.manager;

import android.content.SharedPreferences;

import com.elnorel.domain.manager.UnsuccessfulChallengeCounterManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnsuccessfulChallengeCounterPreferencesManager implements UnsuccessfulChallengeCounterManager {

    /**
     * Set by userRejected() and userTimeout() and cleared only by resetUserRejected() and
     * resetUserTimeout().
     */
    boolean userRejected = false;
    boolean userTimeout = false;
    String opponentName;
    final SharedPreferences sharedPreferences;

    @Inject
    public UnsuccessfulChallengeCounterPreferencesManager(final SharedPreferences sharedPreferences){
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public int getCounterValue(){
        return sharedPreferences.getInt(getTag(), 0);
    }

    @Override
    public void incrementCounter(){
        int counter = sharedPreferences.getInt(getTag(), 0);
        // Reads, pre-increments and writes back, so a missing key becomes 1 and a stored 4 becomes
        // 5; commit() writes synchronously.
        sharedPreferences.edit().putInt(getTag(), ++counter).commit();
    }

    @Override
    public void userRejected() {
        this.userRejected = true;
    }

    @Override
    public void userTimeout() {
        this.userTimeout = true;
    }

    @Override
    public boolean isUserRejected() {
        return this.userRejected;
    }

    @Override
    public boolean isUserTimeout() {
        return this.userTimeout;
    }

    @Override
    public void setOpponentName(final String name) {
        this.opponentName = name;
    }

    @Override
    public String getOpponentName() {
        return this.opponentName;
    }

    @Override
    public void resetUserRejected() {
        this.userRejected = false;
    }

    @Override
    public void resetUserTimeout() {
        this.userTimeout = false;
    }

    @Override
    public void reset() {
        // Removing the key makes getCounterValue fall back to its default of 0.
        sharedPreferences.edit().remove(getTag()).commit();
    }

    private String getTag(){
        return "unsucessful_challenge";
    }
}
