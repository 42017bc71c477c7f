/*
 * Button subclass that adds nothing; the three constructors simply call the matching Button
 * constructors with the same arguments, so its look comes from the parent.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MoreInformationButton extends Button {
    public MoreInformationButton(Context context) {
        super(context);
    }

    public MoreInformationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MoreInformationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
