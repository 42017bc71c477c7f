/*
 * ImageView subclass with no logic; each of its three constructors forwards its arguments to the
 * matching ImageView constructor, so drawing and scaling are the parent's.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class QImageView extends ImageView {
    public QImageView(Context context) {
        super(context);
    }

    public QImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
