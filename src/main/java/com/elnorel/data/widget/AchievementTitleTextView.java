/*
 * Plain TextView subclass: the three constructors only forward context, attributes and default
 * style to TextView, so every behaviour is the parent's and only the type differs.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AchievementTitleTextView extends TextView {
    public AchievementTitleTextView(Context context) {
        super(context);
    }

    public AchievementTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AchievementTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
