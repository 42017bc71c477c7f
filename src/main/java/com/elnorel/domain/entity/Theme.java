/*
 * Holds one visual theme as plain strings: an id and a name, many color values, preview image
 * links and icon descriptions, all filled by Gson from JSON and read or written through getters
 * and setters. Each icon that has an IconSet getter keeps its data as JSON text in a String field,
 * which takes the icon's JSON key through @SerializedName. That getter parses the text with a
 * fresh Gson on every call, so no parsed result is cached or shared between calls. The paired
 * transient IconSet fields are left out of Gson's default mapping and out of Java serialization,
 * so only the strings travel when a Theme is sent or stored. No method here checks or converts any
 * value.
 */
package com.elnorel.domain.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable works only because every IconSet field is transient. IconSet does not
 * implement Serializable, so a non-null, non-transient field of that type would make
 * ObjectOutputStream throw NotSerializableException.
 */
public class Theme implements Serializable {


    /**
     * Filled from the JSON key "id". As a boxed Integer it stays null when the key is absent, so
     * callers that unbox it to int must check for null first.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * Gson matches this field and the color fields below by their Java field names. Renaming any
     * of them changes the JSON key it reads, and an unmatched key is silently dropped.
     */
    private String name;
    /**
     * Colors are kept as raw strings exactly as received. Nothing in this class parses or checks
     * their format, so a bad value only shows up where a caller converts it.
     */
    private String primaryColor;
    private String secondaryTextColor;
    private String tertiaryTextColor;
    private String secondaryBorderColor;
    private String tertiaryBorderColor;
    private String tertiaryButtonColor;
    private String gameModeBackgroundColor;
    private String gameModeTextColor;

    /**
     * Transient, so Gson skips it when reading or writing JSON, and Java serialization skips it
     * too. getIconCountdown builds its result from iconCountdownURL instead of reading this field.
     */
    private transient Theme.IconSet iconCountdown;
    /**
     * The JSON key "iconCountdown" fills this String, so the payload must carry the icon set as
     * JSON text inside a string value. A JSON object under that key does not fit a String field,
     * and Gson rejects it with a JsonSyntaxException.
     */
    @SerializedName("iconCountdown")
    private String iconCountdownURL;

    /**
     * The four gender icons use the same pairing as the countdown icon: a transient IconSet plus a
     * String filled from the JSON key of the same name. getIconFemaleInactive and its three
     * siblings parse those strings.
     */
    private transient Theme.IconSet iconFemaleInactive;
    @SerializedName("iconFemaleInactive")
    private String iconFemaleInactiveURL;

    private transient Theme.IconSet iconMaleInactive;
    @SerializedName("iconMaleInactive")
    private String iconMaleInactiveURL;

    private transient Theme.IconSet iconFemaleActive;
    @SerializedName("iconFemaleActive")
    private String iconFemaleActiveURL;

    private transient Theme.IconSet iconMaleActive;
    @SerializedName("iconMaleActive")
    private String iconMaleActiveURL;


    /**
     * The getter sits above its field, which Java allows. colorAccent is declared just below and,
     * like every color here, is read by Gson under its own field name.
     */
    public String getColorAccent() {
        return colorAccent;
    }

    public void setColorAccent(String colorAccent) {
        this.colorAccent = colorAccent;
    }

    private String colorAccent;

    /**
     * questionBackgroundColor and questionsLeftBackgroundColor differ by one word but are separate
     * JSON keys, each with its own accessor pair further down. Swapping them swaps the two colors
     * on screen.
     */
    private String questionBackgroundColor;
    private String questionsLeftBackgroundColor;

    /**
     * Follows the same pairing as the other icons: getIconBackground derives its result from
     * iconBackgroundURL, which is filled from the key "iconBackground".
     */
    private transient Theme.IconSet iconBackground;
    @SerializedName("iconBackground")
    private String iconBackgroundURL;

    /**
     * None of the color strings below has a default. A key missing from the JSON leaves its field
     * null, and the getter returns that null unchanged.
     */
    private String primaryTabIndicatorColor;
    private String primaryTabTextColor;
    private String tabSelectedTextColor;
    private String primaryButtonChoiceColor;
    private String primaryTextColor;
    private String gameplayRoundedCornerPrimaryColor;
    private String reviewButtonColor;
    private String disabledButtonColor;
    private String friendHeaderTextColor;
    private String dashboardHeaderTextColor;
    private String offlineStatusColor;
    private String onlineStatusColor;
    private String dashboardTopicBackgroundColor;
    private String primaryTextDisabledColor;
    private String challengerTextColor;
    private String splashTextColor;
    private String correctChoiceButtonColor;
    private String correctChoiceBorderColor;
    private String wrongChoiceButtonColor;
    private String dividerColor;
    private String primaryReviewTextColor;
    private String inputHintTextColor;

