/*
 * Preloads a countdown image from a URL, reports success or failure through Callback, and returns
 * the image as type H from getCountdownImage.
 */
package com.elnorel.domain.manager;

public interface CountdownImagePreloaderManager<H> {

    void preloadCountdownImage(String url, CountdownImagePreloaderManager.Callback callback);

    H getCountdownImage();

    interface Callback {

        void onFinishPreload();

        void onLoadFailed();
    }
}
