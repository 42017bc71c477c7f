/*
 * Shows a scrolling list of the questions and answers from a finished game, with a banner ad and a
 * leave button that acts like Back. onCreate injects dependencies, binds views, and applies the
 * theme and configuration. It then builds a ReviewPageAdapter from the intent lists, the current
 * theme, and the share and social-media fields that the @Config methods set. While the activity
 * exists, a broadcast receiver listens for challenges; one from the same opponent opens a rematch
 * dialog whose answer goes to the server through the authenticated API. Accepting the rematch
 * moves on to GameplayActivity.
 */
package com.elnorel.presentation.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elnorel.data.net.API;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.domain.entity.Answer;
import com.elnorel.domain.entity.ChallengeReply;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Question;
import com.elnorel.domain.entity.Quiz;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.entity.Settings;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.Topic;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.adapter.ReviewPageAdapter;
import com.elnorel.presentation.util.JSONMapUtil;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.RetrofitError;

import rx.Subscriber;

public class ReviewPageActivity extends BaseActivity {

    /**
     * Address handed to the adapter for reporting a question; it is set by
     * retrieveMailToReportQuestion and stays null otherwise.
     */
    public String mailToReportQuestion;
    @Bind(R.id.review_leave)
    public Button leaveButton;
    @Bind(R.id.review_list)
    RecyclerView mReviewQstList;

