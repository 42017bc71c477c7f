/*
 * LinearLayout subclass that adds no behaviour of its own: its three constructors forward their
 * arguments unchanged to the matching LinearLayout constructors, so it inflates and lays out as a
 * LinearLayout.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AchievementBackgroundLayout extends LinearLayout {
    public AchievementBackgroundLayout(Context context) {
        super(context);
    }

    public AchievementBackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AchievementBackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
