/*
 * Preloads sounds into MediaPlayer instances and plays, loops or stops them by key. Preloading
 * from a URL or from an app asset prepares a player asynchronously and stores it in a static map
 * keyed by that URL or asset path. play, loop and stop act only on players already in the map, and
 * every result is reported through callbacks instead of return values. release stops, resets and
 * frees every player and empties the map, after which sounds must be preloaded again.
 */
package com.elnorel.data.manager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.elnorel.domain.manager.SoundPreloaderManager;
import com.elnorel.domain.repository.SettingsRepository;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton public class MediaPlayerSoundPreloaderManager implements SoundPreloaderManager {
  /**
   * This map is static, so it is shared by all instances and outlives any one of them. A key
   * present here means the player has finished preparing and can be started.
   */
  private static final Map<String, MediaPlayer> mediaPlayerMap = new HashMap<>();
  private final Context context;
  private final SettingsRepository settingsRepository;

  @Inject public MediaPlayerSoundPreloaderManager(final Context context,
      final SettingsRepository settingsRepository) {
    this.context = context;
    this.settingsRepository = settingsRepository;
  }

  /**
   * A key already in the map is rejected with MediaPlayerExistsException and no player is created.
   * A key that is still preparing from an earlier call is not in the map yet, so it gets a second
   * player; whichever player prepares second finds the key taken, is released, and still reports
   * onFinish.
   */
  @Override public void preload(final String URL, final PreloadCallback preloadCallback) {
    if (mediaPlayerMap.containsKey(URL)) {
      preloadCallback.onError(URL, new MediaPlayerExistsException());
    } else {
      final MediaPlayer mediaPlayer = new MediaPlayer();
      try {
        mediaPlayer.setDataSource(URL);
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
          @Override public void onPrepared(MediaPlayer mp) {
            if (mediaPlayerMap.containsKey(URL)) {
              mp.release();
            } else {
              mediaPlayerMap.put(URL, mp);
            }
            preloadCallback.onFinish(URL);
          }
        });
      } catch (IOException e) {
        e.printStackTrace();
        // The unprepared player is released before the failure is reported, and it never enters
        // the map.
        mediaPlayer.release();
        preloadCallback.onError(URL, e);
      }
    }
  }

  /**
   * Follows the same flow as preload, but the key is a path inside the app's assets, opened
   * through an AssetFileDescriptor.
   */
  @Override public void preloadLocally(final String URL, final PreloadCallback preloadCallback) {
    if (mediaPlayerMap.containsKey(URL)) {
      preloadCallback.onError(URL, new MediaPlayerExistsException());
    } else {
      final MediaPlayer mediaPlayer = new MediaPlayer();
      try {
        AssetFileDescriptor afd = context.getAssets().openFd(URL);
        try {
          mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } finally {
          // MediaPlayer allows the descriptor to be closed once setDataSource returns. The finally
          // block also closes it when setDataSource throws.
          afd.close();
        }
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
          @Override public void onPrepared(MediaPlayer mp) {
            if (mediaPlayerMap.containsKey(URL)) {
              mp.release();
            } else {
              mediaPlayerMap.put(URL, mp);
            }
            preloadCallback.onFinish(URL);
          }
        });
      } catch (IOException e) {
        e.printStackTrace();
        mediaPlayer.release();
        preloadCallback.onError(URL, e);
      }
    }
  }

  /**
   * Counts each URL that finishes or fails and calls onFinish("all") once the count equals the
   * list size. For example, with three URLs where one fails, the caller gets one onError and then
   * onFinish("all") after the third result. An empty list gets onFinish("nothing") and the loop
   * does not run.
   */
  @Override
  public void preload(final List<String> URLs, final PreloadCallback preloadCallback) {
    final AtomicInteger numberOfUrlsPreloaded = new AtomicInteger(0);
    //no call for preloading
    if (URLs.size() == 0) {
      preloadCallback.onFinish("nothing");
    }

    //preloading
    for (String URL : URLs) {
      preload(URL, new PreloadCallback() {
        @Override public void onFinish(String URL) {
          incrementCounter();
          //check if all urls are done
          if (numberOfUrlsPreloaded.get() == URLs.size()) {
            preloadCallback.onFinish("all");
          }
        }

        @Override public void onError(String URL, Exception exception) {
          preloadCallback.onError(URL, exception);
          incrementCounter();
          //check if all urls are done
          if (numberOfUrlsPreloaded.get() == URLs.size()) {
            preloadCallback.onFinish("all");
          }
        }

        // incrementAndGet keeps the count exact. The lock belongs to each per-URL callback object,
        // not to a shared one.
        private synchronized void incrementCounter() {
          numberOfUrlsPreloaded.incrementAndGet();
          Log.i("OnFinish ", numberOfUrlsPreloaded.get() + " / " + URLs.size());
        }
      });
    }
  }

  /**
   * The sound setting is checked first, and null settings count as enabled. If the player is
   * already playing, the caller receives MediaPlayerPlayingException, yet the sound is still
   * rewound and started again, so onFinish can follow that error.
   */
  @Override public void play(final String URL, final PlayCallback playCallback) {
    //fail if sounds are disabled in the settings
    if (settingsRepository.getSettings() != null
        && !settingsRepository.getSettings().getEnableSounds()) {
      playCallback.onError(URL, new SoundsDisabledException());
    } else if (!mediaPlayerMap.containsKey(URL)) {
      playCallback.onError(URL, new MediaPlayerDoesntExistsException());
    } else {
      final MediaPlayer mediaPlayer = mediaPlayerMap.get(URL);

      if (mediaPlayer.isPlaying()) {
        playCallback.onError(URL, new MediaPlayerPlayingException());
        mediaPlayer.seekTo(0);
        mediaPlayer.pause();
      }

      // This replaces any completion listener set by an earlier play or loop, so only the latest
      // caller is told when the sound ends.
      mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override public void onCompletion(MediaPlayer mp) {
          playCallback.onFinish(URL);
        }
      });
      // Turns off the looping that loop() may have left on.
      mediaPlayer.setLooping(false);
      mediaPlayer.start();
    }
  }

  /**
   * Runs the same checks and rewind as play; the only difference is that looping is switched on.
   */
  @Override public void loop(final String URL, final PlayCallback playCallback) {
    //fail if sounds are disabled in the settings
    if (settingsRepository.getSettings() != null
        && !settingsRepository.getSettings().getEnableSounds()) {
      playCallback.onError(URL, new SoundsDisabledException());
    } else if (!mediaPlayerMap.containsKey(URL)) {
      playCallback.onError(URL, new MediaPlayerDoesntExistsException());
    } else {
      final MediaPlayer mediaPlayer = mediaPlayerMap.get(URL);

      if (mediaPlayer.isPlaying()) {
        playCallback.onError(URL, new MediaPlayerPlayingException());
        mediaPlayer.seekTo(0);
        mediaPlayer.pause();
      }

      mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override public void onCompletion(MediaPlayer mp) {
          playCallback.onFinish(URL);
        }
      });

      // Looping stays on for this player until play() switches it off. While it loops,
      // onCompletion does not fire.
      mediaPlayer.setLooping(true);
      mediaPlayer.start();
    }
  }

  /**
   * The sound setting is checked here as well, so with sounds off, stop reports
   * SoundsDisabledException instead of acting. A player that is not playing, including a paused
   * one, gets onFinish right away without stop being called.
   */
  @Override public void stop(final String URL, final PlayCallback playCallback) {
    //fail if sounds are disabled in the settings
    if (settingsRepository.getSettings() != null
        && !settingsRepository.getSettings().getEnableSounds()) {
      playCallback.onError(URL, new SoundsDisabledException());
    } else if (!mediaPlayerMap.containsKey(URL)) {
      playCallback.onError(URL, new MediaPlayerDoesntExistsException());
    } else {
      final MediaPlayer mediaPlayer = mediaPlayerMap.get(URL);

      if (mediaPlayer.isPlaying()) {
        mediaPlayer.stop();
        // stop() leaves the player unprepared, and this call prepares it again so later play
        // works. onFinish is reported once that preparation completes.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
          @Override public void onPrepared(MediaPlayer mp) {
            playCallback.onFinish(URL);
          }
        });
        mediaPlayer.prepareAsync();
      } else {
        playCallback.onFinish(URL);
      }
    }
  }

  @Override public void stopAll() {

    // Pausing at position 0 instead of calling stop keeps each player prepared, so it can be
    // started again without another prepare.
    for (String key : mediaPlayerMap.keySet()) {
      MediaPlayer mediaPlayer = mediaPlayerMap.get(key);
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.seekTo(0);
        mediaPlayer.pause();
      }
    }
  }

  @Override public void release() {
    // Calls stopAll first, then resets and releases each player. The map is cleared only after the
    // loop, because removing entries while iterating keySet would throw
    // ConcurrentModificationException.
    stopAll();
    for (String key : mediaPlayerMap.keySet()) {
      MediaPlayer mediaPlayer = mediaPlayerMap.get(key);
      mediaPlayer.reset();
      mediaPlayer.release();
    }
    mediaPlayerMap.clear();
  }

  /**
   * These are non-static inner classes, so creating one needs a manager instance. They carry no
   * message and serve as type markers passed to the callbacks.
   */
  public class MediaPlayerExistsException extends Exception {
  }

  public class MediaPlayerDoesntExistsException extends Exception {
  }

  public class MediaPlayerPlayingException extends Exception {
  }

  public class MediaPlayerNotPlayingException extends Exception {
  }

  public class SoundsDisabledException extends Exception {
  }
}
