package com.elnorel.domain.entity;

import java.io.Serializable;

public class Answer implements Serializable {

    private String text;
    /**
     * Primitive, so a missing JSON key reads as false instead of a null that throws on unboxing.
     */
    private boolean correct;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }
}