    /**
     * errorMessagesBackgroundColor (plural) and errorMessageTextColor (singular, declared further
     * down) are distinct JSON keys. A payload must spell each one exactly as the field name.
     */
    private String errorMessagesBackgroundColor;

    public String getInputHintTextColor() {
        return inputHintTextColor;
    }

    public void setInputHintTextColor(String inputHintTextColor) {
        this.inputHintTextColor = inputHintTextColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }

    public void setPrimaryTextColor(String primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public String getPrimaryTextDisabledColor() {
        return primaryTextDisabledColor;
    }

    public void setPrimaryTextDisabledColor(String primaryTextDisabledColor) {
        this.primaryTextDisabledColor = primaryTextDisabledColor;
    }

    private String errorMessageTextColor;
    /**
     * The special-question colors are spread over several fields, and their accessors are
     * scattered through the class. The header, footer, answer-text and skip colors are declared
     * further down, and each is still read by its field name.
     */
    private String specialQuestionBackgroundColor;
    private String specialQuestionMainBackgroundColor;
    private String specialQuestionButtonColor;
    private String specialQuestionTextColor;
    /**
     * These two ranking fields are Strings like the colors around them, and the class treats them
     * the same way: they are stored as received and returned unchanged.
     */
    private String rankingCurrentUserName;
    private String rankingNumberCurrentUser;
    private String rankingCurrentUserBackgroundColor;
    private String topicHeaderBackgroundColor;
    private String answerTextColor;
    private String reviewMoreInformationTextColor;
    private String reviewMoreInformationBackgroundColor;
    private String reviewItemBackgroundColor;
    private String reviewSpecialItemBackgroundColor;
    private String reviewMoreInformationButtonColor;
    private String reviewItemTextColor;
    private String reviewMoreInformationButtonTextColor;
    private String reviewSpecialItemTextColor;

    /**
     * Accessor pairs here often come before their field declarations. Field order has no effect on
     * how Gson fills them, because it matches by name.
     */
    public String getDashboardProfileBackgroundColor() {
        return dashboardProfileBackgroundColor;
    }

    public void setDashboardProfileBackgroundColor(String dashboardProfileBackgroundColor) {
        this.dashboardProfileBackgroundColor = dashboardProfileBackgroundColor;
    }

    private String dashboardProfileBackgroundColor;

    private String buttonChoicePressedColor;

    public String getActionBarPopupTextColor() {
        return actionBarPopupTextColor;
    }

    public void setActionBarPopupTextColor(String actionBarPopupTextColor) {
        this.actionBarPopupTextColor = actionBarPopupTextColor;
    }

    private String actionBarPopupTextColor;

    public String getDashboardTopicTextColor() {
        return dashboardTopicTextColor;
    }

    public void setDashboardTopicTextColor(String dashboardTopicTextColor) {
        this.dashboardTopicTextColor = dashboardTopicTextColor;
    }

    private String dashboardTopicTextColor;


    public String getReviewMoreInformationTextColor() {
        return reviewMoreInformationTextColor;
    }

    public void setReviewMoreInformationTextColor(String reviewMoreInformationTextColor) {
        this.reviewMoreInformationTextColor = reviewMoreInformationTextColor;
    }


    public String getReviewItemBackgroundColor() {
        return reviewItemBackgroundColor;
    }

    public void setReviewItemBackgroundColor(String reviewItemBackgroundColor) {
        this.reviewItemBackgroundColor = reviewItemBackgroundColor;
    }

    public String getErrorMessagesBackgroundColor() {
        return errorMessagesBackgroundColor;
    }

    public void setErrorMessagesBackgroundColor(String errorMessagesBackgroundColor) {
        this.errorMessagesBackgroundColor = errorMessagesBackgroundColor;
    }

    /**
     * Returns the boxed id. It is null when the JSON had no "id" key and setId was never called;
     * there is no fallback value.
     */
    public Integer getId() {
        return id;
    }

    public String getGameModeBackgroundColor() {
        return gameModeBackgroundColor;
    }

    public void setGameModeBackgroundColor(String gameModeBackgroundColor) {
        this.gameModeBackgroundColor = gameModeBackgroundColor;
    }

    public String getPrimaryReviewTextColor() {
        return primaryReviewTextColor;
    }

    public void setPrimaryReviewTextColor(String primaryReviewTextColor) {
        this.primaryReviewTextColor = primaryReviewTextColor;
    }

    public String getDividerColor() {
        return dividerColor;
    }

    public void setDividerColor(String dividerColor) {
        this.dividerColor = dividerColor;
    }

    public String getSplashTextColor() {
        return splashTextColor;
    }

    public void setSplashTextColor(String splashTextColor) {
        this.splashTextColor = splashTextColor;
    }

    public String getAnswerTextColor() {
        return answerTextColor;
    }

    public void setAnswerTextColor(String answerTextColor) {
        this.answerTextColor = answerTextColor;
    }

    /**
     * Returns the raw countdown text, unparsed. setIconCountdownURL replaces it, which changes
     * what getIconCountdown returns on its next call.
     */
    public String getIconCountdownURL() {
        return iconCountdownURL;
    }

    public void setIconCountdownURL(String iconCountdownURL) {
        this.iconCountdownURL = iconCountdownURL;
    }

    /**
     * Parses iconCountdownURL with a new Gson on each call. For the text
     * {"small":"a","medium":"b","large":"c"} it returns an IconSet whose getSmall(), getMedium()
     * and getLarge() give "a", "b" and "c". A missing key leaves that size null, unknown keys are
     * ignored, a null string returns null, and malformed text throws JsonSyntaxException. Each
     * call builds a new object, so edits to it never reach the string.
     */
    public IconSet getIconCountdown() {
        return new Gson().fromJson(iconCountdownURL, IconSet.class);
    }

    /**
     * Stores the object in the transient field, which neither Gson's default mapping nor Java
     * serialization writes out.
     */
    public void setIconCountdown(IconSet iconCountdown) {
        this.iconCountdown = iconCountdown;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPrimaryTabTextColor() {
        return primaryTabTextColor;
    }

    public void setPrimaryTabTextColor(String primaryTabTextColor) {
        this.primaryTabTextColor = primaryTabTextColor;
    }

    /**
     * Raw text for the background icon. Setting it changes what getIconBackground parses next.
     */
    public String getIconBackgroundURL() {
        return iconBackgroundURL;
    }

    public void setIconBackgroundURL(String iconBackgroundURL) {
        this.iconBackgroundURL = iconBackgroundURL;
    }

    /**
     * Parses iconBackgroundURL the same way getIconCountdown parses its string. It builds a fresh
     * IconSet on each call and returns null when the string is null.
     */
    public IconSet getIconBackground() {
        return new Gson().fromJson(iconBackgroundURL, IconSet.class);
    }

    public void setIconBackground(IconSet iconBackground) {
        this.iconBackground = iconBackground;
    }





    /**
     * The name is returned as Gson stored it, with no trimming or defaulting, so it is null when
     * the JSON lacked the key.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getTertiaryButtonColor() {
        return tertiaryButtonColor;
    }

    public void setTertiaryButtonColor(String tertiaryButtonColor) {
        this.tertiaryButtonColor = tertiaryButtonColor;
    }

    public String getTertiaryTextColor() {
        return tertiaryTextColor;
    }

    public void setTertiaryTextColor(String tertiaryTextColor) {
        this.tertiaryTextColor = tertiaryTextColor;
    }

    public String getTertiaryBorderColor() {
        return tertiaryBorderColor;
    }

    public void setTertiaryBorderColor(String tertiaryBorderColor) {
        this.tertiaryBorderColor = tertiaryBorderColor;
    }

    public String getPrimaryTabIndicatorColor() {
        return primaryTabIndicatorColor;
    }

    public void setPrimaryTabIndicatorColor(String primaryTabIndicatorColor) {
        this.primaryTabIndicatorColor = primaryTabIndicatorColor;
    }

    public String getPrimaryButtonChoiceColor() {
        return primaryButtonChoiceColor;
    }

    public void setPrimaryButtonChoiceColor(String primaryButtonChoiceColor) {
        this.primaryButtonChoiceColor = primaryButtonChoiceColor;
    }

    public String getReviewButtonColor() {
        return reviewButtonColor;
    }

    public void setReviewButtonColor(String reviewButtonColor) {
        this.reviewButtonColor = reviewButtonColor;
    }

    public String getDisabledButtonColor() {
        return disabledButtonColor;
    }

    public void setDisabledButtonColor(String disabledButtonColor) {
        this.disabledButtonColor = disabledButtonColor;
    }

    public String getOfflineStatusColor() {
        return offlineStatusColor;
    }

    public void setOfflineStatusColor(String offlineStatusColor) {
        this.offlineStatusColor = offlineStatusColor;
    }

    public String getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public void setSecondaryTextColor(String secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
    }

    public String getSecondaryBorderColor() {
        return secondaryBorderColor;
    }

    public void setSecondaryBorderColor(String secondaryBorderColor) {
        this.secondaryBorderColor = secondaryBorderColor;
    }

    public String getChallengerTextColor() {
        return challengerTextColor;
    }

    public void setChallengerTextColor(String challengerTextColor) {
        this.challengerTextColor = challengerTextColor;
    }

    public String getCorrectChoiceButtonColor() {
        return correctChoiceButtonColor;
    }

    public void setCorrectChoiceButtonColor(String correctChoiceButtonColor) {
        this.correctChoiceButtonColor = correctChoiceButtonColor;
    }

    public String getCorrectChoiceBorderColor() {
        return correctChoiceBorderColor;
    }

    public void setCorrectChoiceBorderColor(String correctChoiceBorderColor) {
        this.correctChoiceBorderColor = correctChoiceBorderColor;
    }

    public String getOnlineStatusColor() {
        return onlineStatusColor;
    }

    public void setOnlineStatusColor(String onlineStatusColor) {
        this.onlineStatusColor = onlineStatusColor;
    }

    public String getWrongChoiceButtonColor() {
        return wrongChoiceButtonColor;
    }

    public void setWrongChoiceButtonColor(String wrongChoiceButtonColor) {
        this.wrongChoiceButtonColor = wrongChoiceButtonColor;
    }

    public String getErrorMessageTextColor() {
        return errorMessageTextColor;
    }

    public void setErrorMessageTextColor(String errorMessageTextColor) {
        this.errorMessageTextColor = errorMessageTextColor;
    }

    public String getDashboardTopicBackgroundColor() {
        return dashboardTopicBackgroundColor;
    }

    public void setDashboardTopicBackgroundColor(String dashboardTopicBackgroundColor) {
        this.dashboardTopicBackgroundColor = dashboardTopicBackgroundColor;
    }

    public String getSpecialQuestionButtonColor() {
        return specialQuestionButtonColor;
    }

    public void setSpecialQuestionButtonColor(String specialQuestionButtonColor) {
        this.specialQuestionButtonColor = specialQuestionButtonColor;
    }

    public String getFriendHeaderTextColor() {
        return friendHeaderTextColor;
    }

    public void setFriendHeaderTextColor(String friendHeaderTextColor) {
        this.friendHeaderTextColor = friendHeaderTextColor;
    }

    public String getDashboardHeaderTextColor() {
        return dashboardHeaderTextColor;
    }

    public void setDashboardHeaderTextColor(String dashboardHeaderTextColor) {
        this.dashboardHeaderTextColor = dashboardHeaderTextColor;
    }

    public String getGameModeTextColor() {
        return gameModeTextColor;
    }

    public void setGameModeTextColor(String gameModeTextColor) {
        this.gameModeTextColor = gameModeTextColor;
    }

    /**
     * Returns only primaryColor, so string concatenation or logging of a Theme shows that one
     * color string, or null when it is unset. It does not identify the theme by id or name.
     */
    @Override
    public String toString() {
        return primaryColor;
    }





    public String getReviewItemTextColor() {
        return reviewItemTextColor;
    }

    public void setReviewItemTextColor(String reviewItemTextColor) {
        this.reviewItemTextColor = reviewItemTextColor;
    }

    public String getReviewMoreInformationButtonTextColor() {
        return reviewMoreInformationButtonTextColor;
    }

    public void setReviewMoreInformationButtonTextColor(String reviewMoreInformationButtonTextColor) {
        this.reviewMoreInformationButtonTextColor = reviewMoreInformationButtonTextColor;
    }

    public String getReviewSpecialItemTextColor() {
        return reviewSpecialItemTextColor;
    }

    public void setReviewSpecialItemTextColor(String reviewSpecialItemTextColor) {
        this.reviewSpecialItemTextColor = reviewSpecialItemTextColor;
    }

    public String getReviewMoreInformationButtonColor() {
        return reviewMoreInformationButtonColor;
    }

    public void setReviewMoreInformationButtonColor(String reviewMoreInformationButtonColor) {
        this.reviewMoreInformationButtonColor = reviewMoreInformationButtonColor;
    }

    public String getReviewSpecialItemBackgroundColor() {
        return reviewSpecialItemBackgroundColor;
    }

    public void setReviewSpecialItemBackgroundColor(String reviewSpecialItemBackgroundColor) {
        this.reviewSpecialItemBackgroundColor = reviewSpecialItemBackgroundColor;
    }

    public String getReviewMoreInformationBackgroundColor() {
        return reviewMoreInformationBackgroundColor;
    }

    public void setReviewMoreInformationBackgroundColor(String reviewMoreInformationBackgroundColor) {
        this.reviewMoreInformationBackgroundColor = reviewMoreInformationBackgroundColor;
    }




    /**
     * Declared next to its accessors, like several late fields. Gson still reads it under its
     * field name.
     */
    private String backButtonIconColor;

    public String getBackButtonIconColor() {
        return backButtonIconColor;
    }

    public void setBackButtonIconColor(String backButtonIconColor) {
        this.backButtonIconColor = backButtonIconColor;
    }

    /**
     * The color for rounded gameplay corners is declared in the upper color block; only its
     * accessors live here.
     */
    public String getGameplayRoundedCornerPrimaryColor() {
        return gameplayRoundedCornerPrimaryColor;
    }

    public void setGameplayRoundedCornerPrimaryColor(String gameplayRoundedCornerPrimaryColor) {
        this.gameplayRoundedCornerPrimaryColor = gameplayRoundedCornerPrimaryColor;
    }

    /**
     * The three preview fields take the JSON keys preview_url1 to preview_url3, which differ from
     * their field names. Renaming a field keeps the mapping, but changing an annotation breaks it.
     */
    @SerializedName("preview_url1")
    private String imgPreview1;
    @SerializedName("preview_url2")
    private String imgPreview2;
    @SerializedName("preview_url3")
    private String imgPreview3;






    /**
     * Non-static inner class with three size variants, filled by Gson from the keys small, medium
     * and large, which match its field names. It does not implement Serializable, which is why
     * every Theme field of this type is transient.
     */
    public class IconSet {

        private String small;
        private String medium;
        private String large;

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public String getMedium() {
            return medium;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public String getLarge() {
            return large;
        }

        public void setLarge(String large) {
            this.large = large;
        }
    }

    // Icon sets are stored as JSON strings and parsed into IconSet on each access.
    private transient IconSet iconQPoints;
    /**
     * The JSON key "iconQPoints" fills qPointsIconURL, whose name does not follow the iconXURL
     * pattern used earlier. Its accessors getqPointsIconURL and setqPointsIconURL keep that name.
     */
    @SerializedName("iconQPoints")
    private String qPointsIconURL;
    /**
     * Parses qPointsIconURL anew on each call. It returns null when the string is null and throws
     * JsonSyntaxException on malformed text, so callers that need it repeatedly can hold on to the
     * returned IconSet.
     */
    public IconSet getIconQPoints(){
        return new Gson().fromJson(qPointsIconURL, IconSet.class);
    }
    public void setIconQPoints(IconSet iconQPoints){
        this.iconQPoints = iconQPoints;
    }

    private transient IconSet iconQStars;
    /**
     * Same scheme: the key "iconQStars" fills qStarsIconURL, which getIconQStars parses on each
     * call.
     */
    @SerializedName("iconQStars")
    private String qStarsIconURL;
    public IconSet getIconQStars(){
        return new Gson().fromJson(qStarsIconURL, IconSet.class);
    }
    public void setIconQStars(IconSet iconQStars){
        this.iconQStars = iconQStars;
    }

    private transient IconSet iconQMenu;
    /**
     * The key "iconQMenu" fills qMenuIconURL, and getIconQMenu parses it into a fresh IconSet each
     * time.
     */
    @SerializedName("iconQMenu")
    private String qMenuIconURL;
    public IconSet getIconQMenu(){
        return new Gson().fromJson(qMenuIconURL, IconSet.class);
    }
    public void setIconQMenu(IconSet iconQMenu){
        this.iconQMenu = iconQMenu;
    }

    private transient IconSet loadingPagePicture;
    /**
     * The loading picture is also an IconSet with three sizes, stored as text under the key
     * "loadingPagePicture" and parsed on each call to getLoadingPagePicture.
     */
    @SerializedName("loadingPagePicture")
    private String loadingPagePictureURL;
    public IconSet getLoadingPagePicture(){
        return new Gson().fromJson(loadingPagePictureURL, IconSet.class);
    }
    public void setLoadingPagePicture(IconSet loadingPagePicture){
        this.loadingPagePicture = loadingPagePicture;
    }

    private transient IconSet loginIcon;
    /**
     * The key "loginIcon" fills loginIconURL, and getLoginIcon parses it the same way as the other
     * icons.
     */
    @SerializedName("loginIcon")
    private String loginIconURL;
    public IconSet getLoginIcon(){
        return new Gson().fromJson(loginIconURL, IconSet.class);
    }
    public void setLoginIcon(IconSet loginIcon){
        this.loginIcon = loginIcon;
    }


    /**
     * Raw-string accessors for the five icons above. Setting one changes what the matching IconSet
     * getter parses on its next call, while the IconSet setters leave these strings as they are.
     */
    public String getqPointsIconURL() {
        return qPointsIconURL;
    }

    public void setqPointsIconURL(String qPointsIconURL) {
        this.qPointsIconURL = qPointsIconURL;
    }

    public String getqStarsIconURL() {
        return qStarsIconURL;
    }

    public void setqStarsIconURL(String qStarsIconURL) {
        this.qStarsIconURL = qStarsIconURL;
    }

    public String getqMenuIconURL() {
        return qMenuIconURL;
    }

    public void setqMenuIconURL(String qMenuIconURL) {
        this.qMenuIconURL = qMenuIconURL;
    }

    public String getLoadingPagePictureURL() {
        return loadingPagePictureURL;
    }

    public void setLoadingPagePictureURL(String loadingPagePictureURL) {
        this.loadingPagePictureURL = loadingPagePictureURL;
    }

    public String getLoginIconURL() {
        return loginIconURL;
    }

    public void setLoginIconURL(String loginIconURL) {
        this.loginIconURL = loginIconURL;
    }

    /**
     * Header and footer colors for special questions. Their fields are declared just below these
     * accessors and are read by Gson under those names.
     */
    public String getSpecialQuestionHeaderColor() {
        return specialQuestionHeaderColor;
    }

    public void setSpecialQuestionHeaderColor(String specialQuestionHeaderColor) {
        this.specialQuestionHeaderColor = specialQuestionHeaderColor;
    }

    public String getSpecialQuestionFooterColor() {
        return specialQuestionFooterColor;
    }

    public void setSpecialQuestionFooterColor(String specialQuestionFooterColor) {
        this.specialQuestionFooterColor = specialQuestionFooterColor;
    }

    private String specialQuestionHeaderColor;
    private String specialQuestionFooterColor;

    public String getTopicHeaderBackgroundColor() {
        return topicHeaderBackgroundColor;
    }

    public void setTopicHeaderBackgroundColor(String topicHeaderBackgroundColor) {
        this.topicHeaderBackgroundColor = topicHeaderBackgroundColor;
    }

    public String getQuestionBackgroundColor() {
        return questionBackgroundColor;
    }

    public void setQuestionBackgroundColor(String questionBackgroundColor) {
        this.questionBackgroundColor = questionBackgroundColor;
    }

    public String getButtonChoicePressedColor() {
        return buttonChoicePressedColor;
    }

    public void setButtonChoicePressedColor(String buttonChoicePressedColor) {
        this.buttonChoicePressedColor = buttonChoicePressedColor;
    }

    public String getQuestionsLeftBackgroundColor() {
        return questionsLeftBackgroundColor;
    }

    public void setQuestionsLeftBackgroundColor(String questionsLeftBackgroundColor) {
        this.questionsLeftBackgroundColor = questionsLeftBackgroundColor;
    }

    public String getRankingCurrentUserBackgroundColor() {
        return rankingCurrentUserBackgroundColor;
    }

    public void setRankingCurrentUserBackgroundColor(String rankingCurrentUserBackgroundColor) {
        this.rankingCurrentUserBackgroundColor = rankingCurrentUserBackgroundColor;
    }


    public String getRankingCurrentUserName() {
        return rankingCurrentUserName;
    }

    public void setRankingCurrentUserName(String rankingCurrentUserName) {
        this.rankingCurrentUserName = rankingCurrentUserName;
    }

    public String getRankingNumberCurrentUser() {
        return rankingNumberCurrentUser;
    }

    public void setRankingNumberCurrentUser(String rankingNumberCurrentUser) {
        this.rankingNumberCurrentUser = rankingNumberCurrentUser;
    }

    /**
     * The spinner background color is returned as received and is null when the JSON lacked the
     * key.
     */
    public String getTopicSpinnerBackgroundColor() {
        return topicSpinnerBackgroundColor;
    }

    public void setTopicSpinnerBackgroundColor(String topicSpinnerBackgroundColor) {
        this.topicSpinnerBackgroundColor = topicSpinnerBackgroundColor;
    }

    private String topicSpinnerBackgroundColor;


    private transient IconSet iconSearch;
    /**
     * The key "iconSearch" fills iconSearchURL. getIconSearch parses it on each call, and
     * setIconSearchURL is the way to change that result.
     */
    @SerializedName("iconSearch")
    private String iconSearchURL;
    /**
     * A fresh IconSet on every call: null for a null string, JsonSyntaxException for malformed
     * text.
     */
    public IconSet getIconSearch(){
        return new Gson().fromJson(iconSearchURL, IconSet.class);
    }
    public void setIconSearch(IconSet iconSearch){
        this.iconSearch = iconSearch;
    }

    public String getIconSearchURL() {
        return iconSearchURL;
    }

    public void setIconSearchURL(String iconSearchURL) {
        this.iconSearchURL = iconSearchURL;
    }

    /**
     * Unlike the IconSet icons, both timer icons are plain Strings returned as received. They have
     * no JSON parsing and no transient partner field.
     */
    public String getIconTimerGameQuestion() {
        return iconTimerGameQuestion;
    }

    public void setIconTimerGameQuestion(String iconTimerGameQuestion) {
        this.iconTimerGameQuestion = iconTimerGameQuestion;
    }

    public String getIconTimerSpecialQuestion() {
        return iconTimerSpecialQuestion;
    }

    public void setIconTimerSpecialQuestion(String iconTimerSpecialQuestion) {
        this.iconTimerSpecialQuestion = iconTimerSpecialQuestion;
    }

    private String iconTimerGameQuestion;
    private String iconTimerSpecialQuestion;


    /**
     * Returns the string from the JSON key preview_url3 with no parsing. It is null when that key
     * was absent.
     */
    public String getImgPreview3() {
        return imgPreview3;
    }

    public void setImgPreview3(String imgPreview3) {
        this.imgPreview3 = imgPreview3;
    }

    public String getImgPreview1() {
        return imgPreview1;
    }

    public void setImgPreview1(String imgPreview1) {
        this.imgPreview1 = imgPreview1;
    }

    public String getImgPreview2() {
        return imgPreview2;
    }

    public void setImgPreview2(String imgPreview2) {
        this.imgPreview2 = imgPreview2;
    }

    /**
     * The special-question answer-text color has its field declared right after the background
     * accessors below. Like the other colors, it is passed through untouched.
     */
    public String getSpecialQuestionAnswerTextColor() {
        return specialQuestionAnswerTextColor;
    }

    public void setSpecialQuestionAnswerTextColor(String specialQuestionAnswerTextColor) {
        this.specialQuestionAnswerTextColor = specialQuestionAnswerTextColor;
    }

    public String getSpecialQuestionBackgroundColor() {
        return specialQuestionBackgroundColor;
    }

    public void setSpecialQuestionBackgroundColor(String specialQuestionBackgroundColor) {
        this.specialQuestionBackgroundColor = specialQuestionBackgroundColor;
    }

    private String specialQuestionAnswerTextColor;

    /**
     * The skip button and skip text colors are separate keys, so setting one does not affect the
     * other.
     */
    public String getSpecialQuestionSkipButtonColor() {
        return specialQuestionSkipButtonColor;
    }

    public void setSpecialQuestionSkipButtonColor(String specialQuestionSkipButtonColor) {
        this.specialQuestionSkipButtonColor = specialQuestionSkipButtonColor;
    }

    public String getSpecialQuestionSkipTextColor() {
        return specialQuestionSkipTextColor;
    }

    public void setSpecialQuestionSkipTextColor(String specialQuestionSkipTextColor) {
        this.specialQuestionSkipTextColor = specialQuestionSkipTextColor;
    }

    private String specialQuestionSkipButtonColor;
    private String specialQuestionSkipTextColor;



    public String getSpecialQuestionMainBackgroundColor() {
        return specialQuestionMainBackgroundColor;
    }

    public void setSpecialQuestionMainBackgroundColor(String specialQuestionMainBackgroundColor) {
        this.specialQuestionMainBackgroundColor = specialQuestionMainBackgroundColor;
    }

    public String getSpecialQuestionTextColor() {
        return specialQuestionTextColor;
    }

    public void setSpecialQuestionTextColor(String specialQuestionTextColor) {
        this.specialQuestionTextColor = specialQuestionTextColor;
    }



    /**
     * Raw-string accessors for the four gender icons. Each setter changes only the string that its
     * own IconSet getter parses.
     */
    public String getIconFemaleActiveURL() {
        return iconFemaleActiveURL;
    }

    public void setIconFemaleActiveURL(String iconFemaleActiveURL) {
        this.iconFemaleActiveURL = iconFemaleActiveURL;
    }

    public String getIconFemaleInactiveURL() {
        return iconFemaleInactiveURL;
    }

    public void setIconFemaleInactiveURL(String iconFemaleInactiveURL) {
        this.iconFemaleInactiveURL = iconFemaleInactiveURL;
    }

    public String getIconMaleActiveURL() {
        return iconMaleActiveURL;
    }

    public void setIconMaleActiveURL(String iconMaleActiveURL) {
        this.iconMaleActiveURL = iconMaleActiveURL;
    }

    public String getIconMaleInactiveURL() {
        return iconMaleInactiveURL;
    }

    public void setIconMaleInactiveURL(String iconMaleInactiveURL) {
        this.iconMaleInactiveURL = iconMaleInactiveURL;
    }

    /**
     * Each of the four gender getters parses its own URL string with a fresh Gson, as
     * getIconCountdown does. Active and inactive, female and male are separate JSON keys, and none
     * falls back to another when its string is null.
     */
    public IconSet getIconFemaleActive(){
        return new Gson().fromJson(iconFemaleActiveURL, IconSet.class);
    }
    public void setIconFemaleActive(IconSet iconFemaleActive){
        this.iconFemaleActive = iconFemaleActive;
    }

    public IconSet getIconFemaleInactive(){
        return new Gson().fromJson(iconFemaleInactiveURL, IconSet.class);
    }
    public void setIconFemaleInactive(IconSet iconFemaleInactive){
        this.iconFemaleInactive = iconFemaleInactive;
    }

    public IconSet getIconMaleActive(){
        return new Gson().fromJson(iconMaleActiveURL, IconSet.class);
    }
    public void setIconMaleActive(IconSet iconMaleActive){
        this.iconMaleActive = iconMaleActive;
    }

    public IconSet getIconMaleInactive(){
        return new Gson().fromJson(iconMaleInactiveURL, IconSet.class);
    }
    public void setIconMaleInactive(IconSet iconMaleInactive){
        this.iconMaleInactive = iconMaleInactive;
    }

    /**
     * The selected-tab text color is its own key, separate from primaryTabTextColor, and is
     * returned without change.
     */
    public String getTabSelectedTextColor() {
        return tabSelectedTextColor;
    }

    public void setTabSelectedTextColor(String tabSelectedTextColor) {
        this.tabSelectedTextColor = tabSelectedTextColor;
    }


    /**
     * For the opponent-question icon, the key "iconOpponentQuestion" fills
     * qIconOpponentQuestionURL. Unlike the other icons it has no IconSet setter, so the string
     * setter and getter below are the only way to change or read the raw text.
     */
    private transient IconSet iconOpponentQuestion;
    @SerializedName("iconOpponentQuestion")
    private String qIconOpponentQuestionURL;
    /**
     * Parses qIconOpponentQuestionURL on each call into a new IconSet. It returns null when that
     * string is null.
     */
    public IconSet getIconOpponentQuestion(){
        return new Gson().fromJson(qIconOpponentQuestionURL, IconSet.class);
    }
    /**
     * Replacing the string changes the next result of getIconOpponentQuestion. The transient
     * iconOpponentQuestion field is not touched.
     */
    public void setqIconOpponentQuestionURL(String qIconOpponentQuestionURL){
        this.qIconOpponentQuestionURL = qIconOpponentQuestionURL;
    }
    public String getqIconOpponentQuestionURL(){
        return qIconOpponentQuestionURL;
    }

}
