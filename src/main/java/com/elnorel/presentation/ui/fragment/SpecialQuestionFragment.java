/*
 * Runs one timed multiple-choice question inside a GameplayActivity. onCreate reads the Question
 * and Topic from the arguments and starts loading the theme. onCreateView inflates and binds the
 * layout once and then applies configuration. onViewCreated builds the countdown drawable and tags
 * the answer frames, then setUpQuiz fills in the texts and showQuiz posts mShowQuizRunnable after
 * the read delay. Once the answers fade in, the timer starts. A tap, a skip or the timer running
 * out records an answer with the activity and posts mFinishRunnable, which moves to the next
 * question after 2000 ms.
 */
package com.elnorel.presentation.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.widget.AutoResizeTextView;
import com.elnorel.domain.entity.Answer;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.EmptyAnswer;
import com.elnorel.domain.entity.Question;
import com.elnorel.domain.entity.SkipAnswer;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.Topic;
import com.elnorel.domain.manager.SoundPreloaderManager;
import com.elnorel.domain.manager.TimerImageManager;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.GameplayActivity;
import com.elnorel.presentation.ui.animation.CustomAnimationDrawableNew;
import com.elnorel.presentation.ui.widget.FinishAnimationListener;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Implements OnTextResizeListener so that the four answer views can be brought to a shared font
 * size once they have all auto-resized.
 */
public class SpecialQuestionFragment extends BaseFragment implements AutoResizeTextView.OnTextResizeListener {

    @Bind(R.id.parent)
    public RelativeLayout parent;

    @Bind(R.id.question_container)
    public View questionContainer;

    @ApplyTheme
    @Bind(R.id.course_name)
    public TextView mCourseName;

    @ApplyTheme
    @Bind(R.id.author_name)
    public TextView mAuthorName;

    @ApplyTheme
    @Bind(R.id.course_icon)
    public ImageView courseIcon;

    @ApplyTheme
    @Bind(R.id.teacher_icon)
    public ImageView teacherIcon;

    @Bind(R.id.topic_image)
    ImageView mTopicIMV;

    @ApplyTheme
    @Bind(R.id.bt_skip)
    public Button mButtonSkip;

    @Bind(R.id.bt_leave)
    Button mButtonLeave;

    @Bind(R.id.loadging_image)
    ImageView mLoadingIcon;

    @ApplyTheme
    @Bind(R.id.question_text)
    public TextView mQuestionTV;

    @ApplyTheme
    @Bind(R.id.ans_1)
    public FrameLayout answerLayout1;

    @ApplyTheme
    @Bind(R.id.ans_2)
    public FrameLayout answerLayout2;

    @ApplyTheme
    @Bind(R.id.ans_3)
    public FrameLayout answerLayout3;

    @ApplyTheme
    @Bind(R.id.ans_4)
    public FrameLayout answerLayout4;

    /**
     * These are the same four views as answerLayout1 to answerLayout4. A view's position in this
     * list becomes its tag and its answer index.
     */
    @Bind({R.id.ans_1, R.id.ans_2, R.id.ans_3, R.id.ans_4})
    List<FrameLayout> mFrameAns;

    /**
     * Holds the R.id.answer TextView inside each answer frame. It is filled in onViewCreated in
     * the same order as mFrameAns and as currentQuestion's answer list.
     */
    List<TextView> mAnsTVList = new ArrayList<>();

    @ApplyTheme
    @Bind(R.id.relative_top_section)
    public LinearLayout topSection;
    @ApplyTheme
    @Bind(R.id.relative_bottom_section)
    public RelativeLayout bottomFooter;

    @Bind(R.id.image_above)
    ImageView topImageView;
    @Bind(R.id.image_below)
    ImageView bottomImageView;

    /**
     * Both posted runnables run through this handler, and onDestroy removes them from it.
     */
    Handler mHandler = new Handler();
    /**
     * Cached so that repeated onCreateView calls on the same instance return the existing view
     * instead of inflating and binding again.
     */
    protected View mView;

