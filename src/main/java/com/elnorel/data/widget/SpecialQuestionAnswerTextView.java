/*
 * AutoResizeTextView subclass that adds no behaviour; the three constructors forward context,
 * attributes and default style to the parent's matching constructors, so everything else is
 * inherited.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SpecialQuestionAnswerTextView extends AutoResizeTextView {
    public SpecialQuestionAnswerTextView(Context context) {
        super(context);
    }

    public SpecialQuestionAnswerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialQuestionAnswerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
