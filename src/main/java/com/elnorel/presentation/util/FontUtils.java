/*
 * Keeps four Source Sans Pro typefaces from assets in static fields and applies them to TextViews.
 * init loads all four and has to run before applyFont, which walks a view tree and gives each
 * TextView the face that matches its current style. The bold and semibold setters and the semibold
 * getter instead load their own face on first use if the field is still null.
 */
package com.elnorel.presentation.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontUtils {

    private static final String FONT_NORMAL_PATH = "fonts/SourceSansPro-Regular.otf";
    private static final String FONT_SEMI_BOLD_PATH = "fonts/SourceSansPro-Semibold.otf";
    private static final String FONT_BOLD_PATH = "fonts/SourceSansPro-Bold.otf";
    private static final String FONT_ITALIC_PATH = "fonts/SourceSansPro-It.otf";
    /**
     * Shared across every caller for the life of the process; stays null until init or a lazy
     * loader fills it.
     */
    private static Typeface sTypefaceNormal, sTypefaceSemiBold, sTypefaceBold, sTypefaceItalic;

    /**
     * Load all typefaces from the assets
     */
    public static void init(@NonNull Context context) {
        AssetManager am = context.getAssets();
        sTypefaceNormal = Typeface.createFromAsset(am, FONT_NORMAL_PATH);
        sTypefaceSemiBold = Typeface.createFromAsset(am, FONT_SEMI_BOLD_PATH);
        sTypefaceBold = Typeface.createFromAsset(am, FONT_BOLD_PATH);
        sTypefaceItalic = Typeface.createFromAsset(am, FONT_ITALIC_PATH);
    }

    /**
     * Recursively walk the view and apply the font to every TextView
     */
    public static void applyFont(@NonNull View view) {
        // ViewGroups are recursed into, so a TextView at any depth is reached; views that are
        // neither are left unchanged.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                applyFont(vg.getChildAt(i));
            }
        } else if (view instanceof TextView) {
            setFont((TextView) view);
        }
    }

    /**
     * Set the font matching the current typeface style
     */
    private static void setFont(@NonNull TextView v) {
        Typeface typeface = v.getTypeface();

        // Bold text gets the semibold face, not the bold one. Because bold is checked first,
        // bold-italic text also gets semibold. A view with no typeface is treated as normal.
        if (typeface != null) {
            if (typeface.isBold()) {
                v.setTypeface(sTypefaceSemiBold);
            } else if (typeface.isItalic()) {
                v.setTypeface(sTypefaceItalic);
            } else {
                v.setTypeface(sTypefaceNormal);
            }
        } else {
            v.setTypeface(sTypefaceNormal);
        }
    }

    public static void setFontBold(@NonNull TextView v) {
        // Lazy load, so this works even if init was never called.
        if (sTypefaceBold == null) {
            sTypefaceBold = Typeface.createFromAsset(v.getContext().getAssets(), FONT_BOLD_PATH);
        }
        v.setTypeface(sTypefaceBold);
    }

    public static void setFontSemiBold(@NonNull TextView v) {
        if (sTypefaceSemiBold == null) {
            sTypefaceSemiBold = Typeface.createFromAsset(v.getContext().getAssets(), FONT_SEMI_BOLD_PATH);
        }
        v.setTypeface(sTypefaceSemiBold);
    }

    /**
     * Returns the shared semibold face, creating it from the view's context assets if it is not
     * yet loaded.
     */
    public static Typeface getTypefaceSemiBold(@NonNull View view) {
        if (sTypefaceSemiBold == null) {
            sTypefaceSemiBold = Typeface.createFromAsset(view.getContext().getAssets(), FONT_SEMI_BOLD_PATH);
        }
        return sTypefaceSemiBold;
    }
}
