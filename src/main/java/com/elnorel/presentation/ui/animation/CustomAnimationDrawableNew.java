/*
 * Copies the frames of an existing AnimationDrawable, or of a list of drawables, into this
 * animation, and runs the abstract onAnimationFinish once the animation's time has passed after
 * start. The two constructors that take a duration rescale every frame so the frame lengths split
 * that total in proportion to their original lengths, and they store it in overrideDuration. start
 * posts mFinishRunnable with a delay of overrideDuration, or of the summed frame durations when no
 * override was given. stop removes that pending post, so onAnimationFinish only runs when the
 * animation is left playing.
 */
package com.elnorel.presentation.ui.animation;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.elnorel.presentation.entity.AnimAppIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * AnimationDrawable class that enables calling a callback method
 * when the animation is over.
 */
public abstract class CustomAnimationDrawableNew extends AnimationDrawable {

    /**
     * Null until the first start; each start replaces it with a fresh Handler after cancelling any
     * finish posted on the old one.
     */
    Handler mAnimationHandler;
    /**
     * One shared instance, so removeCallbacks in start and stop can match the exact post made by
     * start.
     */
    final Runnable mFinishRunnable = new Runnable() {
        @Override
        public void run() {
            onAnimationFinish();
        }
    };
    /**
     * -1 means no override, and start then waits for getSumOfFrameDurations instead.
     */
    private int overrideDuration = -1;

    /**
     * Keeps every source frame with its own duration and leaves overrideDuration at -1.
     */
    public CustomAnimationDrawableNew(AnimationDrawable aniDrawable) {
        for (int i = 0; i < aniDrawable.getNumberOfFrames(); i++) {
            addFrame(aniDrawable.getFrame(i), aniDrawable.getDuration(i));
        }
    }

    /**
     * Example: source frames of 100 and 300 ms with duration 800 give a total of 400, fractions
     * 0.25 and 0.75, and new frames of 200 and 600 ms.
     */
    public CustomAnimationDrawableNew(AnimationDrawable aniDrawable , int duration){

        overrideDuration=duration;
        int totalDuration=0;
        for (int i = 0; i < aniDrawable.getNumberOfFrames(); i++) {
            totalDuration+=aniDrawable.getDuration(i);
        }
        for (int i = 0; i < aniDrawable.getNumberOfFrames(); i++) {
            float frameDuration= (aniDrawable.getDuration(i)) /(float)totalDuration ;

            // The int cast truncates, so the frames can add up to slightly less than
            // overrideDuration, while start still waits the full overrideDuration.
            addFrame(aniDrawable.getFrame(i), (int)(overrideDuration*frameDuration));
        }
    }

    /**
     * Gives each drawable a weight by its position and then scales the weights to the requested
     * duration, as the constructor above does.
     */
    public CustomAnimationDrawableNew(List<Drawable> drawables , int duration){
        overrideDuration=duration;

        List<AnimAppIcon> animIcon;
        animIcon=new ArrayList<>(drawables.size());
        for (int i = 0; i <drawables.size() ; i++) {

            AnimAppIcon animAppIcon=new AnimAppIcon();
            animAppIcon.setImage(drawables.get(i));
            // The fixed positions only matter for long lists: index 15 weighs 800, 16 to 67 weigh
            // 100, 68 weighs 200, and every other index weighs 1000. Example: three drawables all
            // weigh 1000, so a duration of 1500 gives 500 ms each.
            if(i==15){
                animAppIcon.setDuration(800);

            }
            else if(i>=16 && i<=67){
                animAppIcon.setDuration(100);

            }
            else if(i==68){
                animAppIcon.setDuration(200);

            }
            else {
                animAppIcon.setDuration(1000);
            }
            animIcon.add(animAppIcon);
        }
        // An empty list adds no frames, and the loop below never divides by the zero total.
        int totalDuration=0;

        for (int i = 0; i <animIcon.size() ; i++) {
            totalDuration+=animIcon.get(i).getDuration();

        }
        for (int i = 0; i <animIcon.size() ; i++) {
            float frameDuration= (animIcon.get(i).getDuration()) /(float)totalDuration ;

            addFrame(animIcon.get(i).getImage(), (int)(overrideDuration*frameDuration));
        }
    }

    /**
     * Starts the animation and schedules {@link #onAnimationFinish()} after the
     * overridden duration, or the total frame duration if none was given.
     */
    @Override
    public void start() {
        super.start();
        // Removes the finish posted by an earlier start, so a restart does not fire
        // onAnimationFinish twice.
        if (mAnimationHandler != null) {
            mAnimationHandler.removeCallbacks(mFinishRunnable);
        }
        // A Handler made with no arguments uses the calling thread's Looper, so onAnimationFinish
        // runs on the thread that called start.
        mAnimationHandler = new Handler();
        mAnimationHandler.postDelayed(mFinishRunnable, overrideDuration!=-1? overrideDuration:getSumOfFrameDurations());
    }

    /**
     * Stops the animation and removes the pending finish callback from the Handler's queue.
     */
    @Override
    public void stop() {
        super.stop();
        // If start was never called, the handler is null and there is nothing to cancel.
        if (mAnimationHandler != null && mFinishRunnable != null) {
            mAnimationHandler.removeCallbacks(mFinishRunnable);
        }
    }

    /**
     * Must be implemented to perform application-specific actions when the
     * animation comes to an end.
     */
    public abstract void onAnimationFinish();

    /**
     * Sums the durations of the frames as stored. After proportional rescaling this can be a
     * little below overrideDuration.
     */
    public int getSumOfFrameDurations() {
        int iDuration = 0;

        for (int i = 0; i < getNumberOfFrames(); i++) {
            iDuration += getDuration(i);
        }

        return iDuration;
    }
}
