/*
 * Subclass of AutoResizeTextView with nothing added; the three constructors call the parent's
 * matching constructors with the same arguments, leaving all behaviour inherited.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RankingNumberTextView extends AutoResizeTextView {
    public RankingNumberTextView(Context context) {
        super(context);
    }

    public RankingNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RankingNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
