/*
 * Drives a game from its first network call to the result screen. The accepted-challenge broadcast
 * calls prepareQuiz, which fetches the game record and its questions in parallel. Once the
 * questions arrive, their pictures and then their sounds are preloaded before the loading fragment
 * is told to animate the start. Each nextQuestion call advances currentQuestionIndex and swaps in
 * the fitting question fragment, while addAnswer appends to playerAnswers; after the last question
 * the answers are posted and a ResultFragment receives questions, answers and game. Quitting or a
 * crash goes through sendCancelGame, and the playing flag decides whether the music loop runs on
 * resume.
 */
package com.elnorel.presentation.ui.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.elnorel.data.net.API;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.domain.entity.ActiveGame;
import com.elnorel.domain.entity.ActiveGameQuestions;
import com.elnorel.domain.entity.Answer;
import com.elnorel.domain.entity.CancelChallenge;
import com.elnorel.domain.entity.EmptyAnswer;
import com.elnorel.domain.entity.PlayerAnswers;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Question;
import com.elnorel.domain.entity.Quiz;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.entity.SkipAnswer;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.analytics.AbortGameEvent;
import com.elnorel.domain.entity.analytics.OpenBannerEvent;
import com.elnorel.domain.entity.analytics.StartGameEvent;
import com.elnorel.domain.manager.ImagePreloaderManager;
import com.elnorel.domain.manager.SoundPreloaderManager;
import com.elnorel.domain.manager.UnsuccessfulChallengeCounterManager;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.fragment.GameLoadingFragment;
import com.elnorel.presentation.ui.fragment.QuestionFragment;
import com.elnorel.presentation.ui.fragment.QuestionWithSoundsFragment;
import com.elnorel.presentation.ui.fragment.QuitDialog;
import com.elnorel.presentation.ui.fragment.ResultFragment;
import com.elnorel.presentation.ui.fragment.SpecialQuestionFragment;
import com.elnorel.presentation.ui.fragment.SpecialQuestionWithSoundsFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.Callback;
import retrofit.RetrofitError;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Hosts one game. It shows a loading fragment, waits for the challenge to be accepted (or starts
 * directly), plays the questions in order and ends on the result screen. Reject, timeout and quit
 * all finish with result code FINISHED_QUIZ.
 */
public class GameplayActivity extends BaseActivity implements QuitDialog.OnQuitDialogListener {

	@Bind(R.id.super_parent)
	@ApplyTheme(type = ApplyTheme.Type.PARENT)
	public ViewGroup superParentViewGroup;
	@Bind(R.id.auth_frame)
	ViewGroup container;
	/**
	 * Placed into auth_frame by onCreate; prepareQuiz later looks the loading fragment up from
	 * that frame rather than through this field.
	 */
	protected GameLoadingFragment gameLoadingFragment;


	protected ActiveGame activeGame;
	protected ActiveGameQuestions activeGameQuestions;
	/**
	 * Index of the question on screen; -1 means none yet, so the first nextQuestion call lands on
	 * 0 and starts the music. It equals the question count once the result screen is built.
	 */
	protected int currentQuestionIndex = -1;
	/**
	 * Holds answers in the order addAnswer receives them; postAnswers sends them in this same
	 * order and getNumberOfCorrectAnswers counts from this list.
	 */
	protected final List<Answer> playerAnswers = new ArrayList<>();
	protected Profile player;
	protected Profile opponent;
	protected Quiz quiz;

	@Inject
	AdRequest adRequest;

