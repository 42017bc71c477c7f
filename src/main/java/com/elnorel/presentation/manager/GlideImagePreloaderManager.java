/*
 * Starts a Glide load for each URL in a list and reports progress to a Callback. onFinishPreload
 * fires for each image that loads. onFinishAllPreload fires once the number of finished requests,
 * loaded or failed, reaches the list size. preload shares one AtomicInteger among all the targets
 * it creates, and each success or failure adds one to it. Images are requested at their original
 * size and cached on disk with DiskCacheStrategy.ALL.
 */
package com.elnorel.presentation.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;
import com.elnorel.domain.manager.ImagePreloaderManager;
import com.elnorel.presentation.util.ExtendedPreloadTarget;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class GlideImagePreloaderManager implements ImagePreloaderManager {
    private final Context context;

    @Inject
    public GlideImagePreloaderManager(Context context) {
        this.context = context;
    }

    @Override
    public void preload(final List<String> images, final Callback callback) {
        // Counts finished requests, successes and failures alike, and is shared by every target
        // this call creates; each call gets a fresh counter, so separate preload calls do not mix
        // their totals.
        final AtomicInteger numberOfImagesPreloaded = new AtomicInteger(0);
        final int preferredWidth = Target.SIZE_ORIGINAL;
        final int preferredHeight = Target.SIZE_ORIGINAL;

        // No target is created for an empty list, so nothing else would ever report completion;
        // the callback is fired directly instead.
        if (images.isEmpty()) {
            callback.onFinishAllPreload();
            return;
        }

        // A URL listed twice gets two requests and counts twice, so for ["a", "a", "b"] the total
        // the counter must reach is 3.
        for (final String imageURL : images) {
            Glide.with(context)
                 .load(imageURL)
                 .diskCacheStrategy(DiskCacheStrategy.ALL)
                 .into(new ExtendedPreloadTarget<GlideDrawable>(preferredWidth, preferredHeight) {
                     @Override
                     public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                         super.onResourceReady(resource, glideAnimation);
                         callback.onFinishPreload(imageURL);
                         numberOfImagesPreloaded.incrementAndGet();

                         // Example: with 3 URLs where two load and one fails, the counter reaches
                         // 3 on whichever callback arrives last, success or failure, and that one
                         // fires onFinishAllPreload.
                         if (numberOfImagesPreloaded.get() == images.size()) {
                             callback.onFinishAllPreload();
                         }
                     }

                     @Override
                     public void onLoadFailed(Exception e, Drawable errorDrawable) {
                         super.onLoadFailed(e, errorDrawable);

                         if (e != null) {
                             e.printStackTrace();
                         }

                         Timber.i("Unable to load %s", imageURL);

                         // Failures count toward the total so completion still arrives, but they
                         // do not call onFinishPreload.
                         numberOfImagesPreloaded.incrementAndGet();

                         if (numberOfImagesPreloaded.get() == images.size()) {
                             callback.onFinishAllPreload();
                         }
                     }
                 });
        }
    }

    /**
     * Does nothing; requests already started by preload keep running.
     */
    @Override
    public void clear() {
    }
}
