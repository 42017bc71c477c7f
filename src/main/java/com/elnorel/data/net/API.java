/*
 * Declares the server's REST endpoints for a Retrofit RestAdapter. Each method maps to one HTTP
 * call, takes its path, query and body values as parameters, and receives the parsed result
 * asynchronously through the trailing Callback. The endpoints cover profiles and authentication,
 * themes, achievements, configuration, topics, friends and rankings, quiz play and challenges, and
 * password reset. Several paths are declared more than once, with overloads that differ only in
 * which query parameters they send.
 */
package com.elnorel.data.net;

import com.google.gson.JsonObject;
import com.elnorel.domain.entity.Achievement;
import com.elnorel.domain.entity.ActiveGame;
import com.elnorel.domain.entity.ActiveGameQuestions;
import com.elnorel.domain.entity.AuthenticationResponse;
import com.elnorel.domain.entity.CancelChallenge;
import com.elnorel.domain.entity.Challenge;
import com.elnorel.domain.entity.ChallengeReply;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Credential;
import com.elnorel.domain.entity.DeviceStatus;
import com.elnorel.domain.entity.EmailInvite;
import com.elnorel.domain.entity.FriendRequest;
import com.elnorel.domain.entity.InformationTopic;
import com.elnorel.domain.entity.Institution;
import com.elnorel.domain.entity.LocalePayload;
import com.elnorel.domain.entity.PlayerAnswers;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Quiz;
import com.elnorel.domain.entity.RefreshTokenCredentials;
import com.elnorel.domain.entity.RegistrationResponse;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.entity.SpecialTopic;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.Topic;
import com.elnorel.domain.entity.UserGroup;
import com.elnorel.domain.entity.constants.Filter;
import com.elnorel.domain.entity.constants.TopicType;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

public interface API {

        @POST("/api/profiles")
        void createProfile(@Body Profile profile, Callback<RegistrationResponse<Profile>> callback);

        /**
         * authenticate and refreshToken post to the same token endpoint; only the JSON body type
         * differs, a Credential or a RefreshTokenCredentials.
         */
        @POST("/api/oauth/access_token")
        void authenticate(@Body Credential credential, Callback<AuthenticationResponse> callback);

        @POST("/api/oauth/access_token")
        void refreshToken(@Body RefreshTokenCredentials refreshTokenCredentials, Callback<AuthenticationResponse> callback);

        /**
         * This overload sends no access_token query parameter; the overload below adds the token
         * to the query string explicitly.
         */
        @GET("/api/profiles/me")
        void getCurrentProfile(Callback<Response<Profile>> callback);

        @GET("/api/profiles/me")
        void getCurrentProfile(@Query("access_token") String token, Callback<Response<Profile>> callback);

        /**
         * patchProfile and patchLocale both PATCH the same profile path with different body types,
         * and both expect a RegistrationResponse wrapping a Profile.
         */
        @PATCH("/api/profiles/me")
        void patchProfile(@Body Profile profile, Callback<RegistrationResponse<Profile>> callback);

        @PATCH("/api/profiles/me")
        void patchProfile(@Query("access_token") String token, @Body Profile profile, Callback<RegistrationResponse<Profile>> callback);

        @PATCH("/api/profiles/me")
        void patchLocale(@Body LocalePayload locale, Callback<RegistrationResponse<Profile>> callback);

        @GET("/api/profiles/{id}")
        void getProfile(@Path("id") Long id, Callback<Response<Profile>> callback);

        @GET("/api/profiles/logout")
        void logout(Callback<Object> callback);

        @GET("/api/theme/all")
        void getAllThemes(Callback<List<Theme>> callback);

        @GET("/api/theme")
        void getTheme(@Query("id") Integer id, Callback<Response<Theme>> callback);

        @GET("/api/theme")
        void getTheme(@Query("name") String name, Callback<Response<Theme>> callback);

        @GET("/api/achievement")
        void getAchievement(Callback<Response> callback);

        @GET("/api/achievement/accomplished")
        void getAchievementAccomplished(Callback<Response<List<Achievement>>> callback);

        @GET("/api/achievement/next")
        void getAchievementNext(Callback<Response<List<Achievement>>> callback);

        /**
         * The tokenless overload is the current one; the variant below that passes a token is
         * marked deprecated.
         */
        @GET("/api/configuration")
        void getConfiguration(Callback<Response<List<Configuration>>> callback);

        @Deprecated
        @GET("/api/configuration")
        void getConfiguration(@Query("access_token") String token, Callback<Response<List<Configuration>>> callback);

        /**
         * Asks for the status of a device identified by its id and a platform string, both sent as
         * query parameters.
         */
        @GET("/api/device-status")
        void getDeviceIdStatus(@Query("device_id") String deviceId,
                               @Query("platform") String platform,
                               Callback<Response<DeviceStatus>> deviceStatusCallback);

        /**
         * locale, showHiddenTopics and theme are all plain query parameters, and any that is null
         * is left out of the request.
         */
        @GET("/api/topics/game")
        void getTopics(@Query("locale") String locale,
                       @Query("showHiddenTopics") Integer showHiddenTopics,
                       @Query("theme") String theme,
                       Callback<Response<List<Topic>>> topicsCallback);

        /**
         * The id is a String placed in the path, while locale and showHiddenTopics stay in the
         * query string.
         */
        @GET("/api/topics/game/{id}")
        void getTopic(@Query("locale") String locale,
                      @Path("id") String id,
                      @Query("showHiddenTopics") Integer showHiddenTopics,
                      Callback<Response<Topic>> topicCallback);