    private Animation mFadeInQstAnim = null;
    /**
     * Static, so a value set by configureGameplayAnswerTime carries over to later instances. The
     * countdown length in milliseconds is this value times 1000, for example 20 gives 20000.
     */
    private static int SECONDS_TO_ANSWER = 20; // default 20s
    private final int DELAY_FOR_CORRECT_ANSWER = 1000;
    /**
     * Used as the pause before mFinishRunnable in both the answer path and the skip path, whether
     * the answer was right or wrong.
     */
    private final int DELAY_FOR_WRONG_ANSWER = 2000;
    /**
     * Delay in milliseconds before the answers appear. It is 0 unless
     * configureGameplayQuestionTime sets it from seconds or showQuiz replaces it with the
     * question's time to read.
     */
    private int DELAY_ANSWER_AFTER_QUESTION;
    protected Question currentQuestion;

    @Inject
    SoundPreloaderManager soundPreloaderManager;

    @Inject
    TimerImageManager<Drawable> timerImageManager;

    protected Topic topic;

    Theme mTheme;

    /**
     * Smallest pixel size reported so far by any answer view. onTextResize only ever lowers it.
     */
    float smallestAnswerTextSize;
    /**
     * Counts resize callbacks. It is never reset, so the forced resize pass in onTextResize runs
     * at most once per instance.
     */
    int numberOfAnswersResized = 0;

    private CustomAnimationDrawableNew mLoadingViewAnim;

