/*
 * RelativeLayout subclass with no added logic; each of its three constructors forwards context,
 * attributes and default style to RelativeLayout, so child positioning is the parent's.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DialogRelativeLayout extends RelativeLayout {
    public DialogRelativeLayout(Context context) {
        super(context);
    }

    public DialogRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DialogRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
