package com.elnorel.presentation.util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * The class to facilitate glide's pre-loading; the target clears itself once the resource is ready.
 */
public class ExtendedPreloadTarget<K> extends SimpleTarget<K> {

    /**
     * Creates a target that loads at width by height pixels.
     */
    public static <K> ExtendedPreloadTarget<K> obtain(int width, int height) {
        return new ExtendedPreloadTarget<K>(width, height);
    }

    public ExtendedPreloadTarget(int width, int height) {
        super(width, height);
    }

    @Override
    public void onResourceReady(K resource, GlideAnimation<? super K> glideAnimation) {
        // The request is cleared as soon as loading finishes, so this target does not keep holding
        // the resource.
        Glide.clear(this);
    }
}
