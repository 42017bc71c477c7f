package com.elnorel.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActiveGameQuestions implements Serializable {

    /**
     * Starts as an empty ArrayList and Gson replaces it with an ArrayList, so callers can cast it
     * to Serializable.
     */
    private List<Question> questions = new ArrayList<>();

    public List<Question> getQuestions() {
        return questions;
    }
}
