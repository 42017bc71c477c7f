package com.elnorel.domain.manager;

import java.util.List;

/**
 * Manager definition to handle the timer images for a given Question.
 */
public interface TimerImageManager<K> {

    /**
     * Game and special questions keep separate image lists, and each has its own clear method.
     */
    void addImageGameQuestion(K image, int index);

    void addImageSpecialQuestion(K image, int index);

    void clearGameQuestion();

    void clearSpecialQuestion();

    List<K> getImagesGameQuestion();

    List<K> getImagesSpecialQuestion();
}
