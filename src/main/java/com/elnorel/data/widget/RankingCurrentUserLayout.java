/*
 * RelativeLayout subclass with no logic beyond construction; its three constructors pass context,
 * attributes and default style attribute through to RelativeLayout, which does all child
 * positioning.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RankingCurrentUserLayout extends RelativeLayout {
    public RankingCurrentUserLayout(Context context) {
        super(context);
    }

    public RankingCurrentUserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankingCurrentUserLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
