/*
 * Shows one quiz question against an opponent, times the answer and reports the result to the
 * hosting GameplayActivity. onCreate reads the players, the question, its index and the running
 * correct count from the arguments. onCreateView inflates and themes the layout once, and
 * onViewCreated loads avatars, builds the timer and calls setUpQuiz. Control then runs through
 * showQuiz and mShowQuizRunnable, which reveals the answers and starts the timer, then from
 * answerClicked or the timer's end into responseAnswer. That method marks the frames, updates the
 * score, records the answer and posts mNextQuizRunnable. The timing values are static and shared
 * by every instance.
 */
package com.elnorel.presentation.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.data.widget.AutoResizeTextView;
import com.elnorel.data.widget.CustomOpponentRoundImageView;
import com.elnorel.data.widget.CustomProfileRoundImageView;
import com.elnorel.data.widget.ScoreTextView;
import com.elnorel.domain.entity.Answer;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.EmptyAnswer;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Question;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.manager.SoundPreloaderManager;
import com.elnorel.domain.manager.TimerImageManager;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.GameplayActivity;
import com.elnorel.presentation.ui.animation.CustomAnimationDrawableNew;
import com.elnorel.presentation.ui.widget.FinishAnimationListener;
import com.elnorel.presentation.util.FontUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

import timber.log.Timber;

/**
 * 出题页面
 *
 */
public class QuestionFragment extends BaseFragment implements AutoResizeTextView.OnTextResizeListener {
    /**
     * Answer time in seconds, shared by all instances. The timer drawable is built from it in
     * onViewCreated, so a change through configureGameplayAnswerTime only affects timers built
     * afterwards.
     */
    public static int SECONDS_TO_ANSWER = 20;

    /**
     * Turns every answer frame off at once through ButterKnife.apply, so a second tap cannot
     * register after the first answer.
     */
    static final ButterKnife.Action<View> DISABLE = new ButterKnife.Action<View>() {
        @Override
        public void apply(View view, int index) {
            view.setEnabled(false);
            view.setClickable(false);

        }

    };

    /**
     * Counts onTextResize callbacks; the shared size is applied only when the count reaches
     * exactly 4, one per answer view.
     */
    int numberOfAnswersResized = 0;
    /**
     * Running minimum of the answer text sizes. setUpQuiz seeds it with 999, so the first reported
     * size below that replaces it.
     */
    float smallestAnswerTextSize;
    @Bind(R.id.image_below)
    ImageView bottomImageView;

    Profile player;
    Profile opponent;
    Question currentQuestion;

    /**
     * Answer TextViews, one per answer frame in the same order, filled in onViewCreated.
     */
    List<TextView> mAnsTVList = new ArrayList<>();
    @Inject
    TimerImageManager<Drawable> timerImageManager;

    /**
     * Posts the delayed reveal and advance runnables; onDestroy removes both so neither runs after
     * the fragment is gone.
     */
    Handler mHandler = new Handler();
    private CustomAnimationDrawableNew mLoadingViewAnim;
    private Animation mFadeInQstAnim = null;
    /**
     * Zero-based index of this question; it is shown to the user as the index plus one.
     */
    private int questionIndex = -1;
    private AlertDialog backConfirmDialog;
    @ApplyTheme
    @Bind(R.id.opponent_correct)
    public TextView opponentCorrectTextView;
    @ApplyTheme
    @Bind(R.id.player_correct)
    public TextView playerCorrectTextView;

    @ApplyTheme(type = ApplyTheme.Type.BORDERED)
    @Bind(R.id.challenger_image)
    public CustomOpponentRoundImageView mChallengerIMV;
    @ApplyTheme(type = ApplyTheme.Type.BORDERED)
    @Bind(R.id.user_image)
    public CustomProfileRoundImageView mUserIMV;
    @ApplyTheme
    @Bind(R.id.score)
    public ScoreTextView mScore;

    @Bind(R.id.question_number)
    TextView mQuestionNumber;
    @Bind(R.id.loadging_image)
    ImageView mLoadingIcon;
    @ApplyTheme
    @Bind(R.id.question_text)
    public TextView mQuestionTV;
    @Bind(R.id.imgHiddenScore)
    public ImageView imgHiddenScore;

