/*
 * Shows the end-of-game screen for a two-player quiz: the player's own result is computed locally
 * from the question and answer lists in the fragment arguments, while the opponent's result comes
 * from the server. onViewCreated draws the local result with a waiting status, then starts a loop
 * on the main-thread handler that calls refreshGame every 5 seconds, and each response goes to
 * updateDisplay. On the first finished or timed-out state, updateDisplay reveals the opponent
 * score, picks won, defeated or tied, fades in the buttons, checks achievements, may show a rating
 * or social dialog, and sets gameIsFinished to stop the loop. While resumed, a broadcast receiver
 * triggers an early refresh when the opponent finishes and offers a rematch dialog when that same
 * opponent sends a challenge. Feature flags and the question count are set only by the
 * @Config-annotated methods, and ConfigurationUtil.executeConfiguration is called in onCreateView
 * and onViewCreated before those values are read.
 */
package com.elnorel.presentation.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.elnorel.data.net.API;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.widget.AchievementContainerLayout;
import com.elnorel.data.widget.AchievementNameTextView;
import com.elnorel.data.widget.AchievementTitleTextView;
import com.elnorel.data.widget.ChallengerScoreTextView;
import com.elnorel.data.widget.CustomOpponentRoundImageView;
import com.elnorel.data.widget.CustomProfileRoundImageView;
import com.elnorel.data.widget.CustomProgressBar;
import com.elnorel.data.widget.QImageView;
import com.elnorel.data.widget.QTextView;
import com.elnorel.data.widget.ScoreTextView;
import com.elnorel.data.widget.StatusTextView;
import com.elnorel.domain.entity.Achievement;
import com.elnorel.domain.entity.ActiveGame;
import com.elnorel.domain.entity.Answer;
import com.elnorel.domain.entity.Challenge;
import com.elnorel.domain.entity.ChallengeReply;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Question;
import com.elnorel.domain.entity.Quiz;
import com.elnorel.domain.entity.SkipAnswer;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.Topic;
import com.elnorel.domain.entity.analytics.ClickRematchButtonEvent;
import com.elnorel.domain.entity.constants.TopicType;
import com.elnorel.domain.manager.GameCounterManager;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.BaseActivity;
import com.elnorel.presentation.ui.activity.GameplayActivity;
import com.elnorel.presentation.ui.activity.ReviewPageActivity;
import com.elnorel.presentation.ui.animation.ProgressBarAnimation;
import com.elnorel.presentation.ui.widget.FinishAnimationListener;
import com.elnorel.presentation.util.FontUtils;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.Callback;
import retrofit.RetrofitError;

import rx.Subscriber;

import timber.log.Timber;

public class ResultFragment extends BaseFragment {

    /**
     * Client for every server call made here: game polling, achievement lookups, rematch
     * challenges and challenge replies.
     */
    @Inject
    @Named("authenticated_api")
    API API;
    /**
     * Whether the review questions button is shown.
     */
    private static boolean DISPLAY_REVIEW_QUESTIONS = true;

    /**
     * updateDisplay shows a like or rate dialog when the finished-games count is a multiple of
     * this value, for example after games 5, 10 and 15. Game 1 has its own invitation case.
     */
    private static final int NUMBER_OF_GAMES_NEEDED_TO_DISPLAY_DIALOG = 5;

    /**
     * Set only by configureFacebookDest and passed to showLikeOurPageDialog; it is null if that
     * configuration never ran.
     */
    String fbPageURL;

    /**
     * Injected request object. onRematchButtonClick fills it with the opponent, topic id and topic
     * type before each send, overwriting whatever an earlier click left in it.
     */
    @Inject
    Challenge challenge;
    /**
     * Filled with a challenge id by the challenge-received broadcast, and again by the rematch
     * dialog buttons, which also set the accept flag before sending it.
     */
    @Inject
    ChallengeReply challengeReply;

    /* Instance of game counter for app rating handling */
    @Inject
    GameCounterManager gameCounterManager;

    /**
     * These six values come from the fragment arguments in onCreate and stay null if the arguments
     * are missing. setUpView, refreshGame and the rematch flow use them without null checks.
     */
    ActiveGame activeGame;
    Profile player;
    Profile opponent;
    Topic topic;
    List<Question> questionList;
    List<Answer> answerList;

    /**
     * Filter used when gameplayUpdateBroadcastReceiver is registered in onResume; onReceive acts
     * on the game-end and challenge-received actions.
     */
    @Inject
    @Named("challenge_intent_filter")
    IntentFilter gameplayUpdateIntentFilter;

