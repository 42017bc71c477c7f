/*
 * Receives GCM messages and turns them into app broadcasts. Each message first injects the
 * service, then waits for the access token repository to emit. For each emitted token, the JSON
 * under the "message" key is parsed once to read its type and is then dispatched on that type. A
 * challenge is parsed again with its Quiz data, the challenger's profile is fetched, and the
 * challenge intent is broadcast with both; the other known types send a prepared intent as it is.
 */
package com.elnorel.presentation.service;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.elnorel.data.net.API;
import com.elnorel.domain.entity.AuthenticationResponse;
import com.elnorel.domain.entity.GCMPayload;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Quiz;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.repository.AccessTokenRepository;
import com.elnorel.presentation.QBApplication;

import java.lang.reflect.Type;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.Callback;
import retrofit.RetrofitError;

import rx.Subscriber;

import timber.log.Timber;

public class GCMListenerService extends GcmListenerService {
    /**
     * Bundle key whose value is the JSON payload.
     */
    public static String GCM_KEY_MESSAGE = "message";

    /**
     * Carries "quiz" and "challenger", the extras that ChallengeNotificationBroadcastReceiver
     * reads.
     */
    @Inject
    @Named("challenge_received_intent")
    Intent challengeReceivedIntent;

    @Inject
    @Named("authenticated_api")
    API API;

    @Inject
    @Named("challenge_timeout_intent")
    Intent challengeTimeoutIntent;

    @Inject
    @Named("challenge_accepted_intent")
    Intent challengeAcceptedIntent;

    @Inject
    @Named("challenge_rejected_intent")
    Intent challengeRejectedIntent;

    @Inject
    @Named("game_end_intent")
    Intent gameEndIntent;

    @Inject
    @Named("configuration_changed_intent")
    Intent configurationChangedIntent;

    @Inject
    AccessTokenRepository accessTokenRepository;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(final String from, final Bundle data) {
        Timber.i("onMessageReceived");

        // If injection throws, the message is dropped, since the fields used below would be empty.
        try {
            ((QBApplication) getApplication())
                    .getPresentationComponent()
                    .inject(GCMListenerService.this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Message handling sits in onNext, so it runs once per emitted token and not at all if the
        // repository only signals an error.
        accessTokenRepository.getAccessToken().subscribe(new Subscriber<AuthenticationResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(AuthenticationResponse authenticationResponse) {
                // Defaults to "", so a missing key logs an empty message instead of null.
                String msg = data.getString(GCM_KEY_MESSAGE, "");
                Timber.i("Message: " + msg);
                Timber.i(from);

                for (String key : data.keySet()) {
                    Object value = data.get(key);
                    Timber.i(String.format("%s %s (%s)", key, value.toString(), value.getClass().getName()));
                }

                // A missing or empty payload is only logged.
                if (!data.getString(GCM_KEY_MESSAGE, "").isEmpty()) {
                    // This first pass has no type parameter and is used only to read the type for
                    // the switch.
                    GCMPayload gcmPayload = new Gson().fromJson(data.getString(GCM_KEY_MESSAGE), GCMPayload.class);

                    Timber.i(gcmPayload.getType().toString());

                    switch (gcmPayload.getType()) {
                        case CHALLENGE:
                            // The TypeToken keeps the generic argument, so the data is parsed as a
                            // Quiz, with dates read in the given pattern.
                            Type type = new TypeToken<GCMPayload<Quiz>>() {
                            }.getType();
                            GCMPayload<Quiz> quizGCMPayload = new GsonBuilder()
                                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .create().fromJson(data.getString(GCM_KEY_MESSAGE), type);

                            handleChallenge(quizGCMPayload);
                            break;
                        case CHALLENGE_TIMEOUT:
                            // A null permission means no permission is required to receive it.
                            sendBroadcast(challengeTimeoutIntent, null);
                            break;
                        case REPLY_ACCEPT:
                            // An ordered broadcast is delivered to receivers one at a time, in
                            // priority order.
                            sendOrderedBroadcast(challengeAcceptedIntent, null);
                            break;
                        case REPLY_REJECT:
                            sendOrderedBroadcast(challengeRejectedIntent, null);
                            break;
                        case GAME_END:
                            sendBroadcast(gameEndIntent);
                            break;
                        case CONFIGURATION:
                            sendBroadcast(configurationChangedIntent);
                            break;
                        default:
                            break;
                    }
                } else {
                    Timber.e("Empty GCM payload");
                }
            }
        });
    }

    /**
     * Posts the challenge only after the profile loads; if that request fails, nothing is
     * broadcast.
     */
    protected void handleChallenge(final GCMPayload<Quiz> gcmPayload) {
        Quiz quiz = gcmPayload.getData();

        Timber.i(new Gson().toJson(quiz));

        // The quiz extra is set before the request, so the success callback broadcasts it together
        // with the challenger.
        challengeReceivedIntent.putExtra("quiz", quiz);

        // The profile fetched for getUserId1 is the one sent as "challenger".
        API.getProfile(quiz.getUserId1(), new Callback<Response<Profile>>() {
            @Override
            public void success(Response<Profile> profileResponse, retrofit.client.Response response) {
                challengeReceivedIntent.putExtra("challenger", profileResponse.getData());
                sendOrderedBroadcast(challengeReceivedIntent, null);
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
            }
        });

    }
}
