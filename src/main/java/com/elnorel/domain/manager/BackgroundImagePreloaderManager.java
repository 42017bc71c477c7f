/*
 * Preloads a background image from a URL, reports success or failure through Callback, and returns
 * the image as type H from getBackgroundImage.
 */
package com.elnorel.domain.manager;

public interface BackgroundImagePreloaderManager<H> {

    void preloadBackgroundImage(String url, BackgroundImagePreloaderManager.Callback callback);

    H getBackgroundImage();

    interface Callback {

        void onFinishPreload();

        void onPreloadFailed();
    }
}
