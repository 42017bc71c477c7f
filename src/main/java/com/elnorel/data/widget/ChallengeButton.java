/*
 * AppCompatButton subclass that adds nothing; each of the three constructors forwards its
 * arguments to the same-shaped AppCompatButton constructor, keeping drawing and tinting in the
 * parent.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class ChallengeButton extends AppCompatButton {
    public ChallengeButton(Context context) {
        super(context);
    }

    public ChallengeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChallengeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
