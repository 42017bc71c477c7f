package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Result screen status (waiting, defeated, won). Its own type lets ThemeWrapper colour it separately.
 */
public class StatusTextView extends TextView {
    public StatusTextView(Context context) {
        super(context);
    }

    public StatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
