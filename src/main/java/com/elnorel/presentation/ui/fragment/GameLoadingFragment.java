/*
 * Shows the pre-game screen where the user waits for an opponent to accept a challenge, and hands
 * control back to the hosting GameplayActivity. onCreate injects dependencies, applies
 * configuration and reads the quiz, topic and opponent from the arguments. onViewCreated themes
 * the screen, loads three images, and either asks the activity to prepare the quiz at once or
 * starts a countdown. The countdown shows the seconds left and, after zero, broadcasts the
 * injected challenge timeout intent. onChallengeeAccept and onDestroyView cancel that countdown.
 */
package com.elnorel.presentation.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.widget.CustomOpponentRoundImageView;
import com.elnorel.data.widget.CustomProfileRoundImageView;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Quiz;
import com.elnorel.domain.entity.Topic;
import com.elnorel.domain.manager.CountdownImagePreloaderManager;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.GameplayActivity;

import javax.inject.Inject;
import javax.inject.Named;

public class GameLoadingFragment extends BaseFragment {


    /**
     * Seconds the countdown starts from. It is static, so configureTimeout changes it for every
     * instance, and a new value only affects countdowns started after it is set.
     */
    public static int                                   TIMEOUT = 30;

    /**
     * Injected
     */
    @Inject
    @Named("challenge_timeout_intent")
    Intent challengeTimeoutIntent;

    @Inject
    CountdownImagePreloaderManager                      countdownImagePreloaderManager;

    /**
     * Binded
     */
    @Bind(R.id.init_game_topic_logo)
    ImageView topicLogoImageView;

    @Bind(R.id.loading_wait)
    ImageView                                          loadingWaitImageView;

    @ApplyTheme
    @Bind(R.id.loading_text)
    public TextView                                    loadingWaitTextView;

    @ApplyTheme
    @Bind(R.id.textCounter)
    public TextView                                    textCounter;

    @Bind(R.id.loading_counter)
    ImageView                                          loadingCounterImageView;

    @ApplyTheme
    @Bind(R.id.user_name)
    public TextView                                    challengerNameTextView;

    @ApplyTheme
    @Bind(R.id.challenger_name)
    public TextView                                    challengeeNameTextView;

    @ApplyTheme(type = ApplyTheme.Type.BORDERED)
    @Bind(R.id.challenger_image)
    public CustomOpponentRoundImageView                mChallengerIMV;

    @ApplyTheme(type = ApplyTheme.Type.BORDERED)
    @Bind(R.id.user_image)
    public CustomProfileRoundImageView                 mUserIMV;

    @ApplyTheme
    @Bind(R.id.init_game_topic_name)
    public TextView                                    topicNameTextView;


    CountDownTimer timerWaitingOpponent;
    CountDownTimer timerStartGame;

    private int secondsToStart = 3;
    int timeoutCounter;

    GameplayActivity                                        gameplayActivity;
    @NonNull
    Quiz                                                    quiz;
    @NonNull
    Topic                                                   topic;
    @NonNull
    Profile                                                 opponent;
    Boolean                                                 startImmediately;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getPresentationComponent().inject(this);
        ConfigurationUtil.executeConfiguration(this);

        // A missing key yields null, and onViewCreated dereferences topic and opponent, so callers
        // have to supply both.
        quiz = (Quiz)getArguments().getSerializable("quiz");
        topic = (Topic)getArguments().getSerializable("topic");
        opponent = (Profile) getArguments().getSerializable("opponent");
        // Defaults to false, so a missing key means waiting for the opponent with a countdown.
        startImmediately = getArguments().getBoolean("start_immediately", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_game_loading, container, false);
        ButterKnife.bind(this, view);

