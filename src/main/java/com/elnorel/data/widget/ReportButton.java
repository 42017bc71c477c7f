/*
 * Button subclass with no added code; its three constructors just call the matching Button
 * constructors, so press handling and drawing are inherited.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ReportButton extends Button {
    public ReportButton(Context context) {
        super(context);
    }

    public ReportButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
