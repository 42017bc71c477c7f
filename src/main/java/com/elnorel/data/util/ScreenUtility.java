/*
 * Maps the device's screen-size bucket to a three-value Size and picks the matching URL from a
 * theme's icon set. It is an injected singleton that reads the configuration from the Context it
 * holds each time getSize is called.
 */
package com.elnorel.data.util;

import android.content.Context;
import android.content.res.Configuration;

import com.elnorel.domain.entity.Theme;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScreenUtility {
    private final Context context;

    @Inject
    public ScreenUtility(Context context) {
        this.context = context;
    }

    /**
     * Large and extra-large both become LARGE, normal becomes MEDIUM, small stays SMALL, and an
     * undefined bucket also falls to LARGE.
     */
    public Size getSize() {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE ? Size.LARGE
                : (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL ? Size.MEDIUM
                : (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL ? Size.SMALL
                : (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE ? Size.LARGE : Size.LARGE;
    }

    public String resolveIconURL(Size size, Theme.IconSet iconSet) {
        // Kept as the result when the lookup throws, for example with a null size or a null icon
        // set.
        String url = "https://static.example/null.png";
        try {
            switch (size) {
                case LARGE:
                    url = iconSet.getLarge();
                    break;
                case SMALL:
                    url = iconSet.getSmall();
                    break;
                case MEDIUM:
                    url = iconSet.getMedium();
                    break;
                default:
                    url = iconSet.getLarge();
                    break;
            }
        } catch(Exception e) {

        }

        // A getter that returns null passes null on to the caller.
        return url;
    }

    public enum Size {
        SMALL,
        MEDIUM,
        LARGE
    }
}
