/*
 * Themes an object's View fields marked with ApplyTheme, found by reflection over its class and
 * each superclass. Each such field gets its own subscription to the object's theme stream, and
 * each emitted theme is wrapped in a ThemeWrapper. That wrapper is applied as a plain view, a
 * container or a bordered view, chosen by the annotation's type. Radius and border width are
 * static fields shared by all callers.
 */
package com.elnorel.data.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.executor.Themeable;
import com.elnorel.domain.util.ApplyTheme;

import java.lang.reflect.Field;
import java.util.Arrays;

import rx.Subscriber;

public class QuizzlerThemeUtils {
    /**
     * Shared by every call; both stay at zero until the three-argument overload sets them.
     */
    static float radius;
    static float borderWidth;
    public static void applyThemeTo(Themeable object){
        // No drawable is passed, so containers get the theme's primary colour.
        applyThemeTo(object,null);
    }

    public static void applyThemeTo(Themeable object,float pRadius,float pBorderWidth){
        radius = pRadius;
        borderWidth = pBorderWidth;
        applyThemeTo(object,null);
    }

    public static void applyThemeTo(final Themeable object,final Drawable drawable){
        Class<?> clazz = object.getClass();
        // getDeclaredFields returns only fields declared on that exact class, so the loop climbs
        // to each superclass and stops at Object.
        while(!clazz.equals(Object.class)){
            for(final Field field : Arrays.asList(clazz.getDeclaredFields())){
                if(field.isAnnotationPresent(ApplyTheme.class)){
                    // Annotated fields whose type is not a View are skipped.
                    if(View.class.isAssignableFrom(field.getType())){
                        final ApplyTheme annotInstance = field.getAnnotation(ApplyTheme.class);
                        object.getCurrentTheme().subscribe(new Subscriber<Theme>() {
                            ThemeWrapper themeWrapper = null;

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(Theme theme) {
                                // The drawable is used only when the theme has an icon background
                                // URL and one was passed.
                                if(theme.getIconBackgroundURL() != null && drawable != null) {
                                    themeWrapper = new ThemeWrapper(theme,drawable);
                                } else {
                                    themeWrapper = new ThemeWrapper(theme);
                                }
                                try {
                                    // The view is read from the field anew for each emitted theme.
                                    View view = (View) field.get(object);
                                    if(annotInstance.type().equals(ApplyTheme.Type.DEFAULT)) {
                                        themeWrapper.apply(view);
                                    } else if (annotInstance.type().equals(ApplyTheme.Type.PARENT)) {
                                        themeWrapper.applyToContainer(view);
                                    } else if (annotInstance.type().equals(ApplyTheme.Type.BORDERED)) {
                                        // radius and borderWidth are read here, when the theme
                                        // arrives: if the three-argument overload later sets 8 and
                                        // 2, any theme emitted after that uses 8 and 2 for this
                                        // view too.
                                        themeWrapper.apply(view,radius,borderWidth);
                                    }

                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
