/*
 * FrameLayout subclass that adds nothing; its four constructors forward to the matching
 * FrameLayout constructors. The one with a default style resource is marked TargetApi 21, the API
 * level from which FrameLayout provides it.
 */
package com.elnorel.data.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QuestionFrameLayout extends FrameLayout {
    public QuestionFrameLayout(Context context) {
        super(context);
    }

    public QuestionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public QuestionFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
