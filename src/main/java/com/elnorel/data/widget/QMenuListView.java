/*
 * ListView subclass that adds no behaviour; its four constructors pass their arguments straight to
 * ListView. The four-argument one, taking a default style resource, carries TargetApi 21 since
 * ListView has that constructor only from API level 21.
 */
package com.elnorel.data.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class QMenuListView extends ListView {
    public QMenuListView(Context context) {
        super(context);
    }

    public QMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public QMenuListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