    @ApplyTheme
    @Bind(R.id.ans_1)
    public FrameLayout answer1;
    @ApplyTheme
    @Bind(R.id.ans_2)
    public FrameLayout answer2;
    @ApplyTheme
    @Bind(R.id.ans_3)
    public FrameLayout answer3;
    @ApplyTheme
    @Bind(R.id.ans_4)
    public FrameLayout answer4;
    @Bind({R.id.ans_1, R.id.ans_2, R.id.ans_3, R.id.ans_4})
    List<FrameLayout> mFrameAns;

    int numberOfCorrectAnswers = 0;

    @Bind(R.id.question_container)
    public View questionContainer;
    @Bind(R.id.image_above)
    ImageView topImageView;
    Theme mTheme;
    ThemeWrapper themeWrapper;
    /**
     * Cached root view. onCreateView inflates, binds and themes only while this is null, and
     * returns the same view afterwards.
     */
    protected View mView;

    @Inject
    SoundPreloaderManager soundPreloaderManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresentationComponent().inject(this);
        // mTheme is only set in onNext, and onViewCreated and responseAnswer read it, so the theme
        // must have arrived before they run. Errors are ignored, leaving mTheme unset.
        themeRepository.getTheme()
                .subscribe(new Subscriber<Theme>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Theme gameTheme) {
                        mTheme = gameTheme;
                    }
                });
        // If there are no arguments, getArguments() throws NullPointerException, which is caught
        // and printed. The fields then keep their defaults, and player, opponent and
        // currentQuestion are needed later in onViewCreated, so callers must supply them.
        try {
            player = (Profile) getArguments().getSerializable("player");
            opponent = (Profile) getArguments().getSerializable("opponent");
            currentQuestion = (Question) getArguments().getSerializable("question");
            questionIndex = getArguments().getInt("question_index");
            numberOfCorrectAnswers = getArguments().getInt("correct_answers");
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

        // Loaded once and reused by startTimer to fade in the timer icon; onDestroy cancels it.
        mFadeInQstAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_question);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_question, container, false);
            ButterKnife.bind(this, mView);
            // Sizes for the round profile images are 60 and 6 density-independent pixels converted
            // to pixels. At 480 dpi the factor is 480 / 160 = 3, giving a 180 px radius and an 18
            // px stroke.
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            final float roundImageRadius = 60 * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
            final float roundImageStroke = 6 * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
            // A preloaded background image takes precedence; the radius and stroke are only passed
            // when there is none.
            if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
                QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
            } else {
                QuizzlerThemeUtils.applyThemeTo(this, roundImageRadius, roundImageStroke);
            }
            ConfigurationUtil.executeConfiguration(this);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FontUtils.setFontBold(mScore);
        // The score starts from the correct count passed in the arguments; responseAnswer later
        // increments this text directly.
        mScore.setText(String.valueOf(numberOfCorrectAnswers));
        Glide.with(getActivity())
                .load(player.getAvatarUrl())
                .error(R.drawable.profile_default_round)
                .placeholder(R.drawable.profile_default_round)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mUserIMV);
        // The hidden-score icon comes from the theme, so mTheme must already be set here.
        Glide.with(getActivity())
                .load(screenUtility.resolveIconURL(size, mTheme.getIconOpponentQuestion()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgHiddenScore);
        Glide.with(getActivity())
                .load(opponent.getAvatarUrl())
                .error(R.drawable.profile_default_round)
                .placeholder(R.drawable.profile_default_round)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mChallengerIMV);

        // The timer runs for SECONDS_TO_ANSWER * 1000 ms, which is 20000 ms with the default. If
        // it completes with no answer, isAnswerCorrect(-1) records a timeout, then the icon fades
        // out and the animation stops.
        mLoadingViewAnim = new CustomAnimationDrawableNew(timerImageManager.getImagesGameQuestion(), SECONDS_TO_ANSWER * 1000) {
            @Override
            public void onAnimationFinish() {
                isAnswerCorrect(-1);
                Animation fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_question);
                mLoadingIcon.startAnimation(fadeOutAnimation);
                mLoadingIcon.setVisibility(View.INVISIBLE);
                mLoadingViewAnim.stop();
            }
        };

        // One-shot, so the timer plays once and ends rather than looping.
        mLoadingViewAnim.setOneShot(true);
        mLoadingIcon.setBackgroundDrawable(mLoadingViewAnim);
        mAnsTVList = new ArrayList<>();
        // Tag i (0 to 3) is what answerClicked parses back into the chosen answer index.
        // mAnsTVList receives the matching answer TextView at the same index.
        for (int i = 0; i < mFrameAns.size(); i++) {
            mFrameAns.get(i).setTag(i);
            mAnsTVList.add((TextView) mFrameAns.get(i).findViewById(R.id.answer));
        }
        setUpQuiz();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer and removing the posted runnables keeps the timeout, reveal and
        // advance steps from firing after destruction.
        if (mLoadingViewAnim != null) {
            mLoadingViewAnim.stop();
        }
        if (mFadeInQstAnim != null) {
            mFadeInQstAnim.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mShowQuizRunnable);
            mHandler.removeCallbacks(mNextQuizRunnable);
        }
        // Only the image view picked by getTextFirst in setUpQuiz had a Glide load, so only that
        // one is cleared.
        if (currentQuestion.getTextFirst().equals(1)) {
            topImageView.setVisibility(View.VISIBLE);
            Glide.clear(topImageView);
        } else {
            bottomImageView.setVisibility(View.VISIBLE);
            Glide.clear(bottomImageView);
        }
    }

    /**
     * Called only once the answers have faded in, so the countdown starts when the player can see
     * the choices.
     */
    private void startTimer() {
        mLoadingIcon.setVisibility(View.VISIBLE);
        mLoadingIcon.startAnimation(mFadeInQstAnim);
        mLoadingViewAnim.start();
    }

    /**
     * Used on a tap, so the countdown halts and its icon fades out.
     */
    private void stopTimer() {
        mLoadingViewAnim.stop();
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_question);
        mLoadingIcon.startAnimation(fadeOutAnimation);
        mLoadingIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Euclid's algorithm: (1920, 1080) goes to (1080, 840), (840, 240), (240, 120), (120, 0) and
     * returns 120. With height 0 it returns width unchanged.
     */
    public int greatestCommonFactor(int width, int height) {
        return (height == 0) ? width : greatestCommonFactor(height, width % height);
    }

    private void setUpQuiz() {
        // Everything is hidden first so the question and then the answers can fade in one after
        // the other.
        resetQuiz();
        mQuestionTV.setText(currentQuestion.getQuestion());
        // The query string is stripped before loading, so a URL ending in image.jpg?w=100 loads as
        // image.jpg. A getTextFirst of 1 places the picture in the upper image view; any other
        // value places it in the lower one.
        if (currentQuestion.getPictureUrl() != null && !currentQuestion.getPictureUrl().isEmpty()) {
            if (currentQuestion.getTextFirst().equals(1)) {
                topImageView.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(currentQuestion.getPictureUrl().replaceAll("\\?.*", ""))
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(topImageView);
            } else {
                bottomImageView.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(currentQuestion.getPictureUrl().replaceAll("\\?.*", ""))
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(bottomImageView);
            }
        } else {
            // With no picture, the question text takes the whole container.
            mQuestionTV.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }

        // Answer i of the question goes to text view i, so the question needs at least as many
        // answers as there are answer views. Each view reports its fitted size to onTextResize.
        smallestAnswerTextSize = 999;
        for (int i = 0; i < mAnsTVList.size(); i++) {
            ((AutoResizeTextView) (mAnsTVList.get(i))).setOnResizeListener(this);
            mAnsTVList.get(i).setText(currentQuestion.getAnswers().get(i).getText());
        }

        showQuiz();
    }

    private void resetQuiz() {
        mQuestionTV.setVisibility(View.INVISIBLE);
        mLoadingIcon.setVisibility(View.INVISIBLE);
        for (int i = 0; i < mFrameAns.size(); i++) {
            mFrameAns.get(i).setVisibility(View.INVISIBLE);
        }
    }

    private void showQuiz() {
        // A questionIndex of 0 is shown as 1.
        mQuestionNumber.setText(String.valueOf(questionIndex + 1));
        Animation fade_in_question = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_question);
        mQuestionTV.setVisibility(View.VISIBLE);
        mQuestionTV.startAnimation(fade_in_question);
        // A per-question read time overrides the configured delay. The field is static, so the
        // override also remains for later questions that have none.
        if (currentQuestion.getTimeToRead() != null) {
            DELAY_ANSWER_AFTER_QUESTION = currentQuestion.getTimeToRead();
        }
        // The delay is in milliseconds, as postDelayed expects; configureGameplayQuestionTime
        // converts the configured value from seconds.
        mHandler.postDelayed(mShowQuizRunnable, DELAY_ANSWER_AFTER_QUESTION);
    }

    /**
     * Fades in all four frames with one shared animation. Clicks are enabled and the timer started
     * only when it finishes, so the player cannot answer before the choices are shown.
     */
    Runnable mShowQuizRunnable = new Runnable() {
        @Override
        public void run() {
            Animation fadeInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_question);
            fadeInAnim.setAnimationListener(new FinishAnimationListener() {
                public void onAnimateFinished() {
                    startTimer();
                    for (int i = 0; i < mFrameAns.size(); i++) {
                        mFrameAns.get(i).setClickable(true);
                    }
                }
            });
            for (int i = 0; i < mFrameAns.size(); i++) {
                mFrameAns.get(i).setVisibility(View.VISIBLE);
                mFrameAns.get(i).startAnimation(fadeInAnim);
            }
        }
    };
    /**
     * Fades the question and answers out together, then asks the activity for the next question
     * once the fade ends.
     */
    Runnable mNextQuizRunnable = new Runnable() {
        @Override
        public void run() {
            Animation fadeOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_question);
            fadeOutAnim.setAnimationListener(new FinishAnimationListener() {
                public void onAnimateFinished() {
                    getGameplayActivity().nextQuestion();
                }
            });
            mQuestionTV.startAnimation(fadeOutAnim);
            for (int i = 0; i < mFrameAns.size(); i++) {
                mFrameAns.get(i).setVisibility(View.VISIBLE);
                mFrameAns.get(i).startAnimation(fadeOutAnim);
            }
        }
    };

    /**
     * Frames are disabled first so no further tap is taken while this one is scored. The tag set
     * in onViewCreated gives the index, 0 to 3.
     */
    @OnClick({ R.id.ans_1, R.id.ans_2, R.id.ans_3, R.id.ans_4 })
    public synchronized void answerClicked(View view) {
        ButterKnife.apply(mFrameAns, DISABLE);
        stopTimer();
        isAnswerCorrect(Integer.parseInt(view.getTag().toString()));
    }

    private static int DELAY_ANSWER_AFTER_QUESTION;
    private static int DELAY_FOR_CORRECT_ANSWER = 1000;
    private static int DELAY_FOR_WRONG_ANSWER = 2000;

    /**
     * Compares against the question's correct index; -1 stands for no answer, from the timer
     * running out.
     */
    public synchronized void isAnswerCorrect(int ansIndex) {
        responseAnswer(currentQuestion.getCorrectAnswerIndex(), ansIndex);
    }

    private void playAnswerSound(boolean isCorrect) {
        final String soundPath = isCorrect ? "sound/sound_correct_sound.mp3" : "sound/sound_wrong_answer.mp3";
        soundPreloaderManager.play(soundPath, new SoundPreloaderManager.PlayCallback() {
            @Override
            public void onFinish(String URL) {
                Timber.i(URL);
            }

            @Override
            public void onError(String URL, Exception exception) {
                exception.printStackTrace();
            }
        });
    }

    /**
     * Only the correct frame and the player's wrong pick change background. Example: with correct
     * 2 and player 0, frame 2 gets the themed right-answer drawable and frame 0 the wrong
     * drawable. The wrong sound plays, the score does not change and the wait is 2000 ms. With -1
     * no index matches the player, so only the correct frame is marked.
     */
    public synchronized void responseAnswer(int correctAnswerIndex, int playerAnswerIndex) {
        for (int i = 0; i < mFrameAns.size(); i++) {
            mFrameAns.get(i).setClickable(false);

            if (i == correctAnswerIndex) {
                if (playerAnswerIndex == correctAnswerIndex) {
                    mFrameAns.get(i).setBackgroundResource(R.drawable.btn_choice_ans_correct);
                } else {
                    // The right-answer drawable's gradient layer is tinted with the theme's
                    // question background colour, which must be a string Color.parseColor accepts.
                    LayerDrawable ld = (LayerDrawable) QuestionFragment.this.getResources().getDrawable(R.drawable.btn_choice_right_ans);
                    GradientDrawable gradientDrawable = (GradientDrawable)ld.findDrawableByLayerId(R.id.gradientDrawableQuestion);
                    gradientDrawable.setColor(Color.parseColor(mTheme.getQuestionBackgroundColor()));
                    mFrameAns.get(i).setBackgroundDrawable(ld);
                }
            } else if (i == playerAnswerIndex) {
                mFrameAns.get(i).setBackgroundResource(R.drawable.btn_choice_ans_wrong);
            }
        }
        playAnswerSound(correctAnswerIndex == playerAnswerIndex);
        if (correctAnswerIndex == playerAnswerIndex) {
            // The score is read back from the label, so the label must hold a plain integer: 3
            // becomes 4.
            int score = Integer.parseInt(mScore.getText().toString());
            mScore.setText(String.valueOf(score + 1));
        }

        // A timeout is recorded as an EmptyAnswer with no text, marked incorrect, so the activity
        // gets one answer per question either way.
        if (playerAnswerIndex != -1) {
            getGameplayActivity().addAnswer(currentQuestion.getAnswers().get(playerAnswerIndex));
        } else {
            final EmptyAnswer emptyAnswer = new EmptyAnswer();
            emptyAnswer.setText(null);
            emptyAnswer.setCorrect(false);
            getGameplayActivity().addAnswer(emptyAnswer);
        }

        nextQuiz(correctAnswerIndex == playerAnswerIndex);
    }

    private void nextQuiz(final boolean isCorrectAnswer) {
        // A correct answer moves on after 1000 ms, a wrong or missing one after 2000 ms.
        int delay = isCorrectAnswer ? DELAY_FOR_CORRECT_ANSWER : DELAY_FOR_WRONG_ANSWER;
        mHandler.postDelayed(mNextQuizRunnable, delay);
    }

    /**
     * The host must be a GameplayActivity, or the cast throws ClassCastException.
     */
    protected GameplayActivity getGameplayActivity() {
        return (GameplayActivity) getActivity();
    }

    /**
     * Seconds arrive as a string; text that is not an integer throws NumberFormatException.
     */
    @Config(value = "MODULE_GAMEPLAY_ANSWER_TIME", type = String.class)
    public void configureGameplayAnswerTime(Configuration configuration, String seconds) {
        SECONDS_TO_ANSWER = Integer.parseInt(seconds);
    }

    /**
     * Converts seconds to milliseconds, so 3 becomes 3000.
     */
    @Config(value = "MODULE_GAMEPLAY_DEFAULT_SHOW_QUESTION_TIME", type = String.class)
    public void configureGameplayQuestionTime(Configuration configuration, String seconds) {
        DELAY_ANSWER_AFTER_QUESTION = Integer.parseInt(seconds)*1000;
    }

    /**
     * Equalises answer sizes: after four callbacks with sizes 18, 14, 16 and 15, every answer is
     * forced to 14. The block locks on this, the same lock the synchronized answer methods use.
     */
    @Override
    public void onTextResize(TextView textView, float oldSize, float newSize) {
        synchronized (this) {
            if (newSize < smallestAnswerTextSize) {
                smallestAnswerTextSize = newSize;
            }
            numberOfAnswersResized++;
            Timber.i("Old: %s New: %s Smallest: %s", oldSize, newSize, smallestAnswerTextSize);
            if (numberOfAnswersResized == 4) {
                for (TextView answerTextView : mAnsTVList) {
                    Timber.i("Resizing...");
                    ((AutoResizeTextView) answerTextView).setTextForce(smallestAnswerTextSize);
                }
            }
        }
    }
}
