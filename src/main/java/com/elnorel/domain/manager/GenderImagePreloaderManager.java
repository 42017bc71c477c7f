package com.elnorel.domain.manager;

import java.util.List;

/**
 * Manager definition to handle the creation of the images relating to a gender of the Player
 * detected.
 */
public interface GenderImagePreloaderManager<K> {

    /**
     * Takes a list of URLs, but each getter returns a single K.
     */
    void preloadMaleImages(List<String> urls, GenderImagePreloaderManager.Callback callback);

    K getMaleImage();

    void preloadFemaleImages(List<String> urls, GenderImagePreloaderManager.Callback callback);

    K getFemaleImage();

    interface Callback {

        /**
         * Reports a string for each image; onFinishAllPreload carries no argument.
         */
        void onFinishPreload(String string);

        void onFinishAllPreload();
    }
}
