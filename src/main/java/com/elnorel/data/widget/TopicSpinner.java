package com.elnorel.data.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/**
 * An AppCompatSpinner subclass with no behaviour of its own: its constructors forward unchanged,
 * and the one with a mode argument lets the caller choose dialog or dropdown presentation.
 */
public class TopicSpinner extends AppCompatSpinner {

    public TopicSpinner(Context context) {
        super(context);
    }

    public TopicSpinner(Context context, int mode) {
        super(context, mode);
    }

    public TopicSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
