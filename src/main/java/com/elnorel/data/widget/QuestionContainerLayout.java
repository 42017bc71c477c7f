/*
 * LinearLayout subclass with no behaviour of its own; each of its four constructors hands its
 * arguments to LinearLayout unchanged. The four-argument constructor is marked TargetApi 21
 * because LinearLayout accepts a default style resource only from API level 21.
 */
package com.elnorel.data.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class QuestionContainerLayout extends LinearLayout {
    public QuestionContainerLayout(Context context) {
        super(context);
    }

    public QuestionContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public QuestionContainerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
