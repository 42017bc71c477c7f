/*
 * Holds timer drawables for game questions and special questions in two static maps keyed by
 * ordinal, so every instance shares the same images. The add methods fill a map, the get methods
 * return its drawables, and the clear methods empty it.
 */
package com.elnorel.data.manager;

import android.graphics.drawable.Drawable;

import com.elnorel.domain.manager.TimerImageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Singleton;

@Singleton
public class TimerImageDrawableManager implements TimerImageManager<Drawable> {

    private static final Map<Integer, Drawable> drawableMapGameQuestion = new TreeMap<>();

    private static final Map<Integer, Drawable> drawableMapSpecialQuestion = new TreeMap<>();

    @Override
    public List<Drawable> getImagesGameQuestion() {
        // Values come back in ascending key order, so ordinals added as 2, 0, 1 are returned as 0,
        // 1, 2. The list is a copy, so editing it leaves the map intact.
        return new ArrayList<>(drawableMapGameQuestion.values());
    }

    @Override
    public List<Drawable> getImagesSpecialQuestion() {
        return new ArrayList<>(drawableMapSpecialQuestion.values());
    }

    @Override
    public void addImageGameQuestion(Drawable imageGameQuestion, int ordinal) {
        // An existing ordinal is overwritten, so each ordinal holds at most one image.
        drawableMapGameQuestion.put(ordinal, imageGameQuestion);
    }

    @Override
    public void addImageSpecialQuestion(Drawable imageSpecialQuestion, int ordinal) {
        drawableMapSpecialQuestion.put(ordinal, imageSpecialQuestion);
    }

    @Override
    public void clearGameQuestion() {
        drawableMapGameQuestion.clear();
    }

    @Override
    public void clearSpecialQuestion() {
        drawableMapSpecialQuestion.clear();
    }
}