        // Uses the preloaded countdown image when there is one; otherwise the image the layout
        // sets on this view stays in place.
        if (countdownImagePreloaderManager.getCountdownImage() != null) {
            loadingCounterImageView.setImageDrawable((Drawable) countdownImagePreloaderManager.getCountdownImage());
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        DisplayMetrics display = getResources().getDisplayMetrics();
        float radiusDp = 60f;
        float strokeDp = 6f;
        // Converts dp to pixels using the ratio of screen density to the 160 dpi baseline; on a
        // 480 dpi screen that is 3 px per dp, which gives a 180 px radius and an 18 px stroke.
        float pixelsPerDp = display.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        float radiusPx = radiusDp * pixelsPerDp;
        float strokePx = strokeDp * pixelsPerDp;

        // The preloaded background image is used when it is available; the radius and stroke only
        // matter for the fallback theming call.
        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this, radiusPx, strokePx);
        }
        challengerNameTextView.setText(currentUser.getNickname());
        challengeeNameTextView.setText(opponent.getNickname());

        // topic
        Glide
            .with(this)
            .load(topic.getIconUrl())
            .dontAnimate()
            .placeholder(R.drawable.icn_topic_default)
            .into(topicLogoImageView);

        // opponent
        Glide
            .with(this)
            .load(opponent.getAvatarUrl())
            .dontAnimate()
            .placeholder(R.drawable.profile_default_round)
            .into(mChallengerIMV);

        //me
        Glide
            .with(this)
            .load(currentUser.getAvatarUrl())
            .dontAnimate()
            .placeholder(R.drawable.profile_default_round)
            .into(mUserIMV);

        // topic data
        topicNameTextView.setText(topic.getName());
        // animation
        mChallengerIMV.setAlpha(0.5f);
        // The opponent's avatar and name stay half transparent until onChallengeeAccept restores
        // full opacity.
        challengeeNameTextView.setAlpha(0.5f);

        // Start right away if requested, otherwise wait for the opponent
        if (startImmediately) {
            // This path creates no countdown, so no timeout broadcast is ever scheduled.
            gameplayActivity.prepareQuiz();
        } else {
            animateWaitingOpponent();
        }

        loadingWaitTextView.setText(getString(R.string.challenge_sent_waiting_response) + " " +opponent.getNickname());
    }

    /**
     * Cancelling and clearing the timer stops further ticks, so no timeout is broadcast if
     * acceptance arrives before the counter passes zero. The null check keeps repeat calls, and
     * calls on the start-immediately path, from failing.
     */
    public void onChallengeeAccept() {
        mChallengerIMV.setAlpha(1.0f);
        challengeeNameTextView.setAlpha(1.0f);

        if (timerWaitingOpponent != null) {
            timerWaitingOpponent.cancel();
            timerWaitingOpponent = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks once the views are released, because onTick writes to textCounter.
        if (timerWaitingOpponent != null) {
            timerWaitingOpponent.cancel();
            timerWaitingOpponent = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a GameplayActivity; any other activity makes this cast throw
        // ClassCastException.
        gameplayActivity = (GameplayActivity)context;
    }

    public void animateWaitingOpponent() {
        timeoutCounter = TIMEOUT;
        // Runs TIMEOUT seconds plus two more and ticks each second; with TIMEOUT 30 that is 32000
        // ms. The display follows timeoutCounter, not millisUntilFinished.
        timerWaitingOpponent = new CountDownTimer((timeoutCounter*1000) + 2000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Each tick shows the counter and then lowers it, so successive ticks show 30, 29
                // and so on down to 0, leaving the counter at -1.
                if (timeoutCounter >= 0) {
                    textCounter.setText(""+(timeoutCounter--));
                }

                // -1 is reached on the same tick that showed 0. Lowering it to -2 straight away
                // makes this branch run only once, and the broadcast is posted one second later.
                if ( timeoutCounter == -1 ) {
                    timeoutCounter--;
                    // broadcast the challenge timeout
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may be detached during that one-second delay; in that
                            // case no broadcast is sent.
                            if ( getActivity() != null ) {
                                getActivity().sendBroadcast(challengeTimeoutIntent, null);
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onFinish() {

            }
        };


        loadingWaitImageView.animate().alpha(0).setDuration(500).start();
        // Shows the starting value before the first tick, so the counter is not blank while it
        // fades in.
        textCounter.setText("" + timeoutCounter);
        // The timer starts only when the 500 ms fade-in ends. The null check skips the start if
        // onChallengeeAccept or onDestroyView cleared the timer during the fade.
        loadingCounterImageView.animate().alpha(1).setDuration(500).setListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (timerWaitingOpponent != null) {
                            timerWaitingOpponent.start();
                        }
                    }
                }
        ).start();
    }

    public void animateStartGame() {
        // Only forwards to the activity; this method runs no animation itself.
        gameplayActivity.nextQuestion();
    }


    /**
     * Configuration
     */

    @Config(type=String.class, value= "MODULE_GAMEPLAY_INVITATION_TIMEOUT")
    public void configureTimeout(Configuration configuration, String strValue) {
        // Integer.parseInt throws NumberFormatException on a non-numeric value, and the result
        // goes into the static TIMEOUT shared by all instances.
        TIMEOUT = Integer.parseInt(strValue);
    }
}
