/*
 * An AutoResizeTextView subclass with no added behaviour: its three constructors forward their
 * arguments unchanged to the matching parent constructors.
 */
package com.elnorel.data.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SpecialQuestionTextView extends AutoResizeTextView {
	
	public SpecialQuestionTextView(Context context) {
		super(context);
	}

	public SpecialQuestionTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SpecialQuestionTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
