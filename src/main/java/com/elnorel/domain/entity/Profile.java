/*
 * Gson model of a user that is used both ways: it is read from server JSON and, after callers
 * change it through the setters, sent back. SerializedName maps the snake_case keys, and fields
 * with no matching key stay null or 0. Some fields have only a getter, so only deserialization
 * fills them. A few have only a setter, so they go into outgoing JSON but are never read here.
 */
package com.elnorel.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable only (not Parcelable), so putExtra(String, Profile) stays unambiguous.
 */
public class Profile implements Serializable {

    /**
     * Written as "male" and "female"; EasyCredentials sends these same values.
     */
    public enum Gender {
        @SerializedName("male") MALE,
        @SerializedName("female") FEMALE
    }

    /**
     * Boxed, so it is null when the JSON has no id; compare ids with equals, since == on Long
     * compares references.
     */
    private Long id;
    private String nickname;
    private String username;
    private String password;
    private String email;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    /**
     * "yyyy-MM-dd", or "" when unknown.
     */
    private String birthdate;
    /**
     * Gson leaves it null when the key is missing or holds a value other than the two wire names.
     */
    private Gender gender;
    /**
     * Setter only: it can go into outgoing JSON but is never read back through this class.
     */
    @SerializedName("access_token")
    private String accessToken;
    /**
     * Getter only, so only deserialization fills it.
     */
    @SerializedName("avatar_url")
    private String avatarUrl;

    /**
     * The contact fields from here to hobbies are free-form Strings with both accessors, so
     * callers can edit them and send them back as they are.
     */
    private String mobile;
    @SerializedName("line_id")
    private String lineId;
    @SerializedName("viber_id")
    private String viberId;
    @SerializedName("wechat_id")
    private String wechatId;
    @SerializedName("whatsapp_id")
    private String whatsappId;
    private String hobbies;

    /**
     * Boxed, so a missing group reads as null rather than 0.
     */
    @SerializedName("user_group_id")
    private Integer userGroupId;
    /**
     * Setter only, like accessToken.
     */
    @SerializedName("user_group_pin")
    private String userGroupPin;

    /**
     * Null when the key is absent; each Institution brings its own faculty, course and
     * administrator lists, so everything they hold must be serializable for Profile to be.
     */
    private List<Institution> institution;

    /**
     * "available" means online.
     */
    @SerializedName("online_status")
    private String onlineStatus;

    /**
     * The 0/1 flags are primitives, so a missing key reads as 0 instead of a null that the
     * callers' == comparisons would unbox and throw on.
     */
    @SerializedName("is_virtual")
    private int isVirtual;
    /**
     * isFriend and isFavorite have setters, unlike isVirtual, which lets callers change the local
     * copy directly.
     */
    @SerializedName("is_friend")
    private int isFriend;
    @SerializedName("is_favorite")
    private int isFavorite;

    /**
     * Numbers held as Strings: callers pass them to TextView.setText(CharSequence), and rank_num
     * is also parsed with Integer.parseInt.
     */
    @SerializedName("qpoints_overall")
    private String qpointsOverall;
    /**
     * Getter only, like qpointsOverall and rankNum, so only deserialization sets these counts.
     */
    @SerializedName("qstars_overall")
    private String qstarsOverall;
    @SerializedName("rank_num")
    private String rankNum;

    public Long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBirthdate() {
        return birthdate;
    }

    /**
     * The value is not checked here, so callers must pass "yyyy-MM-dd" or "" themselves.
     */
    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getViberId() {
        return viberId;
    }

    public void setViberId(String viberId) {
        this.viberId = viberId;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getWhatsappId() {
        return whatsappId;
    }

    public void setWhatsappId(String whatsappId) {
        this.whatsappId = whatsappId;
    }

    public String getHobbies() {
        return hobbies;
    }

    public void setHobbies(String hobbies) {
        this.hobbies = hobbies;
    }

    public Integer getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(Integer userGroupId) {
        this.userGroupId = userGroupId;
    }

    public void setUserGroupPin(String userGroupPin) {
        this.userGroupPin = userGroupPin;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter this Profile.
     */
    public List<Institution> getInstitution() {
        return institution;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public int getIsVirtual() {
        return isVirtual;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getQpointsOverall() {
        return qpointsOverall;
    }

    public String getQstarsOverall() {
        return qstarsOverall;
    }

    /**
     * Integer.parseInt on this throws when the key was missing, since the value is then null.
     */
    public String getRankNum() {
        return rankNum;
    }
}
