/*
 * TextView subclass with no logic of its own; the three constructors pass context, attribute set
 * and default style attribute straight through to TextView.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ChallengerScoreTextView extends TextView {
    public ChallengerScoreTextView(Context context) {
        super(context);
    }

    public ChallengerScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChallengerScoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
