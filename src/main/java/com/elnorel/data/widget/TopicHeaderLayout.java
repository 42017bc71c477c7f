package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout subclass with no added behaviour: it exposes only the three constructors that
 * exist on every platform level, each passing its arguments straight to LinearLayout.
 */
public class TopicHeaderLayout extends LinearLayout {

    public TopicHeaderLayout(Context context) {
        super(context);
    }

    public TopicHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
