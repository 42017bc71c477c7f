/*
 * Subclass of the RoundedImageView library view that adds no behaviour; its three constructors
 * forward to the matching RoundedImageView constructors, so corner rounding and attributes are
 * handled by the parent.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class CustomOpponentRoundImageView extends RoundedImageView {

    public CustomOpponentRoundImageView(Context context) {
        super(context);
    }

    public CustomOpponentRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomOpponentRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
