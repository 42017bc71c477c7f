/*
 * TextView subclass with nothing added; its three constructors only forward their arguments to the
 * matching TextView constructors.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class QTextView extends TextView {
    public QTextView(Context context) {
        super(context);
    }

    public QTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