    @ApplyTheme
    @Bind(R.id.relative_result)
    public ViewGroup resultRelativeLayout;
    @ApplyTheme
    @Bind(R.id.player_points_label)
    public TextView playerPointsLabelTextView;
    @ApplyTheme
    @Bind(R.id.challenger_correct)
    public TextView challengerPointsLabelTextView;
    @ApplyTheme
    @Bind(R.id.title_q_point)
    public TextView qPointLabelTextView;
    @ApplyTheme
    @Bind(R.id.title_q_star)
    public TextView qStarLabelTextView;
    @ApplyTheme
    @Bind(R.id.title_answer)
    public TextView answeredLabelTextView;
    @ApplyTheme
    @Bind(R.id.title_skipped)
    public TextView skippedLabelTextView;
    /**
     * A plain View with no theme annotation; setUpView hides it when the quiz had no special
     * questions.
     */
    @Bind(R.id.special_question_stat_container)
    View specialQuestionStatisticsContainer;
    @ApplyTheme
    @Bind(R.id.status_text)
    public StatusTextView mStatusTV;
    @ApplyTheme
    @Bind(R.id.status_text_tied)
    public TextView mStatusTiedTV;
    @ApplyTheme
    @Bind(R.id.score)
    public ScoreTextView mScoreTV;
    @Bind(R.id.challenger_abandoned)
    TextView mChallengeAbandonedTV;
    @ApplyTheme
    @Bind(R.id.challenger_score)
    public ChallengerScoreTextView mChallengeScoreTV;
    @ApplyTheme
    @Bind(R.id.user_name)
    public TextView mUserNameTV;
    @ApplyTheme
    @Bind(R.id.challenger_name)
    public TextView mChallengeNameTV;
    @ApplyTheme(type = ApplyTheme.Type.BORDERED)
    @Bind(R.id.challenger_image)
    public CustomOpponentRoundImageView mChallengeIMV;
    @ApplyTheme(type = ApplyTheme.Type.BORDERED)
    @Bind(R.id.user_image)
    public CustomProfileRoundImageView mUserIMV;
    @ApplyTheme
    @Bind(R.id.game_topic_text)
    public TextView mGameTopicTV;
    @ApplyTheme
    @Bind(R.id.q_point_text)
    public QTextView mQPointTV;
    @ApplyTheme
    @Bind(R.id.q_star_text)
    public QTextView mQStarTV;
    @ApplyTheme
    @Bind(R.id.q_point_icon)
    public QImageView mQPointIV;
    @ApplyTheme
    @Bind(R.id.q_star_icon)
    public QImageView mQStarIV;
    @ApplyTheme
    @Bind(R.id.answer_text)
    public TextView mAnswerTV;
    @ApplyTheme
    @Bind(R.id.skipped_text)
    public TextView mSkippedTV;
    /**
     * Both buttons become clickable only when the fade-in started by mShowButtonsRunnable
     * finishes.
     */
    @Bind(R.id.bt_review_questions)
    public Button mReviewButton;
    @Bind(R.id.bt_rematch)
    public Button mRematchButton;

    /**
     * Faded in together with the buttons once the final result is known.
     */
    @Bind(R.id.reletive_bottom_section)
    RelativeLayout mBottomSection;

    /* Achievement */
    Achievement achievement;
    /**
     * The builder and dialog are kept as fields so that the dialog's Continue button can dismiss
     * the dialog most recently created by showAchievementDialog.
     */
    AlertDialog.Builder dialogAchievementBuilder;
    AlertDialog dialogAchievement;

    /* Achievement metrics */
    private final String METRICS_QSTARS = "QStars";
    /**
     * checkAccomplishedAchievement matches these names ignoring case, while both next-percentage
     * methods compare METRICS_QPOINTS exactly. A server value such as qpoints therefore counts
     * only in the first method.
     */
    private final String METRICS_QPOINTS = "QPoints";

    /**
     * Length in milliseconds of each progress-bar animation. It is also the delay between the
     * level-up dialog opening and the bar resetting to the new level.
     */
    private final int PROGRESS_ANIMATION_DURATION = 750;
    @ApplyTheme
    @Bind(R.id.progressAchieve)
    public CustomProgressBar progressAchievement;
    @ApplyTheme
    @Bind(R.id.txtAchieveTitle)
    public AchievementTitleTextView txtTitleAchievement;
    @ApplyTheme
    @Bind(R.id.txtAchieveLevel)
    public AchievementNameTextView txtLevelAchievement;
    @ApplyTheme
    @Bind(R.id.containerAchieve)
    public AchievementContainerLayout containerAchievement;
    @Bind(R.id.imgViewAchieve)
    public ImageView imageIconAchievement;

    /* Modules Flag */
    boolean isAchievementsEnabled;
    boolean isSocialMediaEnabled;

    /**
     * Root view kept across onCreateView calls, so inflating, binding and theming happen only once
     * per fragment instance.
     */
    private View mView;
    /**
     * Status codes for showStatus; the waiting code 99 lies outside the -1 to 1 range used for
     * final outcomes.
     */
    private final int STATUS_WAITING = 99;
    private final int STATUS_WON = 1;
    private final int STATUS_DEFEATED = -1;
    private final int STATUS_TIED = 0;
    /**
     * Read only once, in onViewCreated, to show the waiting text; updateDisplay passes final codes
     * straight to showStatus without storing them here.
     */
    int mCurrentStatus = STATUS_WAITING;

    /**
     * Handler on the main looper, so polling, the delayed button reveal and the work they trigger
     * all touch views on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set when updateDisplay has handled the final state, and in onDestroy. Once it is true, the
     * polling loop stops at its next run and updateDisplay skips the end-of-game steps, so a late
     * broadcast-driven refresh cannot count the game twice.
     */
    boolean gameIsFinished = false;

    /** Number of polls done so far; waiting times out at twice {@link #NUM_OF_QUESTIONS} */
    int timesWaited = 0;

    /**
     * Defaults to 5 until numOfQuestions sets it from configuration; in this class it only scales
     * the polling timeout.
     */
    int NUM_OF_QUESTIONS = 5;

    /**
     * toggled to true when the game's been waited for so long
     * that we should continue even if the opponent hasn't finished.
     */
    boolean waitTimedOut = false;