    @ApplyTheme(type = ApplyTheme.Type.PARENT)
    @Bind(R.id.parent)
    public LinearLayout parent;
    @ApplyTheme
    @Bind(R.id.toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.adView)
    AdView mAdView;
    @Inject
    SettingsRepository settingsRepository;
    @Inject
    @Named("authenticated_api")
    API API;
    /**
     * Injected request object reused for every reply. Its challenge id and accept flag are
     * overwritten each time, so it only ever reflects the latest reply.
     */
    @Inject
    ChallengeReply challengeReply;
    @Inject
    @Named("challenge_intent_filter")
    IntentFilter gameplayUpdateIntentFilter;
    ReviewPageAdapter adapter;
    ArrayList<Question> listQuestions;
    ArrayList<Answer> listAnswers;
    String objectShareURL;
    String objectShareDesc;
    String objectShareImageURL;
    ThemeWrapper themeWrapper;
    Profile currentUser;
    Profile opponent;
    boolean isSocialMediaEnabled;
    boolean isShareFbEnabled;
    /**
     * Registered in onCreate and unregistered in onDestroy, so challenges are caught for the
     * activity's whole life, not just while it is in front.
     */
    private BroadcastReceiver gameplayUpdateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(getString(R.string.challenge_received_intent_action))) {
                Quiz quiz = (Quiz) intent.getSerializableExtra("quiz");
                Profile challenger = (Profile) intent.getSerializableExtra("challenger");

                // Only a challenge from the opponent of the reviewed game is handled; any other
                // falls through to the remaining receivers. abortBroadcast stops a matched
                // challenge from reaching them, which only has an effect on ordered broadcasts.
                if (challenger.getId().equals(opponent.getId())) {
                    challengeReply.setChallengeId(quiz.getChallengeId());
                    displayRematchDialog(challenger.getNickname(), quiz.getTopic().getName(), challenger, quiz);
                    abortBroadcast();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views by id in it.
        // Binding must in turn come before the theme step, so the @ApplyTheme-annotated parent and
        // mToolbar are non-null by then.
        setContentView(R.layout.activity_review);
        getPresentationComponent().inject(this);
        ButterKnife.bind(this);
        // Uses the preloaded background image when BaseActivity's preloader has one, and the
        // theme's default otherwise.
        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this);

        }
        // Configuration runs before the adapter is built, which is the point where the share and
        // social-media fields are read.
        ConfigurationUtil.executeConfiguration(this);


        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.review_questions);

        // Unchecked casts: the caller must put ArrayList instances under these keys, or a
        // ClassCastException is thrown here.
        listQuestions = (ArrayList<Question>) getIntent().getSerializableExtra("questions");
        listAnswers = (ArrayList<Answer>) getIntent().getSerializableExtra("answers");
        opponent = (Profile) getIntent().getSerializableExtra("opponent");
        currentUser = (Profile) getIntent().getSerializableExtra("player");

        // themeWrapper is assigned only in onNext. Errors are swallowed, in which case the adapter
        // gets whatever themeWrapper already holds, which starts as null.
        getCurrentTheme().subscribe(new Subscriber<Theme>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Theme theme) {
                themeWrapper = new ThemeWrapper(theme);
            }
        });

        adapter = new ReviewPageAdapter(this, listQuestions, listAnswers, navigator, themeRepository,
                themeWrapper, objectShareDesc, objectShareURL, objectShareImageURL, isSocialMediaEnabled, isShareFbEnabled, mailToReportQuestion);
        mReviewQstList.setAdapter(adapter);
        // A vertical LinearLayoutManager lays the questions out as a single scrolling column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mReviewQstList.setLayoutManager(linearLayoutManager);

        initializeBannerAds();

        registerReceiver(gameplayUpdateBroadcastReceiver, gameplayUpdateIntentFilter);

    }

    @Override
    protected void onDestroy() {
        // Destroying the AdView lets the ads library release its loading work for this screen
        // before the activity is torn down.
        mAdView.destroy();
        super.onDestroy();
        unregisterReceiver(gameplayUpdateBroadcastReceiver);
    }

    /**
     * The dialog is non-cancelable, so the user has to accept or decline. Either choice sends
     * challengeReply with this dialog's challenge id.
     */
    protected void displayRematchDialog(final String challengerName, String topicTitle, final Profile challenger, final Quiz quiz) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
            .setTitle(getString(R.string.you_got_a_challenge_title))
            .setMessage(getString(R.string.you_got_a_challenge_message, challengerName, topicTitle))
            .setPositiveButton(getString(R.string.you_got_a_challenge_accept), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The id is set again from this dialog's own quiz, so the reply matches this
                    // dialog even if another broadcast changed challengeReply in the meantime.
                    // Accept is sent as 1 and decline as 0.
                    challengeReply.setChallengeId(quiz.getChallengeId());
                    challengeReply.setAccept(1);
                    API.replyChallenge(challengeReply, new retrofit.Callback<Response<Quiz>>() {
                        @Override
                        public void success(Response<Quiz> quizResponse, retrofit.client.Response response) {
                            Toast.makeText(ReviewPageActivity.this, getString(R.string.challenge_accepted), Toast.LENGTH_LONG).show();

                            // After a successful accept, GameplayActivity receives the quiz, its
                            // topic, currentUser as player, the challenger as opponent, and
                            // start_immediately=true.
                            Bundle bundle = new Bundle();
                            Topic topic = quiz.getTopic();
                            bundle.putSerializable("topic", topic);
                            bundle.putSerializable("player", currentUser);
                            bundle.putSerializable("opponent", challenger);
                            bundle.putSerializable("quiz", quiz);
                            bundle.putBoolean("start_immediately", true);
                            navigator.goToActivity(GameplayActivity.class, ReviewPageActivity.this, bundle);

                        }

                        @Override
                        public void failure(RetrofitError error) {
                            error.printStackTrace();
                            // apiErrorMessageManager from BaseActivity turns the Retrofit error
                            // into a message for the user.
                            Toast.makeText(ReviewPageActivity.this, apiErrorMessageManager.resolveErrorMessage(error), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            })
            .setNegativeButton(getString(R.string.you_got_a_challenge_decline), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    challengeReply.setChallengeId(quiz.getChallengeId());
                    challengeReply.setAccept(0);
                    API.replyChallenge(challengeReply, new retrofit.Callback<Response<Quiz>>() {
                        @Override
                        public void success(Response<Quiz> quizResponse, retrofit.client.Response response) {
                            Toast.makeText(ReviewPageActivity.this, getString(R.string.challenge_declined), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            error.printStackTrace();
                            Toast.makeText(ReviewPageActivity.this, apiErrorMessageManager.resolveErrorMessage(error), Toast.LENGTH_LONG).show();
                        }
                    });
                    dialog.dismiss();
                }
            })
            .setCancelable(false)
            .show();
        // getButton returns the buttons only once the dialog has been shown, which is why the
        // colours are set after show().
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.orange));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.orange));
    }


    private void initializeBannerAds() {
        // Banners load only when both flags from BaseActivity are on; otherwise the view is set to
        // GONE so it takes no layout space. The request marks the emulator and one listed device
        // as test devices, so those receive test ads.
        if (IS_ADMOB_ENABLED && IS_BANNER_ENABLED) {
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("BB6479D1A2BDF9C2BA9F72AFF518AC97")
                .build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.review_leave)
    void onLeaveClick() {
        onBackPressed();
    }


    /**
     * Called by the configuration run for the share-link key; the value is stored as given,
     * including null.
     */
    @Config(type = String.class, value = "MODULE_REVIEW_PAGE_QUESTION_SHARE_LINK")
    public void retrieveShareObjectURL(Configuration config, String value) {
        objectShareURL = value;
    }

    @Config(type = String.class, value = "MODULE_SOCIAL_MEDIA_INTEGRATION_SHARE_FB_ICON")
    public void retrieveShareObjectImageURL(Configuration config, String value) {
        objectShareImageURL = value;
    }

    @Config(type = String.class, value = "MAIL_TO_REPORT_QUESTION")
    public void retrieveMailToReportQuestion(Configuration config, String value) {
        mailToReportQuestion = value;
    }
    @Config(type = String.class, value = "MODULE_REVIEW_PAGE_QUESTION_SHARE_TEXT")
    public void retrieveShareObjectDescription(Configuration config, String value) {
        // value is a JSON object of texts keyed by language code, and the entry for the current
        // settings language is kept. For example, {"en":"Try this","fr":"Essaie"} with language fr
        // gives Essaie. A language missing from the map makes the description null, and a null
        // value leaves the previous description untouched.
        Settings settings = settingsRepository.getSettings();
        String language = settings.getLanguage();
        if(value != null){
            Map<String,String> languageMap = JSONMapUtil.toMap(value);
            objectShareDesc = languageMap.get(language);
        }
    }


    @Config(type = String.class, value = "MODULE_SOCIAL_MEDIA_INTEGRATION")
    public void configureSocialMedia(Configuration config, String value) {
        // Boolean.parseBoolean is true only for "true" in any letter case, so null, "1" or "yes"
        // all turn social media off.
        if (!Boolean.parseBoolean(value)) {
            isSocialMediaEnabled = false;
        } else {
            isSocialMediaEnabled = true;
        }
    }

    @Config(type = String.class, value = "MODULE_SOCIAL_MEDIA_INTEGRATION_SHARE_FB")
    public void configureShareFb(Configuration config, String value) {
        // Same rule as configureSocialMedia: only "true", ignoring case, enables Facebook sharing.
        if (!Boolean.parseBoolean(value)) {
            this.isShareFbEnabled = false;
        } else {
            this.isShareFbEnabled = true;
        }
    }

}
