/*
 * RelativeLayout subclass adding no behaviour; all four constructors forward unchanged to
 * RelativeLayout. The one taking a default style resource is marked TargetApi 21, as that parent
 * constructor exists only from API level 21 on.
 */
package com.elnorel.data.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ProfileHeaderRelativeLayout extends RelativeLayout {
    public ProfileHeaderRelativeLayout(Context context) {
        super(context);
    }

    public ProfileHeaderRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileHeaderRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ProfileHeaderRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
