package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin divider line. A plain View (not a TextView or ImageView) so ThemeWrapper reaches its own
 * branch and paints it with the theme's secondary text colour.
 */
public class DividerView extends View {
    public DividerView(Context context) {
        super(context);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
