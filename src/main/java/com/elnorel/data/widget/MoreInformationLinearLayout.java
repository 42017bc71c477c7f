/*
 * LinearLayout subclass with no behaviour of its own: each of the three constructors delegates
 * unchanged to LinearLayout, so orientation and weights behave as in the parent.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MoreInformationLinearLayout extends LinearLayout {
    public MoreInformationLinearLayout(Context context) {
        super(context);
    }

    public MoreInformationLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreInformationLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
