package com.elnorel.presentation.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.elnorel.presentation.R;

public class QuizzlerEditText extends AppCompatEditText {

    public QuizzlerEditText(Context context) {
        super(context);
    }

    public QuizzlerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuizzlerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Change the visual appearance of the EditText in case of errors or to get the default behavior back
     *
     * @param hasAnError true if you want to add the error icon and change the background level
     */
    public void changeEditTextState(boolean hasAnError) {
        // Level 1 selects the error look of a level-aware background drawable and level 0 the
        // default; a background without levels ignores the change.
        this.getBackground().setLevel(hasAnError ? 1 : 0);
        // Only the end-side drawable slot is set, and passing 0 there removes the alert icon.
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, hasAnError ? R.drawable.ic_alert : 0, 0);
    }
}
