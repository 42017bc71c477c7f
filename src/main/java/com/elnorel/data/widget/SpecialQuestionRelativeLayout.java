/*
 * A RelativeLayout subclass that adds nothing to its parent: the constructors map one to one onto
 * the RelativeLayout constructors and forward every argument unchanged, so the class differs from
 * its parent only in type.
 */
package com.elnorel.data.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SpecialQuestionRelativeLayout extends RelativeLayout {
	
	public SpecialQuestionRelativeLayout(Context context) {
		super(context);
	}

	public SpecialQuestionRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SpecialQuestionRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The platform provides this super constructor with a default style resource only from
	 * Lollipop on, and the annotation records that this path needs that level.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SpecialQuestionRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
}
