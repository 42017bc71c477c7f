/*
 * A LinearLayout subclass with no behaviour of its own: it offers the three constructors usable on
 * any platform level and forwards each argument to LinearLayout.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SpecialQuestionTopHeaderLayout extends LinearLayout {
	
	public SpecialQuestionTopHeaderLayout(Context context) {
		super(context);
	}

	public SpecialQuestionTopHeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SpecialQuestionTopHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
