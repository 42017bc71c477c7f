/*
 * Shows the dashboard: a grid of topics that the host activity's search view can filter and a
 * swipe can refresh, plus an optional achievement card with the user's name, level, icon and
 * progress. On attach it injects dependencies, reads the theme and sends the chosen language to
 * the server. View creation binds widgets, applies configuration and theme, and fills the grid
 * from the preferences cache. loadTopics chains four requests, stores the results in that cache,
 * and rebuilds the shared topics list from it; shared preferences supply earlier achievement
 * values when achievement requests fail.
 */
package com.elnorel.presentation.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnorel.data.net.API;
import com.elnorel.data.repository.PreferencesTopicRepository;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.data.widget.AchievementBackgroundLayout;
import com.elnorel.data.widget.AchievementNameTextView;
import com.elnorel.data.widget.AchievementTitleTextView;
import com.elnorel.data.widget.CustomProgressBar;
import com.elnorel.domain.entity.Achievement;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.InformationTopic;
import com.elnorel.domain.entity.LocalePayload;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.RegistrationResponse;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.entity.SpecialTopic;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.Topic;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.domain.repository.ThemeRepository;
import com.elnorel.domain.repository.TopicRepository;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.MainGameActivity;
import com.elnorel.presentation.ui.adapter.TopicAdapter;
import com.elnorel.presentation.ui.animation.ProgressBarAnimation;
import com.elnorel.presentation.util.GlideCacheUrlUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.Callback;
import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class DashboardFragment extends BaseFragment {

    /**
     * Every server request in this class goes through this client with Retrofit callbacks. A
     * handler can run after the fragment is detached, which is why most handlers check isAdded
     * before touching resources or preferences.
     */
    @Inject
    @Named("authenticated_api")
    API API;

    @Inject
    Observable<Profile> profileObservable;

    @Inject
    ThemeRepository themeRepository;

    @Inject
    SettingsRepository settingsRepository;

    @Inject
    TopicRepository topicRepository;

    /**
     * Holds the four cached topic lists. getTopicsFromCache always builds the displayed list from
     * here, and the request chain writes fresh data here before any rebuild.
     */
    @Inject
    PreferencesTopicRepository preferencesTopicRepository;

    @Bind(R.id.topics_recycler_view)
    RecyclerView topicsRecyclerView;

    @Bind(R.id.topics_refresh_layout)
    SwipeRefreshLayout topicsRefreshLayout;

    @Bind(R.id.container)
    CoordinatorLayout containerLayout;

    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;

    // Data sources
    List<Topic> topics;
    /**
     * These lists hold the last server results. They are never shown directly; they are used to
     * fill the cache and to check whether topics already contains everything fetched.
     */
    List<Topic> gameTopics;
    List<InformationTopic> infoTopics;

    List<SpecialTopic> specialTopics;
    List<InformationTopic> specialInfoTopics;

    /**
     * Created in initializeTopics and null before that. getTopicsFromCache and updateSearch both
     * check for null.
     */
    TopicAdapter topicAdapter;

    @ApplyTheme
    @Bind(R.id.progressAchieve)
    public CustomProgressBar progressAchievement;

    @ApplyTheme
    @Bind(R.id.txtAchieveName)
    public AchievementNameTextView txtNameAchievement;

    @ApplyTheme
    @Bind(R.id.txtAchieveTitle)
    public AchievementTitleTextView txtTitleAchievement;

    @ApplyTheme
    @Bind(R.id.txtAchieveLevel)
    public AchievementNameTextView txtLevelAchievement;

    @Bind(R.id.cardAchieve)
    CardView cardAchievement;

    @ApplyTheme
    @Bind(R.id.containerAchieve)
    public AchievementBackgroundLayout containerAchievement;

    @Bind(R.id.imgViewAchieve)
    ImageView imageIconAchievement;

    @Bind(R.id.parent)
    public ViewGroup parent;

    /**
     * Stays false unless enableAchievements receives a value that parses as true. loadTopics reads
     * it to decide whether to show the card and request achievements.
     */
    boolean isAchievementsEnabled;

    /**
     * Metric names matched against Achievement.getMetrics. initAchievementArea ignores case for
     * both; calculatePercentageLevel compares QPoints exactly.
     */
    private final String METRICS_QSTARS = "QStars";
    private final String METRICS_QPOINTS = "QPoints";

    /**
     * Milliseconds, passed to Animation.setDuration for every progress bar animation.
     */
    private final int PROGRESS_ANIMATION_DURATION = 750;

    /**
     * Set asynchronously by updateTheme. initializeTopics hands it to the adapter, so the adapter
     * receives null if the theme has not been emitted by then.
     */
    ThemeWrapper themeWrapper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first, because updateTheme and the locale request below use the
        // injected repositories and API.
        getPresentationComponent().inject(this);
        updateTheme();

        LocalePayload localePayload = new LocalePayload();
        localePayload.setLocale(settingsRepository.getSettings().getLanguage());

        // The server's answer is ignored on success; a failure is only printed, and the fragment
        // carries on regardless.
        API.patchLocale(localePayload, new Callback<RegistrationResponse<Profile>>() {
            @Override
            public void success(RegistrationResponse<Profile> profileRegistrationResponse, retrofit.client.Response response) {

            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
            }
        });

    }

    /**
     * Does nothing until the adapter exists and topics holds at least one entry. After animating
     * to the filtered list it scrolls to the top so the first match is visible.
     */
    private void updateSearch(String value) {

        //Load search results
        if (topicAdapter != null && topics != null && !topics.isEmpty()) {
            List<Topic> filteredSearches = filter(topics, value);
            topicAdapter.animateTo(filteredSearches);
            topicsRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Matches case-insensitively against the name and description joined by a space. For example,
     * query "HIS" becomes "his", and a topic "History" with description "Dates" gives "history
     * dates", which contains it. The method also toggles swipe-to-refresh, so a refresh cannot
     * replace the list while a filter is active.
     */
    private List filter(List<Topic> topics, String query) {
        query = query.toLowerCase();

        final List<Topic> filteredTopics = new ArrayList<>();

        if (topics != null && topics.size() > 0) {
            for (Topic topic : topics) {

                String searchCheck = topic.getName() + " " + topic.getDescription();

                if (!searchCheck.isEmpty()) {
                    searchCheck = searchCheck.toLowerCase();

                    if (searchCheck.contains(query.toLowerCase())) {
                        filteredTopics.add(topic);
                    }
                }

            }
        }

        // Any query of one or more characters disables refresh; an empty query re-enables it.
        if (query.length() >= 1) {
            topicsRefreshLayout.setEnabled(false);
        } else {
            topicsRefreshLayout.setEnabled(true);
            //an empty query shows every topic
            return topics;
        }

        return filteredTopics;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves attaching the view to the fragment machinery.
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, view);

        // This runs before onViewCreated calls loadTopics, which reads isAchievementsEnabled.
        ConfigurationUtil.executeConfiguration(this);

        // A preloaded background image is preferred when the BaseFragment manager has one;
        // otherwise the theme is applied without it.
        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this);
        }

        // A swipe reruns the full request chain. Each path of the first request turns the spinner
        // off again.
        topicsRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTopics();
            }
        });

        // Must follow ButterKnife.bind, because it configures topicsRecyclerView. The grid shows
        // cached topics at once, before any network answer arrives.
        initializeTopics();

        return view;
    }

    /**
     * Sends two independent requests, for achievements and for the profile, whose answers can
     * arrive in either order. Each fills a different part of the card.
     */
    private void initAchievementArea() {

        API.getAchievementAccomplished(new Callback<Response<List<Achievement>>>() {
            @Override
            public void success(Response<List<Achievement>> listResponse, retrofit.client.Response response) {
                Achievement achievement = null;
                //retrieve the current achievement to be displayed; the last matching entry wins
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
                    // A level of "3" shows as "LEVEL 3".
                    txtLevelAchievement.setText("LEVEL " + achievement.getLevel());
                    txtTitleAchievement.setText(achievement.getDescription());

                    GlideCacheUrlUtil glideCacheUrlUtil = new GlideCacheUrlUtil(achievement.getIconURL());

                    if (getActivity() != null) {
                        Glide.with(getActivity())
                                .load(glideCacheUrlUtil)
                                .thumbnail(0.1f)
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .centerCrop()
                                .into(imageIconAchievement);
                    }

                    // The progress request starts only when a current achievement was found.
                    // Otherwise the bar keeps whatever it showed before.
                    calculatePercentageLevel();
                    // getString and the preferences need an attached fragment, so the cache writes
                    // stop here once the fragment is detached.
                    if (!isAdded()) return;
                    // These three values are what the failure branch below restores when the next
                    // request fails.
                    sharedPreferences.edit().putString(getString(R.string.tag_previous_achievement_title), achievement.getDescription()).apply();
                    sharedPreferences.edit().putString(getString(R.string.tag_previous_achievement_level), achievement.getLevel()).apply();
                    sharedPreferences.edit().putString(getString(R.string.tag_previous_achievement_icon), achievement.getIconURL()).apply();
                }

            }

            @Override
            public void failure(RetrofitError error) {

                // Falls back to the last stored achievement. Nothing changes when no title was
                // ever saved. The bar is reset to 0 and animated to the saved percentage, which
                // the int cast truncates, for example 66.7 to 66.
                if (!isAdded()) return;
                String previousAchievementTitle = sharedPreferences.getString(getString(R.string.tag_previous_achievement_title), null);

                //load previous content
                if (previousAchievementTitle != null) {
                    progressAchievement.setProgress(0);

                    txtTitleAchievement.setText(sharedPreferences.getString(getString(R.string.tag_previous_achievement_title), null));
                    txtLevelAchievement.setText("LEVEL " + sharedPreferences.getString(getString(R.string.tag_previous_achievement_level), null));
                    Glide.with(getActivity())
                            .load(sharedPreferences.getString(getString(R.string.tag_previous_achievement_icon), null))
                            .centerCrop()
                            .into(imageIconAchievement);

                    ProgressBarAnimation anim =
                            new ProgressBarAnimation(progressAchievement, 0f,
                                    (int) sharedPreferences.getFloat(getString(R.string.tag_previous_achievement_percentage), 0f));
                    anim.setDuration(PROGRESS_ANIMATION_DURATION);
                    progressAchievement.startAnimation(anim);
                }

                error.printStackTrace();
            }
        });

        //add text to achievenment card
        API.getCurrentProfile(new Callback<Response<Profile>>() {
            @Override
            public void success(Response<Profile> profileResponse, retrofit.client.Response response) {
                Timber.i("First Name: " + profileResponse.getData().getFirstName());
                Timber.i("Username: " + profileResponse.getData().getUsername());
                Timber.i("Nickname: " + profileResponse.getData().getNickname());

                // Display name priority: first and last name when the first name is non-empty,
                // else the nickname, else the username. If all are empty, the previous text stays.
                if (profileResponse.getData().getFirstName() != null &&
                        !profileResponse.getData().getFirstName().equals("")) {
                    txtNameAchievement.setText(profileResponse.getData().getFirstName() + " " + profileResponse.getData().getLastName());
                } else if (profileResponse.getData().getNickname() != null &&
                        !profileResponse.getData().getNickname().equals("")) {
                    txtNameAchievement.setText(profileResponse.getData().getNickname());
                } else if (profileResponse.getData().getUsername() != null &&
                        !profileResponse.getData().getUsername().equals("")) {
                    txtNameAchievement.setText(profileResponse.getData().getUsername());
                }

            }

            @Override
            public void failure(RetrofitError error) {

            }
        });

    }

    /**
     * Animates the achievement progress bar to the share of points reached towards the next QPoints level.
     */
    private void calculatePercentageLevel() {
        // Only entries whose metric equals QPoints exactly count, and the last one wins. Progress
        // is current / (current + difference) * 100. For example, current "30" and difference "70"
        // give 30 / 100 * 100 = 30. Non-numeric strings make Integer.parseInt throw inside the
        // callback.
        API.getAchievementNext(new Callback<Response<List<Achievement>>>() {
            @Override
            public void success(Response<List<Achievement>> listResponse, retrofit.client.Response response) {
                float percentage = 0.0f;
                Achievement achievement = null;

                for (int x = 0; x < listResponse.getData().size(); x++) {
                    Achievement achieve = listResponse.getData().get(x);

                    if (achieve != null && achieve.getMetrics().equals(METRICS_QPOINTS)) {
                        achievement = achieve;
                    }
                }

                if (achievement != null) {

                    int current = Integer.parseInt(achievement.getCurrent());
                    int difference = Integer.parseInt(achievement.getDifference());
                    // total is a float so the division below is done in floating point. With int
                    // operands, 30 / 100 would give 0.
                    float total = (current + difference);

                    percentage = (current / total) * 100.0f;

                } else {
                    // With no QPoints entry the bar is drawn full.
                    percentage = 100f; //this is the max percentage for this level
                }

                ProgressBarAnimation anim = new ProgressBarAnimation(progressAchievement, 0f, (int) percentage);
                anim.setDuration(PROGRESS_ANIMATION_DURATION);
                progressAchievement.startAnimation(anim);

                // The animation above has already started. Only the cached percentage, later read
                // by both failure paths, needs the fragment attached.
                if (!isAdded()) return;

                sharedPreferences.edit().putFloat(getString(R.string.tag_previous_achievement_percentage), percentage).apply();
            }

            // Animates to the last saved percentage, or to 0 if none was ever stored.
            @Override
            public void failure(RetrofitError error) {
                //load the achievement that we got earlier
                ProgressBarAnimation anim = new ProgressBarAnimation(progressAchievement, 0f,
                        (int) sharedPreferences.getFloat(getString(R.string.tag_previous_achievement_percentage), 0f));
                anim.setDuration(PROGRESS_ANIMATION_DURATION);
                progressAchievement.startAnimation(anim);
            }
        });
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any case. "TRUE" enables the card, while
     * "yes", "1" or null leave it disabled.
     */
    @Config(type= String.class, value = "MODULE_ACHIEVEMENTS")
    public void enableAchievements(Configuration configuration, String value) {
        Boolean isEnabled = Boolean.parseBoolean(value);
        if (!isEnabled) {
            isAchievementsEnabled = false;
        } else {
            isAchievementsEnabled = true;
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //On MainGameActivity, enable the SearchView and listen to its queries here.
        Activity activity = getActivity();
        // Only a MainGameActivity host gets search. This fragment registers itself as that search
        // view's query listener, which feeds onQueryTextChange and onQueryTextSubmit below.
        if (activity instanceof MainGameActivity) {

            MainGameActivity mainGameActivity = (MainGameActivity) activity;

            mainGameActivity.setSearchViewsEnabled(true);

            mainGameActivity.getSearchView().setOnQueryTextListener(this);
        }

        // load & render data
        loadTopics();
    }

    //This triggers when we start to type for the row list filtering
    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing and submitting both go through updateSearch; the return value comes from
        // BaseFragment.
        updateSearch(newText.toString());
        return super.onQueryTextChange(newText);
    }

    //This triggers when you hit and keyboard and search
    @Override
    public boolean onQueryTextSubmit(String query) {
        updateSearch(query.toString());
        return super.onQueryTextSubmit(query);
    }

    /**
     * first() takes a single theme. An error leaves themeWrapper as it was, and no message is
     * logged.
     */
    void updateTheme() {
        themeRepository.getTheme().first().subscribe(new Subscriber<Theme>() {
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
    }

    /**
     * Creates fresh list instances and fills them from the cache. The adapter does not exist yet
     * during that fill, so getTopicsFromCache skips its notify, and the update is sent explicitly
     * at the end.
     */
    private void initializeTopics() {
        topics = new ArrayList<>();
        gameTopics = new ArrayList<>();
        infoTopics = new ArrayList<>();

        specialTopics = new ArrayList<>();
        specialInfoTopics = new ArrayList<>();

        getTopicsFromCache();

        topicAdapter = new TopicAdapter(getActivity(), topics, themeWrapper, navigator);

        // The column count comes from the same resource that getTopicsFromCache uses for fillers,
        // so fillers line up with the real grid width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.topic_column_size));
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        topicsRecyclerView.setLayoutManager(gridLayoutManager);

        topicsRecyclerView.setAdapter(topicAdapter);
        topicAdapter.notifyDataUpdated(topics);
    }

    /**
     * Order is information topics, game topics, fillers, special information topics, then special
     * topics. With 3 columns and 7 regular topics, 2 fillers make 9, so special topics begin on a
     * new row.
     */
    private void getTopicsFromCache() {
        // getResources needs an attached fragment, and callers include network callbacks that may
        // arrive after detaching.
        if (!isAdded()) return;
        topics.clear();
        topics.addAll(preferencesTopicRepository.getInformationTopics());
        topics.addAll(preferencesTopicRepository.getGameTopics());

        int colsToInsert = determineFillerTopicsToInsert(topics.size(), getResources().getInteger(R.integer.topic_column_size)); //fillers complete the last row before the special topics
        for (int x = 0; x < colsToInsert; x++) {
            topics.add(new TopicAdapter.FillerTopic());
        }

        topics.addAll(preferencesTopicRepository.getSpecialInformationTopics());
        topics.addAll(preferencesTopicRepository.getSpecialTopics());

        if(topicAdapter != null) {
            topicAdapter.notifyDataUpdated(topics);
        }
    }

    private void loadTopics() {

        if (!isAdded()) {
            return;
        }

        // Shows the card and starts the achievement requests. When disabled, only the list's
        // padding is cleared, presumably so the list no longer leaves room for the card.
        if(isAchievementsEnabled) {
            cardAchievement.setVisibility(View.VISIBLE);
            if(isAdded()) {
                initAchievementArea();
            }
        } else {
            topicsRecyclerView.setPadding(0, 0, 0, 0);
        }

        // The theme name stays "" if getting it fails. toBlocking().first() waits on the calling
        // thread until the first theme is emitted.
        String theme = "";

        try {
            theme = getCurrentTheme().toBlocking().first().getName();
        } catch (Exception e) {
        }

        // First step of the chain: game topics, then information topics, then special topics, then
        // special information topics. The refresh spinner is stopped only by this step's two
        // outcomes.
        API.getTopics(
                settingsRepository.getSettings().getLanguage(),
                0,
                theme, new Callback<Response<List<Topic>>>() {
                    @Override
                    public void success(Response<List<Topic>> topicListResponse, retrofit.client.Response response) {
                        loadInformationTopics(topicListResponse);
                        topicsRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (isAdded()) {
                            getTopicsFromCache();
                            topicsRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Receives the game topic response and fetches information topics. Both lists go into the
     * cache only when this request also succeeds; a failure redraws from the existing cache
     * instead.
     */
    private void loadInformationTopics(final Response<List<Topic>> gameTopicListResponse) {
        if (!isAdded()) return;

        String theme = "";

        try {
            theme = getCurrentTheme().toBlocking().first().getName();
        } catch (Exception e) {
        }

        API.getInformationGameTopics(settingsRepository.getSettings().getLanguage(),
                theme,
                new Callback<Response<List<InformationTopic>>>() {
                    @Override
                    public void success(Response<List<InformationTopic>> informationTopicListResponse, retrofit.client.Response response) {
                        // Clearing before addAll keeps repeated refreshes from accumulating
                        // duplicates.
                        infoTopics.clear();
                        infoTopics.addAll(informationTopicListResponse.getData());

                        gameTopics.clear();
                        gameTopics.addAll(gameTopicListResponse.getData());

                        preferencesTopicRepository.setInformationTopics(infoTopics);
                        preferencesTopicRepository.setGameTopics(gameTopics);

                        // The chain only continues once information topics arrive.
                        loadSpecialTopics();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();
                        getTopicsFromCache();
                    }
                });

    }

    /**
     * Final step of the chain: stores both special lists, then decides whether the shown list must
     * be rebuilt.
     */
    private void loadInformationSpecialTopics(final Response<List<SpecialTopic>> specialTopicListResponse) {
        if (!isAdded()) return;

        String theme = "";

        try {
            if (isAdded()) {
                theme = getCurrentTheme().toBlocking().first().getName();
            }
        } catch (Exception e) {
        }

        API.getInformationSpecialTopics(settingsRepository.getSettings().getLanguage(),
                theme,
                new Callback<Response<List<InformationTopic>>>() {
                    @Override
                    public void success(Response<List<InformationTopic>> specialInformationTopicListResponse, retrofit.client.Response response) {
                        specialInfoTopics.clear();
                        specialInfoTopics.addAll(specialInformationTopicListResponse.getData());

                        specialTopics.clear();
                        specialTopics.addAll(specialTopicListResponse.getData());

                        preferencesTopicRepository.setSpecialInformationTopics(specialInfoTopics);
                        preferencesTopicRepository.setSpecialTopics(specialTopics);

                        //rebuild the list from the cache when it lacks any of the fetched topics
                        if (!topics.containsAll(gameTopics) || !topics.containsAll(infoTopics) || !topics.containsAll(specialTopics) || !topics.containsAll(specialInfoTopics)) {
                            getTopicsFromCache();
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();
                        getTopicsFromCache();
                    }
                });

    }

    /**
     * Third step. Its success hands the response on, and a failure redraws from the cache with
     * whatever earlier steps stored.
     */
    private void loadSpecialTopics() {
        if (!isAdded()) return;

        String theme = "";
        try {
            theme = getCurrentTheme().toBlocking().first().getName();
        } catch (Exception e) {
        }

        API.getSpecialTopics(settingsRepository.getSettings().getLanguage(),
                0,
                theme,
                new Callback<Response<List<SpecialTopic>>>() {
                    @Override
                    public void success(Response<List<SpecialTopic>> specialTopicListResponse, retrofit.client.Response response) {
                        loadInformationSpecialTopics(specialTopicListResponse);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();
                        getTopicsFromCache();
                    }
                });
    }

    //numberOfColumns is checked before dividing, so there is never a division by zero
    private int determineFillerTopicsToInsert(int numberOfTopics, int numberOfColumns) {
        int spacesToFill = 0; //for when this would causes a divide by zero

        if (numberOfColumns != 0 && numberOfColumns >= 0 && numberOfTopics >= 0) {

            // For example, 10 topics in 4 columns leave remainder 2, so 4 − 2 = 2 fillers are
            // needed. 8 topics fill evenly and need 0. Negative inputs also give 0.
            int remainder = numberOfTopics % numberOfColumns;

            if (remainder != 0) { //this is the case where we aren't filling the column evenly. Fill the empty spaces
                spacesToFill = numberOfColumns - remainder;
            }

        }

        return spacesToFill;
    }

}
