/*
 * AutoResizeTextView subclass adding no code; each of its three constructors forwards its
 * arguments unchanged to the matching AutoResizeTextView constructor, so all behaviour is
 * inherited.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;

public class QuizzballAnswerTextView extends AutoResizeTextView {
    public QuizzballAnswerTextView(Context context) {
        super(context);
    }

    public QuizzballAnswerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QuizzballAnswerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
