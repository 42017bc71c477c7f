/*
 * AppCompatTextView subclass from the support library that adds no code; its three constructors
 * forward their arguments to the matching AppCompatTextView constructors, which handle all text
 * rendering.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MoreInformationTextView extends AppCompatTextView {
    public MoreInformationTextView(Context context) {
        super(context);
    }

    public MoreInformationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreInformationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
