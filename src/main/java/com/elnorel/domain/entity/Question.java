/*
 * A Gson-mapped, Serializable question as the server sends it. It holds the text, sound and
 * picture references, scoring data, timing values, course and topic labels, optional info-link
 * data and its list of answers. Nearly all members are plain getters and setters. The two
 * exceptions, getCorrectAnswer and getCorrectAnswerIndex, scan the answers list the same way, so
 * they agree on which answer counts as correct. Both need setAnswers, or Gson, to have filled that
 * list first.
 */
package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {

    private Long id;
    private String question;
    @SerializedName("question_sound")
    private String questionSound;
    /**
     * Its JSON key is camelCase, unlike the snake_case keys around it, so the server must send
     * exactly "isSpecial" for this field to fill.
     */
    @SerializedName("isSpecial")
    private Boolean isSpecial;

    /**
     * Points and difficulty carry no annotation, so Gson matches them on the keys "points" and
     * "difficulty"; both are boxed and stay null when absent.
     */
    private Long points;
    private Integer difficulty;

    @SerializedName("picture_url")
    private String pictureUrl;
    @SerializedName("text_first")
    private Integer textFirst;
    @SerializedName("time_to_read")
    private Integer timeToRead;
    /**
     * The three duration values are taken as sent; nothing in this class checks their order or
     * range against one another or against time_to_read.
     */
    @SerializedName("ask_duration_start")
    private Integer askDurationStart;
    @SerializedName("ask_duration_end")
    private Integer askDurationEnd;
    @SerializedName("ask_duration_all_start")
    private Integer askDurationAllStart;

    /**
     * The answers list fills from the unannotated "answers" key; the correct-answer lookups
     * iterate it directly, so it must not be null when they are called.
     */
    private List<Answer> answers;
    
    @SerializedName("course_code")
    private String courseCode;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("course_teacher")
    private String courseTeacher;
    
    /**
     * Unlike questionSound, this field has no annotation and maps to the JSON key "soundURL" as
     * written.
     */
    private String soundURL;
    
    @SerializedName("topic_name")
    private String topicName;
    @SerializedName("topic_description")
    private String topicDescription;
    
    @SerializedName("info_comment")
    private String infoComment;
    
    @SerializedName("info_type")
    private String infoType;
    
    @SerializedName("info_link")
    private String infoLink;
    
    @SerializedName("info_link_title")
    private String infoLinkTitle;

    public String getInfoComment() {
		return infoComment;
	}

	public void setInfoComment(String infoComment) {
		this.infoComment = infoComment;
	}

	public String getInfoType() {
		return infoType;
	}

	public void setInfoType(String infoType) {
		this.infoType = infoType;
	}

	public String getInfoLink() {
		return infoLink;
	}

	public void setInfoLink(String infoLink) {
		this.infoLink = infoLink;
	}
	
    public String getInfoLinkTitle() {
		return infoLinkTitle;
	}

	public void setInfoLinkTitle(String infoLinkTitle) {
		this.infoLinkTitle = infoLinkTitle;
	}
    
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionSound() {
        return questionSound;
    }

    public void setQuestionSound(String questionSound) {
        this.questionSound = questionSound;
    }

    /**
     * The getter and setter drop the "is" prefix of the field, so bean-style callers see the
     * property as "special".
     */
    public Boolean getSpecial() {
        return isSpecial;
    }

    public void setSpecial(Boolean special) {
        isSpecial = special;
    }

    public Long getPoints() {
        return points;
    }

    public void setPoints(Long points) {
        this.points = points;
    }

    public Integer getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Integer difficulty) {
        this.difficulty = difficulty;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public Integer getTextFirst() {
        return textFirst;
    }

    public void setTextFirst(Integer textFirst) {
        this.textFirst = textFirst;
    }

    public Integer getTimeToRead() {
        return timeToRead;
    }

    public void setTimeToRead(Integer timeToRead) {
        this.timeToRead = timeToRead;
    }

    public Integer getAskDurationStart() {
        return askDurationStart;
    }

    public void setAskDurationStart(Integer askDurationStart) {
        this.askDurationStart = askDurationStart;
    }

    public Integer getAskDurationEnd() {
        return askDurationEnd;
    }

    public void setAskDurationEnd(Integer askDurationEnd) {
        this.askDurationEnd = askDurationEnd;
    }

    public Integer getAskDurationAllStart() {
        return askDurationAllStart;
    }

    public void setAskDurationAllStart(Integer askDurationAllStart) {
        this.askDurationAllStart = askDurationAllStart;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    /**
     * Walks every answer without stopping at the first match, so the last correct one wins: for
     * answers [A wrong, B correct, C correct] it returns C. When no answer is marked correct the
     * result is null, and an empty list also gives null.
     */
    public Answer getCorrectAnswer() {
        Answer correctAnswer = null;
        for (Answer answer : answers) {
            if (answer.getCorrect())
                correctAnswer = answer;
        }
        return correctAnswer;
    }

    /**
     * Counts positions while scanning and, like getCorrectAnswer, keeps the last correct position,
     * so the two results point to the same answer. For [wrong, correct, wrong] the result is 1;
     * when nothing is correct or the list is empty it stays -1, which callers must check before
     * indexing.
     */
    public int getCorrectAnswerIndex() {
        int index = -1;
        int currentIndex = 0;
        for (Answer answer : answers) {
            if (answer.getCorrect())
                index = currentIndex;

            currentIndex++;
        }
        return index;
    }

    public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getCourseTeacher() {
		return courseTeacher;
	}

	public void setCourseTeacher(String courseTeacher) {
		this.courseTeacher = courseTeacher;
	}
	
	public String getSoundURL() {
		return soundURL;
	}

	public void setSoundURL(String soundURL) {
		this.soundURL = soundURL;
	}

	public String getTopicDescription() {
		return topicDescription;
	}

	public void setTopicDescription(String topicDescription) {
		this.topicDescription = topicDescription;
	}

	public String getTopicName() {
		return topicName;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

}
