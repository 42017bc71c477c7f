/*
 * A Gson-mapped, Serializable record of one game's state as seen by the local player. It holds the
 * game id, a lifecycle status and a topic type, plus paired scores, special scores and completed
 * flags for both sides. All fields are boxed, so any of them stays null when the JSON omits it.
 * The getters and setters only read and write the fields, without checks or derived values.
 */
package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;
import com.elnorel.domain.entity.constants.TopicType;

import java.io.Serializable;

public class ActiveGame implements Serializable {

    /**
     * Gson reads the upper-case JSON strings named in the annotations into these constants; a
     * status string outside the three listed leaves the field null rather than throwing.
     */
    public enum Status {
        @SerializedName("INACTIVE") STATUS_INACTIVE,
        @SerializedName("ACTIVE") STATUS_ACTIVE,
        @SerializedName("FINISHED") STATUS_FINISHED
    }

    /**
     * Neither id nor status is annotated, so Gson matches them on the JSON keys "id" and "status"
     * exactly as the fields are named.
     */
    private Long id;
    private Status status;
    @SerializedName("type")
    private TopicType type;

    /**
     * The scores come in pairs from the local player's point of view, "my" against "opponent", and
     * the special scores below repeat that pairing under their own snake_case JSON keys.
     */
    @SerializedName("my_score")
    private Integer myScore;
    @SerializedName("opponent_score")
    private Integer opponentScore;
    @SerializedName("my_special_score")
    private Integer mySpecialScore;
    @SerializedName("opponent_special_score")
    private Integer opponentSpecialScore;

    /**
     * These flags are boxed Booleans, so a game whose JSON lacks them yields null; unboxing a null
     * here into a boolean throws a NullPointerException.
     */
    @SerializedName("my_completed_status")
    private Boolean myCompletedStatus;
    @SerializedName("opponent_completed_status")
    private Boolean opponentCompletedStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Integer getMyScore() {
        return myScore;
    }

    public void setMyScore(Integer myScore) {
        this.myScore = myScore;
    }

    public Integer getOpponentScore() {
        return opponentScore;
    }

    public void setOpponentScore(Integer opponentScore) {
        this.opponentScore = opponentScore;
    }

    public Integer getMySpecialScore() {
        return mySpecialScore;
    }

    public void setMySpecialScore(Integer mySpecialScore) {
        this.mySpecialScore = mySpecialScore;
    }

    public Integer getOpponentSpecialScore() {
        return opponentSpecialScore;
    }

    public void setOpponentSpecialScore(Integer opponentSpecialScore) {
        this.opponentSpecialScore = opponentSpecialScore;
    }

    public Boolean getMyCompletedStatus() {
        return myCompletedStatus;
    }

    public void setMyCompletedStatus(Boolean myCompletedStatus) {
        this.myCompletedStatus = myCompletedStatus;
    }

    public Boolean getOpponentCompletedStatus() {
        return opponentCompletedStatus;
    }

    public void setOpponentCompletedStatus(Boolean opponentCompletedStatus) {
        this.opponentCompletedStatus = opponentCompletedStatus;
    }

	public TopicType getType() {
		return type;
	}

	public void setType(TopicType type) {
		this.type = type;
	}
}
