/*
 * Thin RoundedImageView subclass: the three constructors only call the matching parent
 * constructors, so image rounding and XML attribute handling come wholly from RoundedImageView.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class CustomRoundImageView extends RoundedImageView {

    public CustomRoundImageView(Context context) {
        super(context);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
