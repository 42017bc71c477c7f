/*
 * TextView subclass adding nothing; the three constructors forward their arguments unchanged to
 * the matching TextView constructors, so all text handling is the parent's.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScoreTextView extends TextView {
    public ScoreTextView(Context context) {
        super(context);
    }

    public ScoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
