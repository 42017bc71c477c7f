/*
 * Preloads a list of URLs and reports both per-URL completion and whole-batch completion through
 * Callback; clear is a separate operation.
 */
package com.elnorel.domain.manager;

import java.util.List;

public interface ImagePreloaderManager {

    void preload(List<String> urls, Callback callback);
    void clear();

    interface Callback {
        void onFinishAllPreload();
        void onFinishPreload(String url);
    }
}
