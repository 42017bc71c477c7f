/*
 * Preloads male and female toggle images through Glide and assembles each set into a
 * StateListDrawable. The first URL in a list becomes the checked-state image and the second the
 * unchecked-state image. Each preload call creates its drawable up front and stores it at once, so
 * the getters return it while images are still arriving. A per-call AtomicInteger counts finished
 * loads, successes and failures alike, and Callback.onFinishAllPreload fires when that count
 * reaches the list size.
 */
package com.elnorel.presentation.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.presentation.util.ExtendedPreloadTarget;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class GlideGenderImagePreloaderManager implements GenderImagePreloaderManager<StateListDrawable> {

    private final Context context;
    /**
     * Replaced by a new empty drawable on every preload call, so it can be read before its states
     * are filled in.
     */
    private StateListDrawable maleStateListDrawable;
    private StateListDrawable femaleStateListDrawable;


    /**
     * Android state attribute ids. A negative id in a state set means that state must be absent
     * for the set to match.
     */
    int stateChecked = android.R.attr.state_checked;
    int stateFocused = android.R.attr.state_focused;
    int statePressed = android.R.attr.state_pressed;
    int stateWindowFocused = android.R.attr.state_window_focused;


    @Inject
    public GlideGenderImagePreloaderManager(Context context) {

        this.context = context;

    }

    @Override
    public void preloadMaleImages(final List<String> images,final Callback callback) {
        // A local reference to this call's drawable, kept so the callbacks can tell whether a
        // newer preloadMaleImages call has since replaced the field.
        final StateListDrawable drawable = new StateListDrawable();
        maleStateListDrawable = drawable;

        // Counts finished loads for this call only. Successes and failures both increment it, so
        // one failed image does not block the final callback.
        final AtomicInteger numberOfImagesPreloaded = new AtomicInteger(0);

        // With an empty list nothing is loaded, so the callback never fires and getMaleImage
        // returns an empty drawable. Entries after index 1 are loaded and counted but add no
        // state.
        for (final String imageURL : images) {

            Glide.with(context)
                    .load(imageURL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new ExtendedPreloadTarget<GlideDrawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            // Results from a superseded call are dropped without adding states or
                            // counting. They also never trigger that older call's callback.
                            if (drawable != maleStateListDrawable) {
                                return;
                            }

                            // indexOf returns the first match, so if both entries hold the same
                            // URL each load takes the checked branch and no unchecked state is
                            // added. Load order does not matter otherwise, because checked and
                            // unchecked sets never overlap.
                            if (images.indexOf(imageURL) == 0) {

                                // Associate the checked states with the first drawable

                                maleStateListDrawable.addState(new int[]{stateChecked, -stateWindowFocused}, resource);
                                // StateListDrawable uses the first state set that matches, in the
                                // order added. The narrower sets therefore come before the bare
                                // {stateChecked} fallback.
                                maleStateListDrawable.addState(new int[]{stateChecked, statePressed}, resource);
                                maleStateListDrawable.addState(new int[]{stateChecked}, resource);

                            } else if (images.indexOf(imageURL) == 1) {

                                // Associate the unchecked states with the second drawable

                                maleStateListDrawable.addState(new int[]{-stateChecked, stateWindowFocused}, resource);
                                maleStateListDrawable.addState(new int[]{-stateChecked, -statePressed}, resource);
                                // The bare {-stateChecked} set is added last so it only catches
                                // unchecked cases that the narrower sets above do not match.
                                maleStateListDrawable.addState(new int[]{-stateChecked}, resource);

                            }

                            numberOfImagesPreloaded.incrementAndGet();

                            // For example, with ["a", "b"]: if "b" finishes first the count
                            // becomes 1, and when "a" finishes it becomes 2, equal to the size, so
                            // onFinishAllPreload fires once.
                            if (numberOfImagesPreloaded.get() == images.size()) {
                                // Inform the observer that all states
                                // have been preloaded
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
                            // A failure in a superseded call is logged but not counted.
                            if (drawable != maleStateListDrawable) {
                                return;
                            }
                            // A failed image still counts toward completion. With ["a", "b"] where
                            // "a" fails, the callback still fires after "b", but the drawable has
                            // no checked-state image.
                            numberOfImagesPreloaded.incrementAndGet();

                            if (numberOfImagesPreloaded.get() == images.size()) {

                                // The observer is informed that all images
                                // have been preloaded


                                callback.onFinishAllPreload();

                            }

                        }
                    });
        }
    }


    @Override
    public void preloadFemaleImages(final List<String> images, final GenderImagePreloaderManager.Callback callback) {

        // Works like preloadMaleImages, except the callbacks add states to this call's own
        // drawable and do not check whether a newer call has replaced the field.
        final StateListDrawable drawable = new StateListDrawable();
        femaleStateListDrawable = drawable;

        final AtomicInteger numberOfImagesPreloaded = new AtomicInteger(0);

        for (final String imageURL : images) {

            Glide.with(context)
                    .load(imageURL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new ExtendedPreloadTarget<GlideDrawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);

                            // Same rule as the male list: index 0 gives the checked states, index
                            // 1 the unchecked states, and a duplicate URL always resolves to index
                            // 0.
                            if (images.indexOf(imageURL) == 0) {

                                // Associate the checked states with the first drawable

                                drawable.addState(new int[]{stateChecked, -stateWindowFocused}, resource);
                                drawable.addState(new int[]{stateChecked, statePressed}, resource);
                                drawable.addState(new int[]{stateChecked}, resource);

                            } else if (images.indexOf(imageURL) == 1) {

                                // Associate the unchecked states with the second drawable

                                drawable.addState(new int[]{-stateChecked, stateWindowFocused}, resource);
                                drawable.addState(new int[]{-stateChecked, -statePressed}, resource);
                                drawable.addState(new int[]{-stateChecked}, resource);

                            }

                            numberOfImagesPreloaded.incrementAndGet();

                            if (numberOfImagesPreloaded.get() == images.size()) {
                                // Inform the observer that all states
                                // have been preloaded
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
                            // Failures count toward the list size, so the final callback still
                            // fires when some images could not be loaded.
                            numberOfImagesPreloaded.incrementAndGet();
                            if (numberOfImagesPreloaded.get() == images.size()) {

                                // The observer is informed that all images
                                // have been preloaded

                                callback.onFinishAllPreload();

                            }
                        }
                    });
        }
    }


    /**
     * Returns the drawable from the latest preloadMaleImages call, whether or not it is complete,
     * or null if that method was never called.
     */
    @Override
    public StateListDrawable getMaleImage() {
        return this.maleStateListDrawable;
    }

    @Override
    public StateListDrawable getFemaleImage() {
        return this.femaleStateListDrawable;
    }
}
