/*
 * AppCompatButton subclass with no logic of its own; each of its three constructors passes its
 * arguments to the matching AppCompatButton constructor, keeping all behaviour in the parent.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class SkipButton extends AppCompatButton {
    public SkipButton(Context context) {
        super(context);
    }

    public SkipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
