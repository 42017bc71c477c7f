/*
 * Preloads one background image with Glide and keeps the loaded Drawable for later retrieval. The
 * caller calls preloadBackgroundImage with a URL and waits for Callback.onFinishPreload, then
 * reads the result through getBackgroundImage. The load and its callbacks run asynchronously, so
 * the stored drawable is only set once Glide reports success.
 */
package com.elnorel.presentation.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;
import com.elnorel.domain.manager.BackgroundImagePreloaderManager;
import com.elnorel.presentation.util.ExtendedPreloadTarget;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class GlideBackgroundImagePreloaderManager implements BackgroundImagePreloaderManager<Drawable> {

    private final Context context;
    /**
     * Null until the first successful load. A failed load leaves whatever an earlier call stored.
     */
    private Drawable backgroundImageDrawable;

    @Inject
    public GlideBackgroundImagePreloaderManager(Context context) {

        this.context = context;
    }

    @Override
    public void preloadBackgroundImage(final String URL, final Callback callback) {
        // Caches both source and transformed data on disk, and asks for SIZE_ORIGINAL so the image
        // is decoded at its full dimensions instead of being fitted to a view.
        Glide.with(context)
                .load(URL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new ExtendedPreloadTarget<GlideDrawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                        // The field is stored before the callback fires, so a caller that reacts
                        // to onFinishPreload can read it right away through getBackgroundImage.
                        backgroundImageDrawable = resource;

                        callback.onFinishPreload();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        if (e != null) {
                            e.printStackTrace();
                        }
                        Timber.i("Unable to load %s", URL);
                        // onFinishPreload also follows onPreloadFailed, so callers that wait only
                        // for it are released on failure too. The stored drawable is unchanged in
                        // that case.
                        callback.onPreloadFailed();
                        callback.onFinishPreload();

                    }
                });
    }

    @Override
    public Drawable getBackgroundImage() {
        return this.backgroundImageDrawable;
    }
}
