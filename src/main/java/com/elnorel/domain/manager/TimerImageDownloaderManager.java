package com.elnorel.domain.manager;

import java.util.Map;

/**
 * Manager definition to preload the images for the timer of a given Question.
 */
public interface TimerImageDownloaderManager {

    /**
     * @param imageMap URL image pair that needs to be preloaded.
     * @param callback to notify the preloading finished.
     */
    void downloadAndSave(Map<String, String> imageMap, Callback callback);

    /**
     * onFinishPreload reports a question identifier, not a URL.
     */
    interface Callback {

        void onFinishPreload(String questionIdentifier);

        void onFinishAllPreload();
    }
}
