/*
 * RoundedImageView subclass with no code beyond constructors; each of the three passes its
 * arguments unchanged to the parent, which does all rounding and reads any XML attributes.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class CustomProfileRoundImageView extends RoundedImageView {

    public CustomProfileRoundImageView(Context context) {
        super(context);
    }

    public CustomProfileRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomProfileRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