    /**
     * Disables each view it is applied to, both enabled and clickable. It is used on the answer
     * frames so that no further answer can be tapped.
     */
    static final ButterKnife.Action<View> DISABLE = new ButterKnife.Action<View>() {
        @Override
        public void apply(View view, int index) {
            view.setEnabled(false);
            view.setClickable(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first because soundPreloaderManager and timerImageManager are used
        // later in the lifecycle.
        getPresentationComponent().inject(this);
        // responseAnswer reads mTheme whenever the chosen answer is not the correct one, and keeps
        // the drawable's own colour if no theme has arrived.
        themeRepository.getTheme().subscribe(new Subscriber<Theme>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Theme loading failed");
            }

            @Override
            public void onNext(Theme theme) {
                mTheme = theme;
            }
        });

        // Both values are dereferenced later, in onViewCreated, setUpQuiz and onDestroy, so the
        // fragment needs "question" and "topic" in its arguments.
        if (getArguments() != null) {
            currentQuestion = (Question) getArguments().getSerializable("question");
            topic = (Topic) getArguments().getSerializable("topic");
        }

        // Loaded once here and reused by startTimer, so that onDestroy has a single instance to
        // cancel.
        mFadeInQstAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_question);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_special_question, container, false);
            ButterKnife.bind(this, mView);

            // Applies the preloaded background image when one exists; otherwise it applies the
            // theme without an image.
            if (backgroundImagePreloaderManager.getBackgroundImage() != null)
                QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
            else
                QuizzlerThemeUtils.applyThemeTo(this);

            // Runs after ButterKnife.bind because configureSkippable changes mButtonSkip. It also
            // comes before onViewCreated, which reads SECONDS_TO_ANSWER.
            ConfigurationUtil.executeConfiguration(this);
        }
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and removes pending runnables, so neither the answer fade-in nor
        // nextQuestion runs after the fragment is destroyed.
        if (mLoadingViewAnim != null) {
            mLoadingViewAnim.stop();
        }
        if (mFadeInQstAnim != null) mFadeInQstAnim.cancel();
        if (mHandler != null) {
            mHandler.removeCallbacks(mShowQuizRunnable);
            mHandler.removeCallbacks(mFinishRunnable);
        }

        // getTextFirst() is compared with Integer 1 through equals. This picks the same image view
        // that setUpQuiz loaded into, so that Glide can clear that request.
        if(currentQuestion.getTextFirst().equals(1)) {
            topImageView.setVisibility(View.VISIBLE);
            Glide.clear(topImageView);
        } else {
            bottomImageView.setVisibility(View.VISIBLE);
            Glide.clear(bottomImageView);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String topicURL = topic.getIconUrl();
        // The icon is loaded only when a non-empty URL is present; if the load fails, the default
        // topic image is shown.
        if (topicURL != null && topicURL.length() > 0) {
            Glide.with(this)
                    .load(topicURL)
                    .error(R.drawable.img_topic_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mTopicIMV);
        }

        // This is the timeout path. isAnswerCorrect(-1) matches no frame as the chosen one, so
        // only the correct answer is highlighted, in the theme colour, and an EmptyAnswer is
        // recorded.
        mLoadingViewAnim = new CustomAnimationDrawableNew(timerImageManager.getImagesSpecialQuestion(), SECONDS_TO_ANSWER * 1000) {
            @Override
            public void onAnimationFinish() {
                disableBottomButton();
                isAnswerCorrect(-1);
                Animation fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_question);
                mLoadingIcon.startAnimation(fadeOutAnimation);
                mLoadingIcon.setVisibility(View.INVISIBLE);

                mLoadingViewAnim.stop();
            }
        };
        // Plays through once, so onAnimationFinish marks the end of the answer time.
        mLoadingViewAnim.setOneShot(true);
        mLoadingIcon.setBackgroundDrawable(mLoadingViewAnim);

        mAnsTVList.clear();
        // Tags each frame with its position, for example ans_3 gets tag 2, which answerClicked
        // reads back with parseInt.
        for (int i = 0; i < mFrameAns.size(); i++) {
            mFrameAns.get(i).setTag(i);
            mAnsTVList.add((TextView) mFrameAns.get(i).findViewById(R.id.answer));
        }

        setUpQuiz();
    }

    /**
     * Hides everything first and then fills in the text, so that showQuiz can fade the question in
     * and later post the answers.
     */
    private void setUpQuiz() {
        resetQuiz();

        StringBuilder sb = new StringBuilder();
        // With Locale.US, a code "CS101" and a name "Intro" produce "CS101 - Intro". The topic
        // name is used when either the code or the name is null.
        Formatter formatter = new Formatter(sb, Locale.US);

        Timber.i("Topic Name: " + currentQuestion.getTopicName());
        Timber.i("Topic Desc: " + currentQuestion.getTopicDescription());
        if(currentQuestion.getCourseCode() != null && currentQuestion.getCourseName() !=  null)
            mCourseName.setText(formatter.format("%1$s - %2$s",currentQuestion.getCourseCode(),currentQuestion.getCourseName()).toString());
        else
            mCourseName.setText(currentQuestion.getTopicName());

        if(currentQuestion.getCourseTeacher() != null)
            mAuthorName.setText(currentQuestion.getCourseTeacher());
        else
            mAuthorName.setText(currentQuestion.getTopicDescription());

        mQuestionTV.setText(currentQuestion.getQuestion());
        // The regex drops everything from the first "?", so "a.png?v=2" is loaded as "a.png". The
        // getTextFirst() value 1 puts the picture above the question text; any other value puts it
        // below.
        if (currentQuestion.getPictureUrl() != null && !currentQuestion.getPictureUrl().isEmpty()) {
            if(currentQuestion.getTextFirst().equals(1)){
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
            // Without a picture, the question text is stretched to fill its parent.
            mQuestionTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }

        for (int i = 0; i < mAnsTVList.size(); i++) {
            ((AutoResizeTextView)mAnsTVList.get(i)).setOnResizeListener(this);
            // Assumes the question has at least four answers, one for each TextView.
            mAnsTVList.get(i).setText(currentQuestion.getAnswers().get(i).getText()); // Set answer text to all textviews in the list
        }

        // Seeds the minimum with the first answer's current pixel size, so that onTextResize only
        // needs to compare downward.
        smallestAnswerTextSize = mAnsTVList.get(0).getTextSize();
        for (int i = 0; i < mAnsTVList.size(); i++) {
            mAnsTVList.get(i).setText(currentQuestion.getAnswers().get(i).getText()); // Set answer text to all textviews in the list
            ((AutoResizeTextView)mAnsTVList.get(i)).setOnResizeListener(this);
        }

        showQuiz();
    }


    private void resetQuiz() {
        // Keeps the question, the timer and all answers hidden until showQuiz and
        // mShowQuizRunnable reveal them in turn.
        mQuestionTV.setVisibility(View.INVISIBLE);
        mLoadingIcon.setVisibility(View.INVISIBLE);
        for (int i = 0; i < mFrameAns.size(); i++) {
            mFrameAns.get(i).setVisibility(View.INVISIBLE);
        }
    }

    private void showQuiz() {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_question);
        mQuestionTV.setVisibility(View.VISIBLE);
        mQuestionTV.startAnimation(fadeInAnimation);
        // A non-null time to read overrides the configured delay and is used as milliseconds
        // without conversion.
        if (currentQuestion.getTimeToRead() != null)
            DELAY_ANSWER_AFTER_QUESTION = currentQuestion.getTimeToRead();

        mHandler.postDelayed(mShowQuizRunnable, DELAY_ANSWER_AFTER_QUESTION);
    }

    /**
     * Called only when the answers' fade-in finishes, so the countdown starts once the answers are
     * visible.
     */
    private void startTimer() {
        mLoadingIcon.setVisibility(View.VISIBLE);
        mLoadingIcon.startAnimation(mFadeInQstAnim);
        mLoadingViewAnim.start();
    }

    @OnClick({R.id.ans_1, R.id.ans_2, R.id.ans_3, R.id.ans_4})
    synchronized public void answerClicked(View view) {
        if (mLoadingViewAnim != null) {
            mLoadingViewAnim.stop();
        }

        disableBottomButton();
        ButterKnife.apply(mFrameAns, DISABLE);

        stopTimer();
        int index = Integer.parseInt(view.getTag().toString()); // Get tag of the view
        isAnswerCorrect(index);
    }

    synchronized private void stopTimer() {
        mLoadingViewAnim.stop();
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_question);
        mLoadingIcon.startAnimation(fadeOutAnimation);
        mLoadingIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * ansIndex -1 means no answer was chosen.
     */
    synchronized public void isAnswerCorrect(int ansIndex) {
        responseAnswer(currentQuestion.getCorrectAnswerIndex(), ansIndex);
    }

    /**
     * For example, with the correct index 2 and a tap on 0, frame 2 gets the right-answer layer
     * (themed when mTheme is set) and frame 0 gets the wrong style. Tapping 2 gives frame 2 the
     * correct style alone. The correct sound plays only when both indices match.
     */
    synchronized public void responseAnswer(int correctAnsIndex, int ansIndex) {
        for (int i = 0; i < mFrameAns.size(); i++) {
            if (i == correctAnsIndex) {
                if (ansIndex == correctAnsIndex) {
                    mFrameAns.get(i).setBackgroundResource(R.drawable.btn_choice_ans_correct);
                } else {
                    LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.btn_special_choice_right_ans);
                    GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.gradientDrawableSpecialQuestion);
                    if (mTheme != null)
                        gradientDrawable.setColor(Color.parseColor(mTheme.getSpecialQuestionBackgroundColor()));

                    mFrameAns.get(i).setBackgroundDrawable(layerDrawable);
                }
            } else if (i == ansIndex) {
                mFrameAns.get(i).setBackgroundResource(R.drawable.btn_choice_ans_wrong);
            }
        }

        playAnswerSound(correctAnsIndex == ansIndex);

        // A real choice records that Answer object. A timeout records an EmptyAnswer with no text,
        // marked incorrect.
        if (ansIndex != -1) getGameplayActivity().addAnswer(currentQuestion.getAnswers().get(ansIndex));
        else {
            EmptyAnswer emptyAnswer = new EmptyAnswer();
            emptyAnswer.setText(null);
            emptyAnswer.setCorrect(false);
            getGameplayActivity().addAnswer(emptyAnswer);
        }

        mHandler.postDelayed(mFinishRunnable, DELAY_FOR_WRONG_ANSWER);
    }

    /**
     * One animation is shared by all four frames, and its finish listener starts the timer and
     * makes the frames clickable.
     */
    Runnable mShowQuizRunnable = new Runnable() {
        @Override
        public void run() {
            Animation fadeInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_question);
            fadeInAnim.setAnimationListener(new FinishAnimationListener() {
                @Override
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
     * Posted after grading or a skip, and tells the hosting activity to move to the next question.
     */
    Runnable mFinishRunnable = new Runnable() {
        @Override
        public void run() {
            getGameplayActivity().nextQuestion();
        }
    };

    /**
     * The hosting activity must be a GameplayActivity, otherwise this cast throws.
     */
    protected GameplayActivity getGameplayActivity() {
        return (GameplayActivity) getActivity();
    }

    @OnClick(R.id.bt_skip)
    synchronized public void onSkipPressed(View view) {
        if (mLoadingViewAnim != null) {
            mLoadingViewAnim.stop();
        }

        disableBottomButton();

        SkipAnswer skipAnswer = new SkipAnswer();
        skipAnswer.setText(null);
        skipAnswer.setCorrect(false);
        getGameplayActivity().addAnswer(skipAnswer);

        mHandler.postDelayed(mFinishRunnable, DELAY_FOR_WRONG_ANSWER);
    }

    /**
     * Greys out the skip and leave buttons at half opacity and disables the answer frames. It is
     * shared by the timeout, answer and skip paths.
     */
    synchronized private void disableBottomButton() {
        mButtonSkip.setEnabled(false);
        mButtonSkip.setClickable(false);
        mButtonSkip.setAlpha(0.5f);
        mButtonLeave.setEnabled(false);
        mButtonLeave.setClickable(false);
        mButtonLeave.setAlpha(0.5f);

        ButterKnife.apply(mFrameAns, DISABLE);
    }

    @Config(type = String.class, value = "MODULE_GAMEPLAY_ANSWER_TIME")
    public void configureGameplayAnswerTime(Configuration config, String value) {
        // Takes the value in seconds, so "30" gives a 30000 ms countdown in onViewCreated. A
        // non-numeric value throws NumberFormatException.
        SECONDS_TO_ANSWER = Integer.parseInt(value);
    }

    @Config(type = String.class, value = "MODULE_GAMEPLAY_SQ_SKIP")
    public void configureSkippable(Configuration config, String value) {
        // parseBoolean is true only for "true", ignoring case. Any other value, including null,
        // hides the skip button.
        if (Boolean.parseBoolean(value)) {
            mButtonSkip.setVisibility(View.VISIBLE);
        } else {
            mButtonSkip.setVisibility(View.GONE);
        }
    }

    @Config(type = String.class, value = "MODULE_GAMEPLAY_DEFAULT_SHOW_QUESTION_TIME")
    public void configureGameplayQuestionTime(Configuration config, String value) {
        Timber.i("VALUE: " + value);
        // Converts seconds to milliseconds, so "5" gives 5000. A time to read on the question can
        // still override it in showQuiz.
        DELAY_ANSWER_AFTER_QUESTION = Integer.parseInt(value) * 1000;
    }

    private void playAnswerSound(boolean isCorrect) {
        // Chooses an asset path by correctness; the callbacks only log the outcome.
        String soundLocation = isCorrect ? "sound/sound_correct_sound.mp3" : "sound/sound_wrong_answer.mp3";

        soundPreloaderManager.play(soundLocation, new SoundPreloaderManager.PlayCallback() {
            @Override
            public void onFinish(String URL) {
                Timber.i(URL);
            }

            @Override
            public void onError(String URL, Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onTextResize(TextView textView, float oldSize, float newSize) {
        // Uses the same monitor as the synchronized methods. The count test uses == 4, so the
        // forced pass runs once, on the fourth callback, even if more callbacks follow.
        synchronized (this) {
            if (newSize < smallestAnswerTextSize)
                smallestAnswerTextSize = newSize;

            numberOfAnswersResized++;
            Timber.i("Old: %s New: %s Smallest: %s", oldSize, newSize, smallestAnswerTextSize);

            // once all four answers have resized, force the smallest size on every answer
            if (numberOfAnswersResized == 4) {
                for (TextView answerTextView : mAnsTVList) {
                    Timber.i("Resizing...");
                    ((AutoResizeTextView) answerTextView).setTextForce(smallestAnswerTextSize);
                }
            }
        }
    }
}
