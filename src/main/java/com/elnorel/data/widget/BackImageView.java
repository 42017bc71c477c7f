package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Back arrow image. Its own type lets ThemeWrapper tint it with the back button icon colour.
 */
public class BackImageView extends ImageView {
    public BackImageView(Context context) {
        super(context);
    }

    public BackImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
