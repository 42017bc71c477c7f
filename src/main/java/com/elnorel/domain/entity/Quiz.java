/*
 * A Gson-mapped, Serializable description of one quiz session. It names the game and special topic
 * ids, the challenge it came from, the two user ids, configuration numbers for question count and
 * two rates, an attached Topic object and a status string. The class only stores these values; it
 * neither validates nor derives any of them.
 */
package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Quiz implements Serializable {

	/**
	 * The topic ids are Strings while challengeId and the user ids are Longs, so callers comparing
	 * them with numeric ids elsewhere must convert.
	 */
	@SerializedName("game_topic_id")
	private String gameTopicId;
	@SerializedName("special_topic_id")
	private String specialTopicId;
	@SerializedName("challenge_id")
	private Long challengeId;
	/**
	 * The config values are boxed Integers read from the config_* keys; nothing here checks that
	 * the two rates fit the question count.
	 */
	@SerializedName("config_number_question")
	private Integer configNumberQuestion;
	@SerializedName("config_gq_rate")
	private Integer configGqRate;
	@SerializedName("config_sq_rate")
	private Integer configSqRate;
	/**
	 * The two user ids appear in no particular role; the class does not say which of them is the
	 * local player.
	 */
	@SerializedName("user_id1")
	private Long userId1;
	@SerializedName("user_id2")
	private Long userId2;

	/**
	 * Neither topic nor status is annotated, so Gson reads them from the keys "topic" and
	 * "status"; topic is a nested object rather than an id.
	 */
	private Topic topic;

	private String status;

	public Long getUserId1() {
		return userId1;
	}

	public void setUserId1(Long userId1) {
		this.userId1 = userId1;
	}

	public Long getUserId2() {
		return userId2;
	}

	public void setUserId2(Long userId2) {
		this.userId2 = userId2;
	}

	public String getGameTopicId() {
		return gameTopicId;
	}

	public void setGameTopicId(String gameTopicId) {
		this.gameTopicId = gameTopicId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getConfigNumberQuestion() {
		return configNumberQuestion;
	}

	public void setConfigNumberQuestion(Integer configNumberQuestion) {
		this.configNumberQuestion = configNumberQuestion;
	}

	public Integer getConfigGqRate() {
		return configGqRate;
	}

	public void setConfigGqRate(Integer configGqRate) {
		this.configGqRate = configGqRate;
	}

	public Integer getConfigSqRate() {
		return configSqRate;
	}

	public void setConfigSqRate(Integer configSqRate) {
		this.configSqRate = configSqRate;
	}

	public Long getChallengeId() {
		return challengeId;
	}

	public void setChallengeId(Long challengeId) {
		this.challengeId = challengeId;
	}

	public Topic getTopic() {
		return topic;
	}

	public void setTopic(Topic topic) {
		this.topic = topic;
	}

	public String getSpecialTopicId() {
		return specialTopicId;
	}

	public void setSpecialTopicId(String specialTopicId) {
		this.specialTopicId = specialTopicId;
	}

}
