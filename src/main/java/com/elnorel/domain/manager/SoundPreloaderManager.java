/*
 * Handles sounds keyed by URL string. A sound can be preloaded on its own, as part of a list, or
 * locally, and the same URL then names it for loop, play or stop. stopAll and release take no URL.
 * Preloading and playback report through separate callback interfaces, which both pass the URL
 * and, on error, an Exception.
 */
package com.elnorel.domain.manager;

import java.util.List;

public interface SoundPreloaderManager {

    void preload(String url, SoundPreloaderManager.PreloadCallback callback);

    void preload(List<String> urls, SoundPreloaderManager.PreloadCallback callback);

    void preloadLocally(String url, SoundPreloaderManager.PreloadCallback callback);


    void loop(String url, PlayCallback callback);

    void play(String url, PlayCallback callback);

    void stop(String url, PlayCallback callback);

    void stopAll();

    void release();

    interface PreloadCallback {
        public void onFinish(String url);

        public void onError(String url, Exception e);
    }

    interface PlayCallback {

        void onFinish(String url);

        void onError(String url, Exception e);
    }
}
