/*
 * Adapts Animation.AnimationListener so a subclass only implements onAnimateFinished, which
 * onAnimationEnd calls; start and repeat events are ignored.
 */
package com.elnorel.presentation.ui.widget;

import android.view.animation.Animation;

public abstract class FinishAnimationListener implements
        Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        onAnimateFinished();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public abstract void onAnimateFinished();

}
