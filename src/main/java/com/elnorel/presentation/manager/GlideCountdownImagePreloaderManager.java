/*
 * Preloads a single countdown image through Glide and holds the resulting Drawable. The caller
 * starts the load with preloadCountdownImage, waits for Callback.onFinishPreload, then reads it
 * with getCountdownImage. Success and failure both end with onFinishPreload, and failure calls
 * onLoadFailed first.
 */
package com.elnorel.presentation.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;
import com.elnorel.domain.manager.CountdownImagePreloaderManager;
import com.elnorel.presentation.util.ExtendedPreloadTarget;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class GlideCountdownImagePreloaderManager implements CountdownImagePreloaderManager<Drawable> {

    private final Context context;
    /**
     * Stays null until a load succeeds, and keeps its previous value after a failure.
     */
    private Drawable countdownImageDrawable;

    @Inject
    public GlideCountdownImagePreloaderManager(Context context) {
        this.context = context;
    }

    @Override
    public void preloadCountdownImage(final String URL, final CountdownImagePreloaderManager.Callback callback) {
        // DiskCacheStrategy.ALL stores both source and resized data on disk, and SIZE_ORIGINAL
        // keeps the image at its own dimensions.
        Glide.with(context)
                .load(URL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new ExtendedPreloadTarget<GlideDrawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                        // Assigned before notifying the callback, so the drawable is ready by the
                        // time the callback reads it.
                        countdownImageDrawable = resource;
                        callback.onFinishPreload();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // The failure is reported through onLoadFailed and then onFinishPreload,
                        // so listeners that wait only for completion still proceed.
                        callback.onLoadFailed();
                        Timber.i("Unable to load %s", URL);
                        callback.onFinishPreload();
                    }
                });
    }

    @Override
    public Drawable getCountdownImage() {
        return this.countdownImageDrawable;
    }
}
