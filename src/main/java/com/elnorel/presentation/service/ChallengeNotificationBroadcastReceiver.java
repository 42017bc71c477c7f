/*
 * Handles the challenge broadcasts, choosing a branch by action. A received challenge becomes a
 * notification with accept and reject buttons, and the accept and reject branches read back the
 * same quiz and challenger extras the buttons carry. Accept sends the reply and opens
 * GameplayActivity once the server confirms. Reject only sends the reply, and timeout only removes
 * the notification. Every broadcast first injects the fields and subscribes to the profile that
 * the accept path passes on as the player, and id 1 links the notification posted on receipt to
 * the ones cancelled later.
 */
package com.elnorel.presentation.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;

import com.elnorel.data.net.API;
import com.elnorel.domain.entity.ChallengeReply;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Quiz;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.entity.Topic;
import com.elnorel.domain.repository.ProfileRepository;
import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.GameplayActivity;
import com.elnorel.presentation.ui.activity.navigator.Navigator;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.Callback;
import retrofit.RetrofitError;

import rx.Subscriber;

import timber.log.Timber;

public class ChallengeNotificationBroadcastReceiver extends BroadcastReceiver {

    /**
     * Template for the accept button's broadcast; each received challenge copies its extras into
     * it.
     */
    @Inject
    @Named("challenge_accepted_background_intent")
    Intent challengeAcceptedIntent;

    @Inject
    @Named("challenge_rejected_background_intent")
    Intent challengeRejectedIntent;

    /**
     * Shared reply object; each branch sets the challenge id, and accept or reject also sets the
     * accept flag, before sending it.
     */
    @Inject
    ChallengeReply challengeReply;

    /**
     * Set from the profile subscription in onReceive; the accept branch puts it in the bundle as
     * "player".
     */
    protected Profile currentUser;

    @Inject
    ProfileRepository profileRepository;

    @Inject
    Navigator navigator;

    @Named("authenticated_api")
    @Inject
    API API;

    private Notification noti;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onReceive(Context context, Intent intent) {
        final QBApplication qbApplication = (QBApplication) context.getApplicationContext();
        // The system creates receivers itself, so the injected fields are empty until this runs;
        // it must come before every use of them below.
        qbApplication.getPresentationComponent().inject(this);

        Timber.i(intent.getAction());

        // onNext keeps the emitted profile in currentUser; an error is only printed and leaves the
        // field as it was.
        profileRepository.getProfile().subscribe(new Subscriber<Profile>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Profile profile) {
                ChallengeNotificationBroadcastReceiver.this.currentUser = profile;

            }
        });

        // The action is matched against string resources, so these strings must equal the actions
        // the intents are sent with.
        if (intent.getAction().equals(context.getString(R.string.challenge_received_intent_action))) {
            final Quiz quiz = (Quiz) intent.getSerializableExtra("quiz");
            final Profile challenger = (Profile) intent.getSerializableExtra("challenger");

            // The notification text needs both the challenger's nickname and the quiz topic, so
            // the broadcast is dropped without both extras.
            if (quiz == null || challenger == null) return;

            challengeReply.setChallengeId(quiz.getChallengeId());

            // Both button intents carry the full challenge extras, which the accept and reject
            // branches read back as "quiz" and "challenger".
            challengeAcceptedIntent.putExtras(intent.getExtras());
            challengeRejectedIntent.putExtras(intent.getExtras());

            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so
            // the buttons refer to the newest challenge rather than an older one.
            PendingIntent challengeAcceptedPendingIntent = PendingIntent.getBroadcast(
                    qbApplication,
                    0,
                    challengeAcceptedIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
            PendingIntent challengeRejectedPendingIntent = PendingIntent.getBroadcast(
                    qbApplication,
                    0,
                    challengeRejectedIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );

            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            noti = new NotificationCompat.Builder(context)
                    .setContentTitle(context.getString(R.string.you_got_a_challenge_title))
                    .setContentText(context.getString(R.string.you_got_a_challenge_message, challenger.getNickname(), quiz.getTopic().getName()))
                    .setSmallIcon(R.drawable.q_noti_icon)
                    .addAction(android.R.drawable.ic_input_add, qbApplication.getString(R.string.accept), challengeAcceptedPendingIntent)
                    .addAction(android.R.drawable.ic_input_delete, qbApplication.getString(R.string.reject), challengeRejectedPendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setSound(uri)
                    .setAutoCancel(true)
                    .build();
            noti.flags |= Notification.FLAG_AUTO_CANCEL;

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 1 is the id the accept, reject and timeout branches cancel; a new challenge
            // replaces any notification still shown under it.
            notificationManager.notify(1, noti);
        } else if (intent.getAction().equals(context.getString(R.string.challenge_accepted_background_action))) {
            Timber.i("Challenge Accepted - Background");

            final Quiz quiz = (Quiz) intent.getExtras().getSerializable("quiz");
            final Profile challenger = (Profile) intent.getSerializableExtra("challenger");

            if (quiz == null || challenger == null) return;

            challengeReply.setChallengeId(quiz.getChallengeId());

            challengeAcceptedIntent.setClass(qbApplication, GameplayActivity.class);

            Bundle bundle = intent.getExtras();

            // Extras handed to the gameplay screen: the flag to start at once, both players and
            // the quiz topic.
            bundle.putBoolean("start_immediately", true);
            bundle.putSerializable("opponent", challenger);
            bundle.putSerializable("player", this.currentUser);

            Topic topic = quiz.getTopic();

            bundle.putSerializable("topic", topic);

            challengeReply.setChallengeId(quiz.getChallengeId());
            // 1 marks acceptance; the reject branch sends 0.
            challengeReply.setAccept(1);
            API.replyChallenge(challengeReply, new Callback<Response<Quiz>>() {
                @Override
                public void success(Response<Quiz> quizResponse, retrofit.client.Response response) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                    // activity. The game opens only after the server answers with success; on
                    // failure the error is just printed.
                    navigator.goToActivity(GameplayActivity.class, context, Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
                }

                @Override
                public void failure(RetrofitError error) {
                    error.printStackTrace();
                }
            });

            // Runs right after the request is queued, not in its callback, so the notification is
            // removed whether or not the reply succeeds.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(1);
        } else if (intent.getAction().equals(context.getString(R.string.challenge_rejected_background_action))) {
            Timber.i("Challenge Rejected - Background");

            final Quiz quiz = (Quiz) intent.getExtras().getSerializable("quiz");

            // Only the quiz is needed here, for its challenge id.
            if (quiz == null) return;

            challengeReply.setAccept(0);
            challengeReply.setChallengeId(quiz.getChallengeId());

            API.replyChallenge(challengeReply, new Callback<Response<Quiz>>() {
                @Override
                public void success(Response<Quiz> quizResponse, retrofit.client.Response response) {
                }

                @Override
                public void failure(RetrofitError error) {
                    error.printStackTrace();
                }
            });

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(1);
        } else if (intent.getAction().equals(context.getString(R.string.challenge_timeout_intent_action))) {
            Timber.i("Challenge Timeout - Background");

            // Timeout sends nothing to the server; it only removes the challenge notification.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(1);
        }
    }
}