    /**
     * Reads the match data passed by the caller: both profiles, the topic, the question and answer
     * lists in matching order, and the server game. If getArguments() returns null, the
     * NullPointerException is caught and printed, leaving all six fields null. A value of the
     * wrong type under one of these keys throws ClassCastException, which is not caught.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the arguments are read, so the API, the challenge objects and the
        // IntentFilter exist by the time the view and receiver are set up.
        getPresentationComponent().inject(this);
        // Retrieve intent data
        try {
            player = (Profile) getArguments().getSerializable("player");
            opponent = (Profile) getArguments().getSerializable("opponent");
            topic = (Topic) getArguments().getSerializable("topic");
            questionList = (List) getArguments().getSerializable("questions");
            answerList = (List) getArguments().getSerializable("answers");
            activeGame = (ActiveGame) getArguments().getSerializable("active_game");
        }  catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Styles the review and rematch buttons from the current theme. Each gets a rounded background
     * filled with the theme's button colour, an icon tinted with the primary text colour and text
     * in that same colour. Errors from the theme source are ignored, leaving the buttons as the
     * layout defines them, while a colour string that Color.parseColor cannot read throws inside
     * onNext.
     */
    @TargetApi(16)
    protected void applyTheme() {
        themeRepository.getTheme().subscribe(new Subscriber<Theme>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(Theme theme) {
                // Stylize REVIEW QUESTIONS button
                GradientDrawable reviewBackground = new GradientDrawable();
                reviewBackground.setColor(Color.parseColor(theme.getReviewButtonColor()));
                // GradientDrawable takes the radius in pixels, so the corners look smaller on
                // denser screens.
                reviewBackground.setCornerRadius(15);
                Drawable reviewDrawable = getResources().getDrawable(R.drawable.icn_review_q_white);
                reviewDrawable = DrawableCompat.wrap(reviewDrawable);
                // mutate gives this drawable its own state, so the tint does not change other
                // places that use the same icon resource.
                DrawableCompat.setTint(reviewDrawable.mutate(), Color.parseColor(theme.getPrimaryTextColor()));
                mReviewButton.setCompoundDrawablesWithIntrinsicBounds(reviewDrawable, null, null, null);
                mReviewButton.setBackgroundDrawable(reviewBackground);
                mReviewButton.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));

                // Stylize REMATCH button
                GradientDrawable rematchBackground = new GradientDrawable();
                rematchBackground.setColor(Color.parseColor(theme.getTertiaryButtonColor()));
                rematchBackground.setCornerRadius(15);
                Drawable rematchDrawable = getResources().getDrawable(R.drawable.icn_rematch_white);
                rematchDrawable = DrawableCompat.wrap(rematchDrawable);
                DrawableCompat.setTint(rematchDrawable.mutate(), Color.parseColor(theme.getPrimaryTextColor()));
                mRematchButton.setCompoundDrawablesWithIntrinsicBounds(rematchDrawable, null, null, null);
                mRematchButton.setBackgroundDrawable(rematchBackground);
                mRematchButton.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
            }
        });
    }

    /**
     * On the first call this inflates the result layout, binds the views and applies theming;
     * later calls return the same cached view. When the achievements module is enabled, the
     * achievement area is shown and filled from saved preferences on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_game_result, container, false);
            ButterKnife.bind(this, mView);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float dpRadius = 60f;
            float dpBorderWidth = 6f;
            // Converts dp to pixels with the factor densityDpi / 160. At 480 dpi the factor is 3,
            // giving a 180 px radius and an 18 px border. These values are used only when no
            // preloaded background image exists.
            float radius = dpRadius * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
            float borderWidth = dpBorderWidth * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
            // A preloaded background image takes priority over theming with a drawn radius and
            // border.
            if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
                QuizzlerThemeUtils.applyThemeTo(ResultFragment.this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
            } else {
                QuizzlerThemeUtils.applyThemeTo(ResultFragment.this, radius, borderWidth);
            }
            applyTheme();
            // The configuration step runs before isAchievementsEnabled is checked just below.
            ConfigurationUtil.executeConfiguration(this);
        }

        if (isAchievementsEnabled) {
            containerAchievement.setVisibility(View.VISIBLE);
            initAchievementArea();
        }

        return mView;
    }

    /**
     * Shows the achievement saved after the previous game before any server answer arrives, so
     * checkAccomplishedAchievement can animate from it. The stored percentage is a float truncated
     * to int, so 66.7 shows as 66. The block is skipped when the fragment is detached, because
     * getString needs an attached context.
     */
    private void initAchievementArea() {
        if (isAdded()) {
            txtLevelAchievement.setText("LEVEL " + sharedPreferences.getString(getString(R.string.tag_previous_achievement_level), null));
            txtTitleAchievement.setText(sharedPreferences.getString(getString(R.string.tag_previous_achievement_title), null));
            Glide.with(getActivity()).load(sharedPreferences.getString(getString(R.string.tag_previous_achievement_icon), null)).centerCrop().into(imageIconAchievement);
            progressAchievement.setProgress((int) sharedPreferences.getFloat(getString(R.string.tag_previous_achievement_percentage), 0));
        }
    }

    /**
     * Fetches accomplished achievements and keeps the last entry whose metric is QPoints or
     * QStars, ignoring case, in the achievement field. That field is not cleared first, so an
     * earlier pick survives a response with no match. A level different from the saved one counts
     * as a level-up: the bar fills from the saved percentage to 100, then the dialog opens and the
     * area switches to the new achievement. Otherwise only the percentage is refreshed.
     */
    private void checkAccomplishedAchievement() {
        API.getAchievementAccomplished(new Callback<com.elnorel.domain.entity.Response<List<Achievement>>>() {
            @Override
            public void success(com.elnorel.domain.entity.Response<List<Achievement>> listResponse, retrofit.client.Response response) {
                // Null entries are skipped. When there are two matches, for example QPoints then
                // QStars, the later one wins.
                for (int x = 0; x < listResponse.getData().size(); x++) {
                    Achievement achieve = listResponse.getData().get(x);
                    if (achieve != null && achieve.getMetrics().equalsIgnoreCase(METRICS_QPOINTS)) {
                        achievement = achieve;
                    }
                    if (achieve != null && achieve.getMetrics().equalsIgnoreCase(METRICS_QSTARS)) {
                        achievement = achieve;
                    }
                }

                if (achievement != null) {
                    // Compared against the level saved after the previous game. The saves below
                    // run after this check, so the next game compares against this game's level.
                    if (!achievement.getLevel().equals(sharedPreferences.getString(getString(R.string.tag_previous_achievement_level), null))) {
                        ProgressBarAnimation anim = new ProgressBarAnimation(progressAchievement, (int) sharedPreferences.getFloat(getString(R.string.tag_previous_achievement_percentage), 0), 100);
                        anim.setDuration(PROGRESS_ANIMATION_DURATION);
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The dialog appears when the bar reaches 100. After another
                                // PROGRESS_ANIMATION_DURATION the bar empties and shows the new
                                // level, and calculateAchievementNextPercentageLevel then fills it
                                // toward the next level.
                                showAchievementDialog(achievement);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressAchievement.setProgress(0);
                                        txtTitleAchievement.setText(achievement.getDescription());
                                        txtLevelAchievement.setText("LEVEL " + achievement.getLevel());
                                        Glide.with(getActivity()).load(achievement.getIconURL()).centerCrop().into(imageIconAchievement);
                                        calculateAchievementNextPercentageLevel();
                                    }
                                }, PROGRESS_ANIMATION_DURATION);
                            }
                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        progressAchievement.startAnimation(anim);
                    } else {
                        // Same level as before: instead of a dialog, the bar animates from the
                        // saved percentage to the current one.
                        calculateNextPercentageLevel();
                    }

                    // The percentage is not saved here; each next-percentage method saves its own
                    // value after computing it.
                    if (isAdded()) {
                        sharedPreferences.edit().putString(getString(R.string.tag_previous_achievement_title), achievement.getDescription()).apply();
                        sharedPreferences.edit().putString(getString(R.string.tag_previous_achievement_level), achievement.getLevel()).apply();
                        sharedPreferences.edit().putString(getString(R.string.tag_previous_achievement_icon), achievement.getIconURL()).apply();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure, and only if an achievement was saved before, the area is redrawn
                // from preferences and the bar animates from 0 to the saved percentage. With
                // nothing saved, the area keeps what initAchievementArea set.
                if (isAdded() && sharedPreferences.getString(getString(R.string.tag_previous_achievement_title), null) != null) {

                    // Load default data
                    progressAchievement.setProgress(0);
                    txtTitleAchievement.setText(sharedPreferences.getString(getString(R.string.tag_previous_achievement_title), null));
                    txtLevelAchievement.setText("LEVEL " + sharedPreferences.getString(getString(R.string.tag_previous_achievement_level), null));
                    Glide.with(getActivity()).load(sharedPreferences.getString(getString(R.string.tag_previous_achievement_icon), null)).centerCrop().into(imageIconAchievement);

                    // The percentage is stored as a float
                    ProgressBarAnimation anim = new ProgressBarAnimation(progressAchievement, 0, (int) sharedPreferences.getFloat(getString(R.string.tag_previous_achievement_percentage), 0));
                    anim.setDuration(PROGRESS_ANIMATION_DURATION);
                    progressAchievement.startAnimation(anim);
                }

                error.printStackTrace();
            }
        });
    }

    /**
     * Used after a level-up, when the bar has just been reset to 0. Fetches the next achievements,
     * takes the last entry whose metric equals QPoints exactly, animates from 0 to its completion
     * percentage and saves that percentage for the next game. Without a matching entry the
     * percentage stays at 100.
     */
    private void calculateAchievementNextPercentageLevel() {
        API.getAchievementNext(new Callback<com.elnorel.domain.entity.Response<List<Achievement>>>() {
            @Override
            public void success(com.elnorel.domain.entity.Response<List<Achievement>> listResponse, retrofit.client.Response response) {

                Achievement achievement = null;
                // Retrieve specific achievement metrics to be displayed.
                for (int x = 0; x < listResponse.getData().size(); x++) {
                    Achievement achieve = listResponse.getData().get(x);
                    if (achieve != null && achieve.getMetrics().equals(METRICS_QPOINTS)) {
                        achievement = achieve;
                    }
                }

                float percentage = 100;
                if (achievement != null) {
                    int current = Integer.parseInt(achievement.getCurrent());
                    int difference = Integer.parseInt(achievement.getDifference());
                    float total = current + difference;

                    // The cast applies to current before dividing, so this is float division:
                    // current 30 and difference 70 give 30 / 100 * 100 = 30. If both are zero the
                    // result is 0/0 = NaN, which the int cast turns into 0 while NaN itself is
                    // stored. Non-numeric strings make parseInt throw NumberFormatException.
                    percentage = (float) current/total * 100;
                }

                if (isAdded()) {
                    ProgressBarAnimation anim = new ProgressBarAnimation(progressAchievement, 0, (int) percentage);
                    anim.setDuration(PROGRESS_ANIMATION_DURATION);
                    progressAchievement.startAnimation(anim);

                    sharedPreferences.edit().putFloat(getString(R.string.tag_previous_achievement_percentage), percentage).apply();
                }
            }

            @Override
            public void failure(RetrofitError error) {

                // When the request fails, the saved percentage is replayed from 0; with nothing
                // saved, the bar stays at 0.
                if (sharedPreferences.contains(getString(R.string.tag_previous_achievement_percentage))) {
                    ProgressBarAnimation anim = new ProgressBarAnimation(progressAchievement, 0, (int) sharedPreferences.getFloat(getString(R.string.tag_previous_achievement_percentage), 0));
                    anim.setDuration(PROGRESS_ANIMATION_DURATION);
                    progressAchievement.startAnimation(anim);
                }

                error.printStackTrace();
            }
        });
    }

    /**
     * Used when the level is unchanged. Uses the same lookup and formula as
     * calculateAchievementNextPercentageLevel, but animates from the saved percentage to the new
     * one, for example from 40 to 55. With no QPoints entry nothing is animated or saved, whereas
     * the level-up variant falls back to 100.
     */
    private void calculateNextPercentageLevel() {
        API.getAchievementNext(new Callback<com.elnorel.domain.entity.Response<List<Achievement>>>() {
            @Override
            public void success(com.elnorel.domain.entity.Response<List<Achievement>> listResponse, retrofit.client.Response response) {

                Achievement achievement = null;
                // Retrieve specific achievement metrics to be displayed.
                for (int x = 0; x < listResponse.getData().size(); x++) {
                    Achievement achieve = listResponse.getData().get(x);
                    if (achieve != null && achieve.getMetrics().equals(METRICS_QPOINTS)) {
                        achievement = achieve;
                    }
                }

                if (achievement != null) {
                    int current = Integer.parseInt(achievement.getCurrent());
                    int difference = Integer.parseInt(achievement.getDifference());
                    float total = current + difference;

                    float percentage = (float) current/total * 100;

                    if (isAdded()) {
                        ProgressBarAnimation anim = new ProgressBarAnimation(progressAchievement, (int) sharedPreferences.getFloat(getString(R.string.tag_previous_achievement_percentage), 0), (int) percentage);
                        anim.setDuration(PROGRESS_ANIMATION_DURATION);
                        progressAchievement.startAnimation(anim);

                        sharedPreferences.edit().putFloat(getString(R.string.tag_previous_achievement_percentage), percentage).apply();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Same failure path as calculateAchievementNextPercentageLevel: animate from 0 to
                // the saved value when one exists.
                if (sharedPreferences.contains(getString(R.string.tag_previous_achievement_percentage))) {
                    ProgressBarAnimation anim = new ProgressBarAnimation(progressAchievement, 0, (int) sharedPreferences.getFloat(getString(R.string.tag_previous_achievement_percentage), 0));
                    anim.setDuration(PROGRESS_ANIMATION_DURATION);
                    progressAchievement.startAnimation(anim);
                }

                error.printStackTrace();
            }
        });
    }

    /**
     * Builds a custom dialog showing the server's congratulations message, the uppercased
     * description and the badge icon. The dialog is stored in dialogAchievement before it is
     * shown, so the Continue button's listener, which reads that field, dismisses this dialog. It
     * can also be cancelled with back.
     */
    private void showAchievementDialog(Achievement achievement) {
        dialogAchievementBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.achievement_dialog, null);
        TextView txtAchievementMsg = (TextView) view.findViewById(R.id.achieveMessage);
        TextView txtAchievementTitle = (TextView) view.findViewById(R.id.achieveTitle);
        Button btnContinue = (Button) view.findViewById(R.id.achieveBtnContinue);
        ImageView imageBadge = (ImageView) view.findViewById(R.id.achieveBadge);

        txtAchievementMsg.setText(achievement.getCongratsMessage());
        txtAchievementTitle.setText(achievement.getDescription().toUpperCase());
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogAchievement != null) {
                    dialogAchievement.dismiss();
                }
            }
        });
        Glide.with(getActivity()).load(achievement.getIconURL()).centerCrop().into(imageBadge);

        dialogAchievementBuilder.setView(view);
        dialogAchievementBuilder.setCancelable(true);
        dialogAchievement = dialogAchievementBuilder.create();
        // A transparent window background means only the inflated layout's own background shows,
        // not the default dialog frame.
        dialogAchievement.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogAchievement.show();
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case; any other value, including
     * null, disables the module.
     */
    @Config(type = String.class, value = "MODULE_ACHIEVEMENTS")
    public void enableAchievements(Configuration configuration, String value) {
        if (!Boolean.parseBoolean(value)) {
            isAchievementsEnabled = false;
        } else {
            isAchievementsEnabled = true;
        }
    }

    /**
     * Sets the count used for the polling timeout; a non-numeric value throws
     * NumberFormatException.
     */
    @Config(type = String.class, value = "MODULE_GAMEPLAY_QUESTIONS_PER_QUIZ")
    public void numOfQuestions(Configuration configuration, String value){
        NUM_OF_QUESTIONS = Integer.parseInt(value);
    }

    /**
     * The order matters: the waiting status and local score are drawn first, configuration is
     * applied next, and only then does polling start, so the timeout uses the configured question
     * count.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FontUtils.setFontBold(mScoreTV);
        FontUtils.setFontBold(mChallengeScoreTV);
        showStatus(mCurrentStatus);
        setUpView();
        ConfigurationUtil.executeConfiguration(this);
        continuouslyCheckIfGameIsFinished();
    }

    /**
     * Sends one poll and schedules the next one 5 seconds later, until gameIsFinished is true.
     * timesWaited is raised in the delayed runnable, so with NUM_OF_QUESTIONS at 5 the eleventh
     * call, about 50 seconds after the first, sees 10 and sets waitTimedOut before its request.
     * updateDisplay then ends the game whatever status the server reports.
     */
    private void continuouslyCheckIfGameIsFinished() {
        Timber.i("Checking");
        if (!gameIsFinished) {
            if (timesWaited >= NUM_OF_QUESTIONS * 2) {
                waitTimedOut = true;
            }
            // The request is asynchronous, so the next poll is scheduled without waiting for this
            // response, and slow responses can overlap.
            refreshGame();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timesWaited++;
                    continuouslyCheckIfGameIsFinished();
                }
            }, 5000);
        }
    }

    /**
     * The receiver is registered only while resumed, so broadcasts sent while paused are missed,
     * but the polling loop keeps running and still picks up the final state.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(gameplayUpdateBroadcastReceiver,
                gameplayUpdateIntentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(gameplayUpdateBroadcastReceiver);
    }

    /**
     * Setting gameIsFinished makes a pending poll runnable return without sending another request.
     * Only the button runnable is removed, so a queued poll still runs once.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gameIsFinished = true;
        mHandler.removeCallbacks(mShowButtonsRunnable);
    }

    /**
     * Computes the player's own figures from the local lists, pairing questionList and answerList
     * by index. A SPECIAL_TOPIC game scores only correct special questions, and any other game
     * scores only correct regular ones; the answered and skipped counts cover special questions
     * only. For example, in a regular game a correct 10-point regular question, a correct 20-point
     * special question and a wrongly answered special question give Qpoints 10, answered 1,
     * skipped 0 and two special questions.
     */
    private synchronized void setUpView() {
        mUserNameTV.setText(player.getNickname());
        mGameTopicTV.setText(topic.getName());
        mChallengeNameTV.setText(opponent.getNickname());
        Glide.with(this)
                .load(player.getAvatarUrl())
                .error(R.drawable.profile_default_round)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mUserIMV);
        Glide.with(this)
                .load(opponent.getAvatarUrl())
                .error(R.drawable.profile_default_round)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mChallengeIMV);


        int Qpoints = 0;
        int QStars = 0;
        int amountAnswered = 0;
        int amountSkipped = 0;
        int i = 0;
        int numberOfSpecialQuestions = 0;
        for (; i<questionList.size(); i++) {
            final Question question = questionList.get(i);
            Answer answer;
            try {
                // If there are fewer answers than questions, both lists are logged to Crashlytics
                // as JSON and the loop stops, so the totals cover only the questions before the
                // gap.
                answer = answerList.get(i);
            } catch (IndexOutOfBoundsException e) {
                Crashlytics.log(Log.ERROR, "Result", new Gson().toJson(answerList));
                Crashlytics.log(Log.ERROR, "Result", new Gson().toJson(questionList));
                break;
            }

            // In special topic games only special questions score, otherwise only regular ones
            if(activeGame.getType().equals(TopicType.SPECIAL_TOPIC)) {
                if(answer.getCorrect() && question.getSpecial()) {
                    Qpoints += question.getPoints();
                }
            } else if (answer.getCorrect() && !question.getSpecial()) {
                Qpoints += question.getPoints();
            }

            if (question.getSpecial() && answer.getCorrect()) {
                amountAnswered++;
            }

            if (question.getSpecial() && answer instanceof SkipAnswer) {
                amountSkipped++;
            }

            // Keep track of the special questions
            if (question.getSpecial()) {
                numberOfSpecialQuestions++;
            }
        }

        // Special-topic games hide the Q-point label, value and icon, while mScoreTV still shows
        // Qpoints.
        if(activeGame.getType().equals(TopicType.SPECIAL_TOPIC)) {
            qPointLabelTextView.setVisibility(View.GONE);
            mQPointTV.setVisibility(View.GONE);
            mQPointIV.setVisibility(View.GONE);
        }

        // Hide the special question statistics when there were no special questions:
        specialQuestionStatisticsContainer.setVisibility(numberOfSpecialQuestions == 0 ? View.INVISIBLE : View.VISIBLE);

        // Show the Q-Star points only if there were special questions:
        qStarLabelTextView.setVisibility(numberOfSpecialQuestions == 0 ? View.GONE : View.VISIBLE);
        // Unlike the statistics container above, which uses INVISIBLE and keeps its space, these
        // Q-star views use GONE and collapse.
        mQStarTV.setVisibility(numberOfSpecialQuestions == 0 ? View.GONE : View.VISIBLE);
        mQStarIV.setVisibility(numberOfSpecialQuestions == 0 ? View.GONE : View.VISIBLE);

        // The opponent's score stays a dimmed question mark until updateDisplay sees the finished
        // game and restores full alpha.
        mChallengeScoreTV.setText("?");
        mChallengeScoreTV.setAlpha(.4f);
        mChallengeNameTV.setAlpha(.4f);
        mChallengeIMV.setAlpha(.4f);

        // QStars is always 0 at this point. updateDisplay overwrites both the Q-star and Q-point
        // text with server values on every poll, while mScoreTV keeps the local total.
        mQPointTV.setText(String.valueOf(Qpoints));
        mScoreTV.setText(String.valueOf(Qpoints));
        mQStarTV.setText(String.valueOf(QStars));
        mAnswerTV.setText(String.valueOf(amountAnswered));
        mSkippedTV.setText(String.valueOf(amountSkipped));
    }

    /**
     * Waits 3 seconds, fades the view to transparent, then sets it GONE so it no longer takes up
     * space. translationY(0) only returns the view to its laid-out position; it does not move the
     * view away.
     */
    private void animateHideView(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.animate()
                        .translationY(0)
                        .alpha(0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                view.setVisibility(View.GONE);
                            }
                        });
            }
        }, 3000);
    }

    /**
     * Sets the status text and colour for a code, and final outcomes then fade out after 3
     * seconds. A tie hides the regular status view and shows the separate tied view instead.
     * Unknown codes change nothing.
     */
    private void showStatus(int status) {
        switch (status) {
            case STATUS_WAITING:
                mStatusTV.setText(getString(R.string.status_waiting));
                mStatusTV.setTextColor(getResources().getColor(R.color.black_opa_40));
                break;
            case STATUS_DEFEATED:
                mStatusTV.setText(getString(R.string.status_defeated));
                mStatusTV.setTextColor(getResources().getColor(R.color.sky_blue));

                animateHideView(mStatusTV);
                break;
            case STATUS_WON:
                mStatusTV.setText(getString(R.string.status_won));
                mStatusTV.setTextColor(getResources().getColor(R.color.orange));

                animateHideView(mStatusTV);
                break;
            case STATUS_TIED:
                mStatusTV.setVisibility(View.GONE);
                mStatusTiedTV.setVisibility(View.VISIBLE);

                animateHideView(mStatusTiedTV);
                break;
        }
    }

    /**
     * Handles two actions. Game end triggers an immediate refresh instead of waiting up to 5
     * seconds for the next poll. A received challenge is handled only if it comes from this game's
     * opponent; otherwise the method returns without aborting, so other receivers still get it.
     * When it is handled, abortBroadcast stops the ordered broadcast from reaching lower-priority
     * receivers.
     */
    private BroadcastReceiver gameplayUpdateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive (Context context, Intent intent){

            // When opponent has finished their gameplay.
            if (intent.getAction().equals(getString(R.string.game_end_intent_action))) {
                refreshGame();
            } else if (intent.getAction().equals(getString(R.string.challenge_received_intent_action))) {

                // Get quiz and challenger from intent extra
                final Quiz quiz = (Quiz) intent.getSerializableExtra("quiz");
                final Profile challenger = (Profile) intent.getSerializableExtra("challenger");

                // In case opponent is different, do not enter
                if (!challenger.getId().equals(opponent.getId())) {
                    return;
                }

                // Set challenge reply's general value
                challengeReply.setChallengeId(quiz.getChallengeId());
                // Show challenge dialog
                displayRematchDialog(challenger.getNickname(), quiz.getTopic().getName(), challenger, quiz);
                // Abort broadcast message to other fragment / activity
                abortBroadcast();
            }
        }
    };

    /** Method used to refresh game by polling the API for a game status */
    protected void refreshGame() {
        // Failures are only printed; the loop's next poll acts as the retry.
        API.getGame(activeGame.getId(), new Callback<com.elnorel.domain.entity.Response<ActiveGame>>() {
            @Override
            public void success(com.elnorel.domain.entity.Response<ActiveGame> activeGameResponse, retrofit.client.Response response) {
                updateDisplay(activeGameResponse.getData());
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
            }
        });
    }

    /** Method used to update the display according to game status */
    protected void updateDisplay(ActiveGame activeGame) {

        // Called with each game state the server returns. The Q-star and Q-point text is refreshed
        // on every call. The end-of-game block runs once, when the server reports finished or the
        // wait has timed out while gameIsFinished is still false. It counts the game, reveals the
        // opponent score (the special score for SPECIAL_TOPIC, the regular score otherwise),
        // reveals the buttons after 1 second and decides the outcome.
        mQStarTV.setText(String.valueOf(activeGame.getMySpecialScore()));
        mQPointTV.setText(String.valueOf(activeGame.getMyScore()));

        // The activeGame parameter shadows the field, so everything below uses the fresh server
        // state.
        if ((activeGame.getStatus().equals(ActiveGame.Status.STATUS_FINISHED) || waitTimedOut) && !gameIsFinished) {
            gameCounterManager.incrementNumberOfGamesPlayed();
            mChallengeScoreTV.setText(activeGame.getType().equals(TopicType.SPECIAL_TOPIC) ? activeGame.getOpponentSpecialScore() + "" : activeGame.getOpponentScore()+"");
            mChallengeScoreTV.setAlpha(1f);
            mChallengeNameTV.setAlpha(1f);
            mChallengeIMV.setAlpha(1f);
            mHandler.postDelayed(mShowButtonsRunnable, 1000);

            // A timeout is shown as a win without comparing scores. Otherwise the opponent's score
            // is compared with the player's, using the score type that matches the topic; for
            // example, a regular score of 40 against 30 shows defeated. A type that is neither
            // SPECIAL_TOPIC nor GAME_TOPIC gets no final status.
            if (waitTimedOut) {
                showStatus(STATUS_WON);
            } else if (activeGame.getType().equals(TopicType.SPECIAL_TOPIC)) {
                if (activeGame.getOpponentSpecialScore() > activeGame.getMySpecialScore()) {
                    showStatus(STATUS_DEFEATED);
                } else if (activeGame.getOpponentSpecialScore() < activeGame.getMySpecialScore()) {
                    showStatus(STATUS_WON);
                } else {
                    showStatus(STATUS_TIED);
                }
            } else if (activeGame.getType().equals(TopicType.GAME_TOPIC)) {
                if (activeGame.getOpponentScore() > activeGame.getMyScore()) {
                    showStatus(STATUS_DEFEATED);
                } else if (activeGame.getOpponentScore() < activeGame.getMyScore()) {
                    showStatus(STATUS_WON);
                } else {
                    showStatus(STATUS_TIED);
                }
            }

            if (isAchievementsEnabled && isAdded()) {
                checkAccomplishedAchievement();
            }

            // The counter was incremented above, so it reads 1 right after the first finished
            // game, and that game can show only the invitation. Later, game 5 gives 5 % 5 == 0 and
            // a random choice between the like-page and rate dialogs, while game 6 shows neither.
            if (gameCounterManager.getNumberOfGamesPlayed() == 1) {
                if (isSocialMediaEnabled) {
                    ((BaseActivity) getActivity()).showFacebookInvitationDialog();
                }
            } else if (gameCounterManager.getNumberOfGamesPlayed() % NUMBER_OF_GAMES_NEEDED_TO_DISPLAY_DIALOG == 0) {
                // Display every N number of times, picking one dialog at random:
                // true -> Display Like our page dialog
                // false -> Display Rate our app dialog
                if(new Random().nextBoolean()) {
                    ((BaseActivity) getActivity()).showLikeOurPageDialog(fbPageURL);
                } else {
                    ((BaseActivity) getActivity()).showRateOurAppDialog();
                }
            }
            // Set last, after all end-of-game steps; this stops the polling loop and blocks repeat
            // handling from overlapping responses.
            gameIsFinished = true;
        }

    }

    /**
     * Reveals the bottom controls once the final result is shown. A single Animation instance is
     * shared by every view it starts on, and its finish callback makes both buttons clickable. The
     * review button is shown only when DISPLAY_REVIEW_QUESTIONS is true, but the rematch button
     * still triggers the callback either way.
     */
    Runnable mShowButtonsRunnable = new Runnable() {
        @Override
        public void run() {
            final Animation fadeInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_question);
            fadeInAnim.setAnimationListener(new FinishAnimationListener() {
                @Override
                public void onAnimateFinished() {
                    mReviewButton.setClickable(true);
                    mRematchButton.setClickable(true);
                }
            });

            if (DISPLAY_REVIEW_QUESTIONS) {
                mReviewButton.setVisibility(View.VISIBLE);
                mReviewButton.startAnimation(fadeInAnim);
            }

            mRematchButton.setVisibility(View.VISIBLE);
            mRematchButton.startAnimation(fadeInAnim);
            mBottomSection.setVisibility(View.VISIBLE);
            mBottomSection.startAnimation(fadeInAnim);
        }
    };

    /**
     * Reuses the fragment's own arguments bundle, which still carries questions, answers, topic
     * and active_game. It replaces player with currentUser and re-adds opponent. The bundle is
     * changed in place, so later reads of getArguments see these values.
     */
    @OnClick(R.id.bt_review_questions)
    public void onReviewQuestionButtonClick(View view) {
        Bundle bundle = getArguments();
        bundle.putSerializable("player", currentUser);
        bundle.putSerializable("opponent", opponent);
        navigator.goToActivity(ReviewPageActivity.class, getActivity(), bundle);
    }

    /**
     * Writes the static flag, so the setting also applies to later instances.
     */
    @Config(type = String.class, value = "MODULE_REVIEW_PAGE")
    public void enableReviewButton(Configuration configuration, String value){
        DISPLAY_REVIEW_QUESTIONS = Boolean.parseBoolean(value);
    }

    /**
     * Reports FINISHED_QUIZ as the result for the activity's caller, then closes the hosting
     * activity.
     */
    @OnClick(R.id.bt_leave)
    public void onLeaveButtonClick(View view) {
        Bundle bundle = new Bundle();
        getActivity().setResult(BaseActivity.FINISHED_QUIZ);
        getActivity().finish();
    }

    /**
     * Sends the rematch challenge. On success gameplay opens and forwards its result to the screen
     * that started this game, and the host finishes only if this fragment is still attached.
     * "start_immediately" is true when the opponent's virtual flag is 1.
     */
    @OnClick(R.id.bt_rematch)
    public void onRematchButtonClick(View view) {
        // The shared challenge object is refilled on each click from this game's opponent, topic
        // and type.
        challenge.setOpponentId(opponent.getId());
        challenge.setTopicId(topic.getTopicId());

        challenge.setTopicType(activeGame.getType().toString());

        analyticsManager.log(new ClickRematchButtonEvent());

        API.challenge(challenge, new Callback<com.elnorel.domain.entity.Response<Quiz>>() {
            @Override
            public void success(com.elnorel.domain.entity.Response<Quiz> quizResponse, retrofit.client.Response response) {
                // As with the review button, this edits the arguments bundle in place, adding the
                // new quiz and topic_type.
                Bundle bundle = getArguments();
                bundle.putSerializable("player", currentUser);
                bundle.putSerializable("topic_type", activeGame.getType());
                bundle.putSerializable("opponent", opponent);
                bundle.putSerializable("quiz", quizResponse.getData());
                bundle.putBoolean("start_immediately", opponent.getIsVirtual() == 1);
                navigator.goToActivity(GameplayActivity.class, getActivity(),
                        Intent.FLAG_ACTIVITY_FORWARD_RESULT, bundle);
                // Finishing is skipped when the response arrives after the fragment is detached,
                // since getActivity() would then be null.
                if (isAdded()) {
                    getActivity().finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
                Toast.makeText(getActivity(), R.string.rechallenge_failed, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same rule as enableAchievements: only "true", in any case, enables the first-game
     * invitation.
     */
    @Config(type = String.class, value = "MODULE_SOCIAL_MEDIA_INTEGRATION")
    public void configureSocialMedia(Configuration configuration, String value) {
        if (!Boolean.parseBoolean(value)) {
            isSocialMediaEnabled = false;
        } else {
            isSocialMediaEnabled = true;
        }
    }

    /**
     * Asks the player to accept or decline a challenge from the current opponent. Either choice
     * sends challengeReply, with accept set to 1 or 0. Only a successful accept opens gameplay,
     * using start_immediately true and a new bundle instead of the fragment arguments. The dialog
     * cannot be cancelled, so one of its buttons must be pressed. Reply failures are only printed,
     * with no message shown.
     */
    protected void displayRematchDialog(String challengerName, String topicTitle, final Profile challenger, final Quiz quiz) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.you_got_a_challenge_title))
                .setMessage(getString(R.string.you_got_a_challenge_message, challengerName, topicTitle))
                .setPositiveButton(getString(R.string.you_got_a_challenge_accept), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        challengeReply.setChallengeId(quiz.getChallengeId());
                        challengeReply.setAccept(1);
                        API.replyChallenge(challengeReply, new Callback<com.elnorel.domain.entity.Response<Quiz>>() {
                            @Override
                            public void success(com.elnorel.domain.entity.Response<Quiz> quizResponse, retrofit.client.Response response) {
                                Toast.makeText(getActivity(), getString(R.string.challenge_accepted), Toast.LENGTH_LONG).show();
                                // Redirect to game play activity
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("topic", quiz.getTopic());
                                bundle.putSerializable("player", currentUser);
                                bundle.putSerializable("opponent", challenger);
                                bundle.putSerializable("quiz", quiz);
                                bundle.putBoolean("start_immediately", true);
                                navigator.goToActivity(GameplayActivity.class, getActivity(), bundle);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                error.printStackTrace();
                            }
                        });
                    }
                })
                .setNegativeButton(getString(R.string.you_got_a_challenge_decline), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        challengeReply.setChallengeId(quiz.getChallengeId());
                        challengeReply.setAccept(0);
                        API.replyChallenge(challengeReply, new Callback<com.elnorel.domain.entity.Response<Quiz>>() {
                            @Override
                            public void success(com.elnorel.domain.entity.Response<Quiz> quizResponse, retrofit.client.Response response) {
                                Toast.makeText(getActivity(), getString(R.string.challenge_declined), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                error.printStackTrace();
                            }
                        });
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();

        // getButton returns the buttons only after show() has created the dialog, so the colours
        // are set afterwards.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
    }

    /**
     * Stores the page address later passed to showLikeOurPageDialog; until this runs, fbPageURL is
     * null.
     */
    @Config(type = String.class, value = "MODULE_SOCIAL_MEDIA_INTEGRATION_LIKE_FB_DEST")
    public void configureFacebookDest(Configuration configuration, String value) {
        fbPageURL = value;
    }
}
