package com.elnorel.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayerAnswers implements Serializable {

    /**
     * Request body only; the field names are the JSON keys. answers holds one entry per question,
     * null for a skipped or timed-out one; Gson writes those nulls inside the array.
     */
    private Long gameId;
    private List<String> answers = new ArrayList<>();

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public List<String> getAnswers() {
        return answers;
    }
}
