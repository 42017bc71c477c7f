/*
 * Stores a count of games played in SharedPreferences under one fixed key. Reads default to 0 when
 * the key is absent, so after reset the count reads 0 again.
 */
package com.elnorel.data.manager;

import android.content.SharedPreferences;

import com.elnorel.domain.manager.GameCounterManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton public class GameCounterPreferencesManager implements GameCounterManager {
  final SharedPreferences sharedPreferences;

  @Inject public GameCounterPreferencesManager(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  @Override public int getNumberOfGamesPlayed() {
    return sharedPreferences.getInt(getTag(), 0);
  }

  @Override public void incrementNumberOfGamesPlayed() {
    final int numberOfGamesPlayed = sharedPreferences.getInt(getTag(), 0);
    // commit writes synchronously and returns only after the value is stored. For example, a
    // stored 4 becomes 5.
    sharedPreferences.edit().putInt(getTag(), numberOfGamesPlayed + 1).commit();
  }

  @Override public void reset() {
    // Removing the key, rather than writing 0, lets the getInt default supply the zero.
    sharedPreferences.edit().remove(getTag()).commit();
  }

  private String getTag() {
    return "games_played";
  }
}
