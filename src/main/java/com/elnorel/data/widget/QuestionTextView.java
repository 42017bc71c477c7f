package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Question text. Its own type keeps it out of ThemeWrapper's generic TextView branch; its own
 * branch colours it with the primary text colour.
 */
public class QuestionTextView extends TextView {
    public QuestionTextView(Context context) {
        super(context);
    }

    public QuestionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