        @GET("/api/information-topic/game")
        void getInformationGameTopics(@Query("locale") String locale,
                                      @Query("theme") String theme,
                                      Callback<Response<List<InformationTopic>>> callback);

        @GET("/api/topics/special")
        void getSpecialTopics(@Query("locale") String locale,
                              @Query("showHiddenTopics") Integer showHiddenTopics,
                              @Query("theme") String theme,
                              Callback<Response<List<SpecialTopic>>> specialTopicsCallback);

        /**
         * Although a single id is requested, the callback expects a list of special topics.
         */
        @GET("/api/topics/special/{id}")
        void getSpecialTopic(@Query("locale") String locale,
                             @Path("id") String id,
                             @Query("showHiddenTopics") Integer showHiddenTopics,
                             Callback<Response<List<SpecialTopic>>> specialTopicCallback);

        @GET("/api/information-topic/special")
        void getInformationSpecialTopics(@Query("locale") String informationSpecialTopicLocaleQP,
                                       @Query("theme") String informationSpecialTopicThemeQP,
                                       Callback<Response<List<InformationTopic>>> callback);

        /**
         * TopicType and Filter are enums sent as their string form. The second overload adds a
         * search term on the same path.
         */
        @GET("/api/profiles")
        void getFriends(@Query("topicType") TopicType topicType,
                        @Query("filter") Filter friendsFilter,
                        @Query("topicId") String topicId,
                        Callback<Response<List<Profile>>> callback);

        @GET("/api/profiles")
        void getFriends(@Query("topicType") TopicType topicType,
                        @Query("filter") Filter friendsFilter,
                        @Query("topicId") String topicId,
                        @Query("search") String name,
                        Callback<Response<List<Profile>>> callback);

        /**
         * Both ranking calls take the topic id in the path and a Filter in the query, and both
         * return a list of profiles.
         */
        @GET("/api/ranking/special-topic/{id}")
        void getSpecialTopicRanking(@Path("id") String topicId,
                                    @Query("filter") Filter friendsFilter,
                                    Callback<Response<List<Profile>>> callback);

        @GET("/api/ranking/game-topic/{id}")
        void getGameTopicRanking(@Path("id") String topicId,
                                 @Query("filter") Filter friendsFilter,
                                 Callback<Response<List<Profile>>> callback);

        /**
         * The active quiz has two reads, its questions and its status. The second status overload
         * also sends a timestamp query string.
         */
        @GET("/api/quiz/active/questions")
        void getActiveGameQuestions(Callback<Response<ActiveGameQuestions>> callback);

        @GET("/api/quiz/active/status")
        void getActiveGame(Callback<Response<ActiveGame>> callback);

        @GET("/api/quiz/active/status")
        void getActiveGame(@Query("timestamp") String timestamp, Callback<Response<ActiveGame>> callback);

        /**
         * Answers go up as a PlayerAnswers body, and the reply is left as an untyped Object.
         */
        @POST("/api/quiz/answer")
        void answer(@Body PlayerAnswers playerAnswers, Callback<Object> callback);

        @GET("/api/quiz/games/{id}/status")
        void getGame(@Path("id") Long gameId, Callback<Response<ActiveGame>> callback);

        /**
         * challenge and replyChallenge both return the resulting Quiz; cancelChallenge posts a
         * CancelChallenge body instead.
         */
        @POST("/api/quiz/challenge")
        void challenge(@Body Challenge challenge, Callback<Response<Quiz>> callback);

        @POST("/api/quiz/reply")
        void replyChallenge(@Body ChallengeReply challengeReply, Callback<Response<Quiz>> callback);

        @GET("/api/institution/{id}")
        void getInstitutionDetails(@Path("id") Long institutionId, Callback<Response<Institution>> institutionCallback);

        @GET("/api/user-groups")
        void getUserGroups(Callback<Response<List<UserGroup>>> callback);

        /**
         * Friends are added with a POST body and removed with a DELETE that carries the id in the
         * path.
         */
        @POST("/api/profiles/me/friends")
        void befriend(@Body FriendRequest friendRequest, Callback<Object> befriendCallback);

        @DELETE("/api/profiles/me/friends/{id}")
        void unfriend(@Path("id") Long friendId, Callback<Object> unfriendCallback);

        /**
         * favorite posts a raw Gson JsonObject body that the caller builds.
         */
        @POST("/api/profiles/me/favorites")
        void favorite(@Body JsonObject friendId, Callback<Object> favoriteCallback);

        @QuizzlerDELETE("/api/profiles/me/favorites/{user_id}")
        void unfavorite(@Path("user_id") Long friendId, @Body JsonObject jsonObject, Callback<Object> unfavoriteCallback);

        @POST("/api/quiz/challenge/cancel")
        void cancelChallenge(@Body CancelChallenge cancelChallenge, Callback<Object> callback);

        @POST("/api/invitation")
        void inviteViaEmail(@Body EmailInvite emailInvite, Callback<Object> inviteCallback);

        /**
         * Multipart upload: the TypedFile supplies the file and its MIME type and is sent as the
         * part named photo.
         */
        @Multipart
        @POST("/api/profiles/me/picture")
        void uploadPhoto(@Part("photo") TypedFile typedFile, Callback<Response<Profile>> callback);

        /**
         * Both password calls send a caller-built JsonObject body and expect a Response wrapping
         * an untyped Object.
         */
        @POST("/api/profiles/password-reset-token")
        void requestForPasswordResetToken(@Body JsonObject email, Callback<Response<Object>> callback);

        @POST("/api/profiles/password-reset")
        void resetPasswordRequest(@Body JsonObject resetPasswordRequestJO, Callback<Response<Object>> callback);

}
