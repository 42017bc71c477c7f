/*
 * LinearLayout subclass with no added behaviour; each of its three constructors passes its
 * arguments straight to the matching LinearLayout constructor, so only its type sets it apart.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AchievementContainerLayout extends LinearLayout {
    public AchievementContainerLayout(Context context) {
        super(context);
    }

    public AchievementContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AchievementContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
