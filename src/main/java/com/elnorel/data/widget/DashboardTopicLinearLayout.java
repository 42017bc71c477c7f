/*
 * LinearLayoutCompat subclass from the support library that adds no behaviour; its three
 * constructors forward their arguments to the matching LinearLayoutCompat constructors, so layout
 * works as in the parent.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;

public class DashboardTopicLinearLayout extends LinearLayoutCompat {
    public DashboardTopicLinearLayout(Context context) {
        super(context);
    }

    public DashboardTopicLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashboardTopicLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
