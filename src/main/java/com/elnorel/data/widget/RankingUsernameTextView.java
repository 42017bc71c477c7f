/*
 * TextView subclass that adds no behaviour; each of its three constructors forwards context,
 * attributes and default style attribute to TextView, so text display is the parent's.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RankingUsernameTextView extends TextView {
    public RankingUsernameTextView(Context context) {
        super(context);
    }

    public RankingUsernameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankingUsernameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
