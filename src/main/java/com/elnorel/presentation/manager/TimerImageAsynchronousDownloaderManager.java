/*
 * Fetches one image per map entry through Glide and stores each loaded drawable in the injected
 * TimerImageManager via addImageGameQuestion, under the entry's key parsed as an int.
 * downloadAndSave creates a single AtomicInteger per call and hands it, with the key count, to
 * loadTimer for every entry. Each target reports onFinishPreload on success. Both outcomes advance
 * the shared count, and the one reaching the key count fires onFinishAllPreload. The
 * timerImageManager field is not a constructor argument and must be injected before loads finish.
 */
package com.elnorel.presentation.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elnorel.domain.manager.TimerImageDownloaderManager;
import com.elnorel.domain.manager.TimerImageManager;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class TimerImageAsynchronousDownloaderManager implements TimerImageDownloaderManager {
    private final Context context;
    /**
     * Set by member injection after construction and used only from the load callbacks.
     */
    @Inject TimerImageManager<Drawable> timerImageManager;

    @Inject
    public TimerImageAsynchronousDownloaderManager(Context context) {
        this.context = context;
    }

    @Override
    public void downloadAndSave(Map<String, String> keyUrlPair, final Callback callback) {
        // Created fresh per call, so each batch is counted on its own even if calls overlap.
        final AtomicInteger numberOfImagesPreloaded = new AtomicInteger(0);
        for (String key : keyUrlPair.keySet()) {
            final String URL = keyUrlPair.get(key);
            // The key count is the fixed target for this batch; for a map of 2 entries, the second
            // finished load, whether it succeeded or failed, triggers onFinishAllPreload.
            loadTimer(key, URL, numberOfImagesPreloaded, callback, keyUrlPair.keySet().size());
        }
    }

    private void loadTimer(final String key, final String URL, final AtomicInteger numberOfImagesPreloaded, final Callback callback, final int

            imageSize) {
        Glide.with(context)
             .load(URL)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .into(new SimpleTarget<GlideDrawable>() {
                 @Override
                 public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                     // Each key must parse as a decimal int, as "12" does, giving slot 12; a
                     // non-numeric key throws here, before onFinishPreload and the counter update.
                     timerImageManager.addImageGameQuestion(resource, Integer.parseInt(key));
                     callback.onFinishPreload(URL);
                     // The count is added only after the drawable is stored and reported, so a
                     // load counts toward completion only once its image is in timerImageManager.
                     numberOfImagesPreloaded.incrementAndGet();

                     if (numberOfImagesPreloaded.get() == imageSize) {
                         callback.onFinishAllPreload();
                     }
                 }

                 @Override
                 public void onLoadFailed(Exception e, Drawable errorDrawable) {
                     super.onLoadFailed(e, errorDrawable);
                     Timber.i("onLoadFailed %s", URL);
                     if (e != null) {
                         e.printStackTrace();
                     }
                     // A failure counts the key as finished without an image, so onFinishAllPreload
                     // still fires once every key has either loaded or failed.
                     if (numberOfImagesPreloaded.incrementAndGet() == imageSize) {
                         callback.onFinishAllPreload();
                     }
                 }
             });
    }

}
