package com.elnorel.presentation.entity;

import android.graphics.drawable.Drawable;

/**
 * One frame of a timer animation: the image and its relative duration in ms.
 */
public class AnimAppIcon {
    private Drawable image;
    private int duration;

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
