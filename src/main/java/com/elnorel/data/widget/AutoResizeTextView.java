package com.elnorel.data.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text size until the text fits inside its bounds. Every fit starts
 * from the size given in XML (or by setTextSize) and never grows past it. One fit runs per layout
 * after the text or the view size changed, and the listener hears about every fit, even when the
 * size stayed the same. setTextForce pins a size (in px) and stops fitting until the text
 * changes again. All sizes are in px.
 */
public class AutoResizeTextView extends TextView {

    /**
     * Told once per fit with the size before and after it, both in px.
     */
    public interface OnTextResizeListener {
        void onTextResize(TextView textView, float oldSize, float newSize);
    }

    /** Smallest size a fit may choose, in sp. */
    private static final float MIN_TEXT_SIZE_SP = 8f;
    /** A binary search stops when its bounds are closer than this, in px. */
    private static final float PRECISION_PX = 0.5f;

    private OnTextResizeListener textResizeListener;
    /** The size each fit starts from, in px. Zero while the TextView constructor runs. */
    private float maxTextSize;
    private float minTextSize;
    private boolean needsResize;
    /** Set by setTextForce; cleared by a text change or setTextSize. */
    private boolean forced;

    public AutoResizeTextView(Context context) {
        super(context);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        if (minTextSize > maxTextSize) {
            minTextSize = maxTextSize;
        }
        needsResize = true;
        forced = false;
    }

    public void setOnResizeListener(OnTextResizeListener listener) {
        textResizeListener = listener;
    }

    /**
     * Sets the text size in px and keeps it: no fit runs until the text changes again. The
     * listener is not told.
     */
    public void setTextForce(float size) {
        forced = true;
        needsResize = false;
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * The given size becomes the size fits start from.
     */
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        if (minTextSize > maxTextSize) {
            minTextSize = maxTextSize;
        }
        forced = false;
        needsResize = true;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // During the TextView constructor maxTextSize is still 0; init() runs afterwards.
        if (maxTextSize > 0) {
            forced = false;
            needsResize = true;
            if (getTextSize() != maxTextSize) {
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            needsResize = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (needsResize && !forced) {
            int width = (right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int height = (bottom - top) - getCompoundPaddingTop() - getCompoundPaddingBottom();
            resizeText(width, height);
        }
    }

    /**
     * Picks the largest size between the minimum and maxTextSize at which the text fits, applies
     * it and tells the listener. Empty text or empty bounds are no fit: nothing is reported.
     */
    private void resizeText(int width, int height) {
        CharSequence text = getText();
        if (width <= 0 || height <= 0) {
            return;
        }
        needsResize = false;
        if (text == null || text.length() == 0 || maxTextSize <= 0) {
            return;
        }

        float oldSize = getTextSize();
        TextPaint paint = new TextPaint(getPaint());
        float newSize = maxTextSize;
        if (!fits(text, paint, width, height, maxTextSize)) {
            float low = minTextSize;
            float high = maxTextSize;
            while (high - low > PRECISION_PX) {
                float mid = (low + high) / 2f;
                if (fits(text, paint, width, height, mid)) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            newSize = low;
        }

        if (newSize != oldSize) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
        }
        if (textResizeListener != null) {
            textResizeListener.onTextResize(this, oldSize, newSize);
        }
    }

    /**
     * True if the text, laid out at the given size, is no taller than the height, no longer than
     * maxLines, and has no single word wider than the width.
     */
    private boolean fits(CharSequence text, TextPaint paint, int width, int height, float size) {
        paint.setTextSize(size);
        for (String word : text.toString().split("\\s+")) {
            if (paint.measureText(word) > width) {
                return false;
            }
        }
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        int maxLines = getMaxLines();
        if (maxLines > 0 && layout.getLineCount() > maxLines) {
            return false;
        }
        return layout.getHeight() <= height;
    }
}