	@Bind(R.id.adView)
	AdView mAdView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gameplay);
		ButterKnife.bind(this);
		getPresentationComponent().inject(this);

		// The opponent must be in the extras, because the challenge receiver reads its nickname on
		// rejection or timeout.
		opponent = (Profile) getIntent().getExtras().getSerializable("opponent");
		gameLoadingFragment = new GameLoadingFragment();
		// The loading fragment gets the whole set of launch extras as its arguments.
		gameLoadingFragment.setArguments(getIntent().getExtras());
		quiz = (Quiz) getIntent().getSerializableExtra("quiz");
		startImmediately = getIntent().getBooleanExtra("start_immediately",false);
		// commitAllowingStateLoss lets the transaction go through even after state was saved;
		// question and result fragments later replace this same container.
		getSupportFragmentManager().beginTransaction().replace(container.getId(), gameLoadingFragment).commitAllowingStateLoss();

		// Cancel the running game before handing the crash to the previous handler
		gameplayExceptionHandler = new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				sendCancelGame();
				playing = false;
				uncaughtExceptionHandler.uncaughtException(thread, ex);
			}
		};
		Thread.setDefaultUncaughtExceptionHandler(gameplayExceptionHandler);

		// Keeps the display on for the whole game, since the flag is set on this activity's
		// window.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Uses an already preloaded background image for the theme when there is one; otherwise
		// the theme is applied without it.
		if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
			QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
		} else {
			QuizzlerThemeUtils.applyThemeTo(this);
		}

		initializeBannerAds();

		// Each emitted theme is passed to preloadBackgroundImage; errors and completion from the
		// stream are ignored.
		getCurrentTheme().subscribe(new Subscriber<Theme>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(Theme theme) {
				preloadBackgroundImage(theme);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * The banner is shown and loaded only when both the AdMob and banner switches are on;
	 * otherwise the view is set to GONE so it takes no space. Opening the ad logs an
	 * OpenBannerEvent.
	 */
	private void initializeBannerAds() {
		if (IS_ADMOB_ENABLED && IS_BANNER_ENABLED) {
			mAdView.setVisibility(View.VISIBLE);
			mAdView.setAdListener(new AdListener() {
				@Override
				public void onAdOpened() {
					super.onAdOpened();
					analyticsManager.log(new OpenBannerEvent());
				}
			});
			mAdView.loadAd(adRequest);
		}
		else {
			mAdView.setVisibility(View.GONE);
		}
	}

	/**
	 * Initialised when the activity object is constructed, before onCreate replaces the default,
	 * so it holds the handler that was in place before this screen. The crash handler forwards to
	 * it, and onDestroy restores it.
	 */
	Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

	private Thread.UncaughtExceptionHandler gameplayExceptionHandler;

	@Inject
	@Named("authenticated_api")
	API API;

	/**
	 * Stores the game record in activeGame on success. A failure retries while errors is below 3,
	 * and errors rises after every failure. So errors values 0, 1 and 2 each retry, and the fourth
	 * failure, at 3, shows a connection toast and calls reattemptConnection.
	 */
	public void loadActiveGame() {
		API.getActiveGame(new Callback<Response<ActiveGame>>() {
			@Override
			public void success(Response<ActiveGame> activeGameResponse, retrofit.client.Response response) {
				activeGame = activeGameResponse.getData();
			}

			@Override
			public void failure(RetrofitError error) {
				if(errors < 3) {
					loadActiveGame();
				} else {
					error.printStackTrace();
					Toast.makeText(GameplayActivity.this, getResources().getString(R.string.error_connection_issues), Toast.LENGTH_LONG).show();
					reattemptConnection();
				}
				errors++;
			}
		});
	}

	/**
	 * On success it stores the questions and collects non-empty picture URLs without their query
	 * part and non-empty sound URLs. It then logs the game start and hands both lists to
	 * startQuiz. A failure only shows the resolved API error message.
	 */
	public void loadActiveGameQuestions() {
		API.getActiveGameQuestions(new Callback<Response<ActiveGameQuestions>>() {
			@Override
			public void success(Response<ActiveGameQuestions> activeGameResponse, retrofit.client.Response response) {
				activeGameQuestions = activeGameResponse.getData();
				List<String> picURLs = new ArrayList<>();
				List<String> soundURLs = new ArrayList<>();
				for (Question question : activeGameResponse.getData().getQuestions()) {
					if (question.getPictureUrl() != null && !question.getPictureUrl().isEmpty()) {
						// strip the query string
						picURLs.add(question.getPictureUrl().replaceAll("\\?.*", ""));
					}
					if (question.getSoundURL() != null && !question.getSoundURL().isEmpty()) {
						soundURLs.add(question.getSoundURL());
					}
				}
				analyticsManager.log(new StartGameEvent());
				startQuiz(picURLs, soundURLs);
			}

			@Override
			public void failure(RetrofitError error) {
				Toast.makeText(GameplayActivity.this, apiErrorMessageManager.resolveErrorMessage(error), Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Clears answers from any earlier run before assets load. With no pictures and no sounds the
	 * start animation runs at once. Otherwise a non-cancelable progress dialog stays up while
	 * pictures load first and sounds second, and the sound preload's onFinish starts the animation
	 * and dismisses the dialog.
	 */
	private void startQuiz(final List<String> pictureURLs, final List<String> soundURLs) {
		playerAnswers.clear();

		if (pictureURLs.size() <= 0 && soundURLs.size() <= 0) {
			gameLoadingFragment.animateStartGame();
		}
		else {
			final ProgressDialog dialog = ProgressDialog.show(this, getString(R.string.preloading_assets), getString(R.string.please_wait), true);
			dialog.setCancelable(false);
			imagePreloaderManager.preload(pictureURLs, new ImagePreloaderManager.Callback() {
				@Override
				public void onFinishAllPreload() {
					soundPreloaderManager.preload(soundURLs, new SoundPreloaderManager.PreloadCallback() {
						@Override
						public void onFinish(String URL) {
							gameLoadingFragment.animateStartGame();
							dialog.dismiss();
						}

						@Override
						public void onError(String URL, Exception exception) {

						}
					});
				}

				@Override
				public void onFinishPreload(String url) {
					Timber.i("Finished loading %s", url);
				}
			});
		}
	}

	/**
	 * Shortcut that always animates the change.
	 */
	protected void loadQuestion(Question question) {
		loadQuestion(question, true);
	}

	/**
	 * Picks the fragment from two tests, a non-empty sound URL and getSpecial. Sound and not
	 * special gives QuestionWithSoundsFragment, sound and special gives
	 * SpecialQuestionWithSoundsFragment, otherwise special gives SpecialQuestionFragment and the
	 * rest QuestionFragment. It is synchronized on the activity like nextQuestion and addAnswer.
	 */
	protected synchronized void loadQuestion(Question question, boolean animate) {
		Fragment questionFragment = null;
		if (question.getSoundURL() != null && !question.getSoundURL().isEmpty() && !question.getSpecial()) {
			questionFragment = new QuestionWithSoundsFragment();
		}
		else if (question.getSoundURL() != null && !question.getSoundURL().isEmpty() && question.getSpecial()) {
			questionFragment = new SpecialQuestionWithSoundsFragment();
		}
		else if (question.getSpecial()) {
			questionFragment = new SpecialQuestionFragment();
		}
		else if (!question.getSpecial()) {
			questionFragment = new QuestionFragment();
		}

		// Arguments start from the launch extras. They add the question, the count of non-special
		// questions after the current index (stored under question_index) and the correct answers
		// so far.
		Bundle bundle = getIntent().getExtras();
		bundle.putSerializable("question", question);
		bundle.putInt("question_index", getRemainingNonSpecialQuestions(currentQuestionIndex));
		bundle.putInt("correct_answers", getNumberOfCorrectAnswers());
		questionFragment.setArguments(bundle);
		loadFragment(questionFragment, animate);
	}

	/**
	 * Counts non-special questions after the given index, up to the end of the list. With five
	 * questions whose last is special and index 1, the sublist holds indexes 2 to 4, two of which
	 * count, so the result is 2. An index of -1 counts the whole list, and the last index gives 0.
	 */
	protected int getRemainingNonSpecialQuestions(int currentQuestionIndex) {
		List<Question> remainingQuestions = activeGameQuestions.getQuestions().subList(currentQuestionIndex + 1, activeGameQuestions.getQuestions().size());
		int remainingQuestionSize = 0;
		for (Question question : remainingQuestions) {
			if (!question.getSpecial()) {
				remainingQuestionSize++;
			}
		}
		return remainingQuestionSize;
	}

	/**
	 * An instance of SpecialQuestionFragment, subclasses included, always slides, even when
	 * animate is false; other fragments fade only when animate is true. The fragment replaces
	 * whatever sits in auth_frame, and an IllegalStateException from the commit is printed and
	 * swallowed.
	 */
	protected void loadFragment(Fragment fragment, boolean animate) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (fragment instanceof SpecialQuestionFragment) {
			fragmentTransaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_pop_up, R.anim.slide_pop_down);
		}
		else if (animate){
			fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
		}
		fragmentTransaction.replace(R.id.auth_frame, fragment);
		try {
			fragmentTransaction.commitAllowingStateLoss();
		}
		catch (IllegalStateException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * playing is true from the first question until the result screen, and the crash handler also
	 * clears it. errors counts failed loadActiveGame calls.
	 */
	boolean playing = false;
	int errors = 0;

	/**
	 * Loops the music track only while a game is in progress; onResume calls it to restart the
	 * loop that onPause stopped.
	 */
	private void playBackgroundMusic() {
		if (playing) {
			soundPreloaderManager.loop("sound/loop.mp3", new SoundPreloaderManager.PlayCallback() {
				@Override
				public void onFinish(String URL) {

				}

				@Override
				public void onError(String URL, Exception exception) {

				}
			});
		}
	}

	@Inject
	SoundPreloaderManager soundPreloaderManager;
	@Inject
	ImagePreloaderManager imagePreloaderManager;
	/**
	 * Created on the thread that builds the activity. nextQuestion posts its retries here, and
	 * onDestroy drops any still pending.
	 */
	Handler handler = new Handler();

	/**
	 * While the questions have not arrived, it retries itself every 3000 ms. Otherwise it moves to
	 * the next index: index 0 sets playing and starts the music, an index inside the list shows
	 * that question without animation, and an index equal to the list size ends the game.
	 */
	public synchronized void nextQuestion() {
		if (activeGameQuestions == null) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					nextQuestion();
				}
			}, 3000);
		}
		else {
			currentQuestionIndex++;
			if (currentQuestionIndex == 0) {
				playing = true;
				playBackgroundMusic();
			}
			if (currentQuestionIndex < activeGameQuestions.getQuestions().size()) {
				loadQuestion(activeGameQuestions.getQuestions().get(currentQuestionIndex), false);
			} else {
				// End of game: stop the music loop, then clear auth_frame.
				soundPreloaderManager.stop("sound/loop.mp3", new SoundPreloaderManager.PlayCallback() {
					@Override
					public void onFinish(String URL) {

					}

					@Override
					public void onError(String URL, Exception exception) {

					}
				});

				try {
					getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.auth_frame)).commitAllowingStateLoss();
				}
				catch (IllegalStateException ex) {
					ex.printStackTrace();
					// If removing the last fragment fails, the method returns before posting
					// answers or showing results.
					return;
				}

				// Answers are posted before the result fragment is built, and playing is cleared
				// so a later resume does not restart the music.
				postAnswers();
				playing = false;
				Fragment resultFragment = new ResultFragment();
				Bundle bundle = getIntent().getExtras();
				bundle.putSerializable("questions", (Serializable) activeGameQuestions.getQuestions());
				bundle.putSerializable("answers", (Serializable) playerAnswers);
				bundle.putSerializable("active_game", activeGame);
				resultFragment.setArguments(bundle);
				loadFragment(resultFragment, false);
			}
		}
	}

	/**
	 * Destroys the ad, stops every sound, clears preloaded images and drops pending nextQuestion
	 * retries. The previous crash handler is put back only if this screen's handler is still the
	 * default, so a handler installed later is left alone.
	 */
	@Override
	protected void onDestroy() {
		mAdView.destroy();
		super.onDestroy();
		soundPreloaderManager.stopAll();
		imagePreloaderManager.clear();
		handler.removeCallbacksAndMessages(null);
		if (Thread.getDefaultUncaughtExceptionHandler() == gameplayExceptionHandler) {
			Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
		}
	}

	/**
	 * Logs each answer as JSON, then appends it. It shares the activity lock with nextQuestion and
	 * loadQuestion, so the answer list and the index change under one lock.
	 */
	public synchronized void addAnswer(Answer answer) {
		Timber.i(new Gson().toJson(answer));
		playerAnswers.add(answer);
	}

	/**
	 * Counts answers whose getCorrect is true, in a single pass over playerAnswers.
	 */
	public int getNumberOfCorrectAnswers() {
		int correctAnswers = 0;
		for (Answer answer : playerAnswers) {
			correctAnswers += answer.getCorrect() ? 1 : 0;
		}
		return correctAnswers;
	}

	/**
	 * Ignores every challenge update when the game was started immediately. Rejection and timeout
	 * both record the outcome and the opponent's nickname before finishing with FINISHED_QUIZ;
	 * acceptance starts loading the quiz. Rejection and acceptance call abortBroadcast, which
	 * keeps an ordered broadcast from reaching lower-priority receivers; timeout does not.
	 */
	private BroadcastReceiver challengeUpdateBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!startImmediately) {
				if (intent.getAction().equals(getString(R.string.challenge_rejected_intent_action))) {
					unsuccessfulChallengeCounterManager.userRejected();
					unsuccessfulChallengeCounterManager.setOpponentName(opponent.getNickname());
					abortBroadcast();
					GameplayActivity.this.setResult(FINISHED_QUIZ);
					finish();
				}
				else if (intent.getAction().equals(getString(R.string.challenge_accepted_intent_action))) {
					prepareQuiz();
					abortBroadcast();
				}
				else if (intent.getAction().equals(getString(R.string.challenge_timeout_intent_action))) {
					unsuccessfulChallengeCounterManager.userTimeout();
					unsuccessfulChallengeCounterManager.setOpponentName(opponent.getNickname());
					GameplayActivity.this.setResult(FINISHED_QUIZ);
					finish();
				}
			}
		}
	};

	/**
	 * Registering here and unregistering in onPause keeps the receiver active only while the
	 * screen is in front. The music loop resumes if a game is running.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(challengeUpdateBroadcastReceiver, challengeIntentFilter);
		playBackgroundMusic();
	}

	/**
	 * Stops all sounds, the loop included, so nothing plays while the screen is paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(challengeUpdateBroadcastReceiver);
		soundPreloaderManager.stopAll();
	}

	@Inject
	@Named("challenge_intent_filter")
	IntentFilter challengeIntentFilter;

	/**
	 * Not cancelable, so OK is the only way out. It always ends with result FINISHED_QUIZ.
	 */
	protected void displayChallengeDeclined(String challengee) {
		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.challenge_declined_title))
				.setMessage(getString(R.string.challenge_declined_message, challengee))
				.setNegativeButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						setResult(FINISHED_QUIZ);
						finish();
					}
				})
				.setCancelable(false)
				.show()
				.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.orange));
	}


	@Inject
	UnsuccessfulChallengeCounterManager unsuccessfulChallengeCounterManager;

	/**
	 * Read by the receiver: when true, challenge broadcasts are ignored.
	 */
	boolean startImmediately;

	/**
	 * Requires the fragment in auth_frame to be a GameLoadingFragment, since it is cast without a
	 * check. It tells that fragment about the acceptance, then starts both downloads at once; they
	 * can finish in either order.
	 */
	public void prepareQuiz() {
		GameLoadingFragment gameLoadingFragment = (GameLoadingFragment) getSupportFragmentManager().findFragmentById(R.id.auth_frame);
		gameLoadingFragment.onChallengeeAccept();
		loadActiveGame();
		loadActiveGameQuestions();
	}

	@Inject
	CancelChallenge cancelChallenge;

	/**
	 * Builds the payload in the order of playerAnswers: EmptyAnswer and SkipAnswer become null
	 * entries and every other answer becomes its text. For example, skipped, right, wrong gives
	 * null, text, text. A failure to read the game id is printed and the request is still sent,
	 * and only request failures are reported, as a toast.
	 */
	protected void postAnswers() {
		PlayerAnswers playerAnswers = new PlayerAnswers();
		try {
			playerAnswers.setGameId(activeGame.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (Answer answer : this.playerAnswers) {
			if (answer instanceof EmptyAnswer || answer instanceof SkipAnswer) {
				playerAnswers.getAnswers().add(null);
			} else {
				playerAnswers.getAnswers().add(answer.getText());
			}
		}

		API.answer(playerAnswers, new Callback<Object>() {
			@Override
			public void success(Object o, retrofit.client.Response response) {
			}

			@Override
			public void failure(RetrofitError error) {
				error.printStackTrace();
				Toast.makeText(GameplayActivity.this, apiErrorMessageManager.resolveErrorMessage(error), Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Back never leaves directly; it opens the quit dialog instead.
	 */
	@Override
	public void onBackPressed() {
		displayBackConfirmation();
	}

	/**
	 * Takes one of two paths. With a game whose status is active, local answers are cleared and
	 * one null per question is sent as the game's answers, logging AbortGameEvent on success; with
	 * no question list the answer list goes out empty. Otherwise the pending challenge is
	 * cancelled by the quiz's challenge id. Failures on either path are only printed.
	 */
	private void sendCancelGame() {
		if(activeGame != null && activeGame.getStatus().equals(ActiveGame.Status.STATUS_ACTIVE)) {
			playerAnswers.clear();
			PlayerAnswers abortedGameAnswers = new PlayerAnswers();
			try {
				abortedGameAnswers.setGameId(activeGame.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (activeGameQuestions != null) {
				for (Question question : activeGameQuestions.getQuestions()) {
					abortedGameAnswers.getAnswers().add(null);
				}
			}
			API.answer(abortedGameAnswers, new Callback<Object>() {
				@Override
				public void success(Object o, retrofit.client.Response response) {
					analyticsManager.log(new AbortGameEvent());
				}

				@Override
				public void failure(RetrofitError error) {
					error.printStackTrace();
				}
			});
		} else {
			cancelChallenge.setChallengeId(this.quiz.getChallengeId());
			API.cancelChallenge(cancelChallenge, new Callback<Object>() {
				@Override
				public void success(Object o, retrofit.client.Response response) {
				}

				@Override
				public void failure(RetrofitError error) {
					error.printStackTrace();
				}
			});
		}
	}

	/**
	 * The dialog reports back through onQuitPositive, because this activity is its listener.
	 */
	protected void displayBackConfirmation() {
		QuitDialog quitDialog = new QuitDialog();
		quitDialog.setOnQuitDialogListener(this);
		quitDialog.show(getSupportFragmentManager(), quitDialog.getClass().getName());
	}

	/**
	 * A confirmed quit cancels the game or challenge on the server, then finishes with
	 * FINISHED_QUIZ.
	 */
	@Override
	public void onQuitPositive() {
		sendCancelGame();
		setResult(FINISHED_QUIZ);
		finish();
	}
}
