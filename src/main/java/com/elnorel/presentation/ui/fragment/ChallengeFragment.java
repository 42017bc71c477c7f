/*
 * Shows the player's friends for one topic, lets the list be filtered and searched, and sends a
 * challenge either to the selected friend or to a randomly chosen virtual player. Setup follows
 * the fragment lifecycle: onAttach injects dependencies and applies configuration, onCreate reads
 * the topic from the arguments and prepares the invite dialog, onCreateView binds views and builds
 * the list and spinner, and onViewCreated attaches the list and starts the first load.
 * friendsOriginal holds the last server result and friends holds what the adapter shows; typed
 * text filters friends locally from friendsOriginal, while cleared or submitted text reloads from
 * the server. A busy opponent leads to BusyDialog, whose positive button falls back to a random
 * virtual player.
 */
package com.elnorel.presentation.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnorel.data.net.API;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.data.widget.ChallengeButton;
import com.elnorel.data.widget.TopicSpinner;
import com.elnorel.domain.entity.Challenge;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Quiz;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.entity.SpecialTopic;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.Topic;
import com.elnorel.domain.entity.constants.Filter;
import com.elnorel.domain.entity.constants.TopicType;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.BaseActivity;
import com.elnorel.presentation.ui.activity.GameplayActivity;
import com.elnorel.presentation.ui.activity.MainGameActivity;
import com.elnorel.presentation.ui.adapter.FriendsListAdapter;
import com.elnorel.presentation.ui.adapter.TopicSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.Callback;
import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Implements four listener interfaces so the list adapter, the base activity and the busy dialog
 * can call back into it; a selection only enables the start button, while the dialog paths end in
 * onChallenge or onQuickPlay.
 */
public class ChallengeFragment extends BaseFragment implements FriendsListAdapter.OnFriendSelectionChangeListener,
        BaseActivity.OnChallengeFailureListener, FriendsListAdapter.OnProfileDialogStartGame, BusyDialog.OnBusyDialogListener {

    @Inject
    @Named("access_token")
    String accessToken;
    @Inject
    @Named("authenticated_api")
    API API;
    @Inject @Named("app_google_play_url")
    String appLinkUrl;
    @Inject @Named("friends_list_filters")
    String[] friendsListFilters;

    /**
     * One injected Challenge object serves every request; onChallenge and onQuickPlay overwrite
     * its opponent id, topic id and topic type before each send.
     */
    @Inject Challenge challenge;
    @Inject
    GenderImagePreloaderManager genderImagePreloaderManager;
    @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.friends_list_recycler_view) RecyclerView friendsListRecyclerView;
    RecyclerView.Adapter recyclerAdapter;
    @ApplyTheme @Bind(R.id.select_friend_text_view) public TextView selectFriendsToPlay;
    @ApplyTheme @Bind(R.id.filter_spinner) public TopicSpinner filterSpinner;
    @ApplyTheme @Bind(R.id.invite_friends_button) public ChallengeButton inviteFriendsButton;
    @ApplyTheme @Bind(R.id.random_player_button) public ChallengeButton randomPlayerButton;
    @ApplyTheme @Bind(R.id.init_game_submit) public ChallengeButton startButton;
    /**
     * friendsOriginal keeps the whole last server result for local search; friends is the list
     * given to the adapter and is replaced in onCreateView by a merging list.
     */
    List<Profile> friendsOriginal;
    List<Profile> friends;
    Topic topic;
    TopicType topicType;
    /**
     * Current spinner filter, reused by pull-to-refresh, by clearing the search text and by
     * submitted queries.
     */
    Filter filter = Filter.ALL;
    List<String> spinnerItems;
    TopicSpinnerAdapter mAdapter;
    boolean isSocialMediaEnabled;
    boolean isInviteMailEnabled;
    ThemeWrapper themeWrapper;
    /**
     * Set by a list selection or by the profile dialog; onUnselect disables the start button but
     * leaves this value in place.
     */
    Profile currentlySelectedFriend = null;
    protected boolean qStarsEnabled;
    protected boolean qPointsEnabled;
    protected String qPointsIconUrl;
    protected String qStarsIconUrl;
    /**
     * Holds the latest failure text for getMessage; it stays empty until onChallengeFailure runs.
     */
    String challengeFailureMessage = "";

    FriendInviteDialogFragment friendInviteDialogFragment;

    private String previewImageUrl;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection comes first so injected values such as appLinkUrl are present before onCreate
        // copies them into the invite dialog's arguments.
        getPresentationComponent().inject(this);
        ConfigurationUtil.executeConfiguration(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing arguments bundle throws here and is only logged, which leaves topic and
        // topicType null.
        try {
            topic = (Topic) getArguments().getSerializable("topic");
            topicType = (TopicType) getArguments().getSerializable("topic_type");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The invite dialog is built once, and its bundle copies the current values of the link,
        // the preview URL and both flags, so later changes to these fields do not reach it.
        friendInviteDialogFragment = new FriendInviteDialogFragment();
        Bundle bundle = new Bundle();

        bundle.putString("app_link_url", appLinkUrl);
        bundle.putString("preview_image_url", previewImageUrl);
        bundle.putBoolean("social_media_integration", isSocialMediaEnabled);
        bundle.putBoolean("social_media_integration_invite_email", isInviteMailEnabled);

        friendInviteDialogFragment.setArguments(bundle);

        // Only the emitted theme is kept; completion and errors leave themeWrapper as it was.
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
    }

    /**
     * Protected so a subclass can supply another adapter. It must run after friends is created,
     * because the adapter is given that list and later loads change the same list object before
     * calling notifyDataSetChanged. The adapter also gets themeWrapper and the icon URLs as they
     * stand at this moment.
     */
    protected RecyclerView.Adapter createRecyclerAdapter() {
        FriendsListAdapter adapter = new FriendsListAdapter(getActivity(), friends, API,
                qPointsEnabled, qStarsEnabled,
                qPointsIconUrl, qStarsIconUrl, accessToken, themeWrapper, genderImagePreloaderManager, getActivity().getSupportFragmentManager());
        adapter.setOnFriendSelectionChangeListener(this);
        adapter.setOnProfileDialogStartGameListener(this);
        return adapter;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friendslist, container, false);
        ButterKnife.bind(this, view);
        // Runs before the adapter is built, because the adapter receives whatever icon URLs this
        // has set by the time createRecyclerAdapter runs.
        applyTheme();
        // addAll is replaced by a merge keyed on id: profiles with a null id are skipped, and an
        // id already in the list is not added again. For example, adding ids [7, 7, null, 9] to an
        // empty list leaves [7, 9]. It returns true whatever was added, and single add calls are
        // not filtered.
        friends = new ArrayList<Profile>(){
            @Override
            public boolean addAll(Collection<? extends Profile> newFriends) {
                boolean found;
                for(Profile profileToAdd : newFriends) {
                    if(profileToAdd.getId() != null) {
                        found = false;
                        // Each incoming profile is compared with the whole current list, so
                        // merging n profiles into m existing ones takes up to about n times m id
                        // comparisons.
                        for (Profile profileToCompare : this) {
                            if (profileToAdd.getId().equals(profileToCompare.getId())) {
                               found = true;
                               break;
                            }
                        }
                        if(!found) {
                            this.add(profileToAdd);
                        }
                    }
                }
                return true;
            }
        };
        // Built only after friends has been replaced above, since the adapter is created with that
        // list.
        recyclerAdapter = createRecyclerAdapter();
        friendsOriginal = new ArrayList<>();
        spinnerItems = new ArrayList<>();
        // The spinner labels come from this string array, and index 2 is removed below, so the
        // array needs at least three entries.
        spinnerItems.addAll(Arrays.asList(getResources().getStringArray(R.array.friends_list_filters)));
        // Trace: a special topic with a course id hides the spinner, sets filter to ALL and keeps
        // every label. In the else-if, getCourseId() is already known to be null, so that
        // condition always holds and index 2 is removed; any other topic type also loses index 2.
        if(topicType.equals(TopicType.SPECIAL_TOPIC) && topic instanceof SpecialTopic){
            if(((SpecialTopic)topic).getCourseId() != null){
                filterSpinner.setVisibility(View.GONE);
                filter = Filter.ALL;
            } else if(((SpecialTopic)topic).getCourseId() == null || ((SpecialTopic)topic).getCourseId().isEmpty()
                    || currentUser.getInstitution().size() != 0
                    && !currentUser.getInstitution().get(0).getCompany().equals("0")){
                spinnerItems.remove(2);
            }
        } else {
            spinnerItems.remove(2);
        }
        mAdapter = new TopicSpinnerAdapter(getActivity(), spinnerItems, themeWrapper);
        filterSpinner.setAdapter(mAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadFriends(filter);
            }
        });
        // Removing label 2 above leaves positions 0 and 1 unchanged, but any later labels move
        // down one position before Filter.getByPosition maps them.
        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                filter = Filter.getByPosition(position);
                loadFriends(filter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the preloaded background image when one is available and falls back to the plain
        // theme otherwise.
        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        friendsListRecyclerView.setLayoutManager(layoutManager);
        friendsListRecyclerView.setAdapter(recyclerAdapter);
        // The first load uses ALL for game topics and COURSE_MEMBERS for any other type, but the
        // filter field is not changed and stays ALL for later refreshes.
        loadFriends(topicType == TopicType.GAME_TOPIC ? Filter.ALL : Filter.COURSE_MEMBERS);

        // Posted so the indicator is set again after the view has been laid out; loadFriends has
        // already set it once directly.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        // Activate search view in navbar, and bind friend list filter
        final Activity activity = getActivity();
        if (activity instanceof MainGameActivity) {
            final MainGameActivity mainGameActivity = (MainGameActivity) activity;
            mainGameActivity.setSearchViewsEnabled(true);
            // Text from the activity's search view comes back through onQueryTextChange and
            // onQueryTextSubmit below, to the page shown. Posted, because creating the other
            // page's view drops the listener (BaseFragment); setMenuVisibility hands it on when
            // the pages are switched.
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (isMenuVisible() && isAdded()) {
                        mainGameActivity.getSearchView().setOnQueryTextListener(ChallengeFragment.this);
                    }
                }
            });
        }
    }

    @Config(type = String.class, value = "MODULE_QSTARS")
    public void configureQStars(Configuration configuration, String qStarsEnabled) {
        // Boolean.parseBoolean gives true only for "true" in any letter case; null or any other
        // text, such as "1" or "yes", gives false.
        this.qStarsEnabled = Boolean.parseBoolean(qStarsEnabled);
    }

    @Config(type = String.class, value = "MODULE_QPOINTS")
    public void configureQPoints(Configuration configuration, String qPointsEnabled) {
        this.qPointsEnabled = Boolean.parseBoolean(qPointsEnabled);
    }
    @Config(type = String.class, value = "MODULE_SOCIAL_MEDIA_INTEGRATION")
    public void configureSocialMedia(Configuration configuration, String socialMedia) {
        // Same parsing as above; the if/else stores that result unchanged.
        Boolean socialMediaActivation = Boolean.parseBoolean(socialMedia);
        if (!socialMediaActivation) {
            isSocialMediaEnabled = false;
        } else {
            isSocialMediaEnabled = true;
        }
    }

    @Config(type = String.class, value = "MODULE_SOCIAL_MEDIA_INTEGRATION_INVITE_MAIL")
    public void configureInviteMail(Configuration configuration, String inviteMail) {
        Boolean inviteMailActivation = Boolean.parseBoolean(inviteMail);
        if (!inviteMailActivation) {
            isInviteMailEnabled = false;
        } else {
            isInviteMailEnabled = true;
        }
    }

    /**
     * Overload with no search text; passes a null query.
     */
    protected void loadFriends(Filter filter) {
        loadFriends(filter, null);
    }

    /**
     * Disables start while the list is about to be replaced, so the user has to select again. When
     * topic is null no request is sent.
     */
    protected void loadFriends(Filter filter, String query) {
        swipeRefreshLayout.setRefreshing(true);
        startButton.setEnabled(false);
        if(topic != null){
            // The query goes to the server along with the filter; null means no text search.
            API.getFriends(topicType, filter, topic.getTopicId(), query, new Callback<Response<List<Profile>>>() {
                @Override
                public void success(Response<List<Profile>> friendResponse, retrofit.client.Response response) {
                    // Both lists are refilled from the same response: friendsOriginal keeps it
                    // whole for local search, while friends goes through the merging addAll, which
                    // drops null ids and duplicates.
                    friendsOriginal.clear();
                    friendsOriginal.addAll(friendResponse.getData());
                    friends.clear();
                    friends.addAll(friendResponse.getData());
                    recyclerAdapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);
                }

                // A failure is only logged, and both lists keep their previous contents.
                @Override
                public void failure(RetrofitError error) {
                    error.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }

    }

    /**
     * The adapter calls this when a row is chosen, and the profile is kept for onChallenge.
     */
    @Override
    public void onFriendSelectionChanged(Profile friend) {
        startButton.setEnabled(true);
        currentlySelectedFriend = friend;
    }

    @Override
    public void onUnselect() {
        startButton.setEnabled(false);
    }

    @OnClick(R.id.invite_friends_button)
    public void onInvite(View view) {
        friendInviteDialogFragment.show(getChildFragmentManager(), friendInviteDialogFragment.getClass().getName());
    }

    @OnClick(R.id.random_player_button)
    public void onQuickPlay() {
        // Only profiles in the list currently shown with getIsVirtual() == 1 are candidates, so an
        // active local search narrows the pool.
        List<Profile> filteredFriends = new ArrayList<>();
        for (Profile profile : friends) {
            if (profile.getIsVirtual() == 1) {
                filteredFriends.add(profile);
            }
        }

        if(filteredFriends.size() != 0) {
            int min = 0;
            int max = filteredFriends.size();
            Random r = new Random();
            // With min 0 this is nextInt(size): for 3 virtual players the index is 0, 1 or 2.
            int indexVirtualPlayer = r.nextInt(max - min) + min;
            final Profile randomPlayer = filteredFriends.get(indexVirtualPlayer);
            challenge.setOpponentId(randomPlayer.getId());
            challenge.setTopicId(topic.getTopicId());
            challenge.setTopicType(topicType.toString());
            API.challenge(challenge, new Callback<Response<Quiz>>() {
                @Override
                public void success(Response<Quiz> response, retrofit.client.Response response2) {
                    // Writes into the fragment's own arguments bundle, which may still hold topic
                    // and topic_type, and passes it to GameplayActivity; start_immediately is
                    // always true here because every candidate is virtual.
                    Bundle bundle = getArguments();
                    bundle.putSerializable("player", currentUser);
                    bundle.putSerializable("topic_type", topicType);
                    bundle.putSerializable("opponent", randomPlayer);
                    bundle.putSerializable("quiz", response.getData());
                    bundle.putBoolean("start_immediately", randomPlayer.getIsVirtual() == 1);
                    navigator.goToActivity(GameplayActivity.class, getActivity(), bundle, BaseActivity.REQUEST_INTERSTITIAL_AD);
                }

                @Override
                public void failure(RetrofitError error) {
                    error.printStackTrace();
                    // The response can arrive after the fragment is detached, so the toast is
                    // shown only while it is added.
                    if (isAdded()) {
                        Toast.makeText(getActivity(), R.string.friends_tab_challenge_not_sent, Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            if (isAdded()) {
                Toast.makeText(getActivity(), R.string.no_virtual_players, Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.init_game_submit)
    public void onChallenge() {
        // Does nothing without a selection. Any status other than exactly "available" opens the
        // busy dialog instead of sending a request.
        if(currentlySelectedFriend != null) {
            if(!currentlySelectedFriend.getOnlineStatus().equals("available")){
                onUserSelectedIsBusy(currentlySelectedFriend.getNickname());
            } else {
                final Profile opponent = currentlySelectedFriend;
                challenge.setOpponentId(currentlySelectedFriend.getId());
                challenge.setTopicId(topic.getTopicId());
                challenge.setTopicType(topicType.toString());
                API.challenge(challenge, new Callback<Response<Quiz>>() {
                    @Override
                    public void success(Response<Quiz> response, retrofit.client.Response response2) {
                        // The opponent is the friend selected when the request was sent.
                        Bundle bundle = getArguments();
                        bundle.putSerializable("player", currentUser);
                        bundle.putSerializable("topic_type", topicType);
                        bundle.putSerializable("opponent", opponent);
                        bundle.putSerializable("quiz", response.getData());
                        bundle.putBoolean("start_immediately", opponent.getIsVirtual() == 1);
                        navigator.goToActivity(GameplayActivity.class, getActivity(), bundle, BaseActivity.REQUEST_INTERSTITIAL_AD);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();
                        if (getActivity() != null && isAdded()) {
                            Toast.makeText(getActivity(), R.string.friends_tab_challenge_not_sent, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the busy text from the nickname and shows it through the same path as challenge
     * failures reported by the activity.
     */
    public void onUserSelectedIsBusy(String username){
        onChallengeFailure(getString(R.string.busy_player, username));
    }

    /**
     * Only the two icon URLs are taken from the theme; errors are ignored and leave them
     * unchanged.
     */
    protected void applyTheme() {
        themeRepository.getTheme().subscribe(new Subscriber<Theme>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Theme theme) {
                qPointsIconUrl = screenUtility.resolveIconURL(size, theme.getIconQPoints());
                qStarsIconUrl  = screenUtility.resolveIconURL(size, theme.getIconQStars());
            }
        });
    }

    /**
     * Filters locally, with no network call, over friendsOriginal rather than friends, so each
     * change searches the full last result instead of the previous narrowing. Matching is a
     * case-insensitive substring test on nickname or username: "ann" matches the nickname
     * "Joanna".
     */
    private void updateSearch(final String newText) {
        // friends is null until onCreateView runs, so text that arrives earlier is ignored.
        if (friends != null) {
            final List<Profile> newFriendsList = new ArrayList<>();
            Observable.from(friendsOriginal)
                    .filter(new Func1<Profile, Boolean>() {
                        @Override
                        public Boolean call(Profile profile) {
                            // Checking that both name and username aren't null (triggers a null pointer exception)
                            if( profile.getNickname() == null || profile.getUsername() == null) {
                                // 1 - On checks the potential null elements
                                if( profile.getNickname() != null ) {
                                    return profile.getNickname().toLowerCase().contains(newText.toString().toLowerCase());
                                } else {
                                    return profile.getUsername().toLowerCase().contains(newText.toString().toLowerCase());
                                }
                            } else {
                                // 2 - Both elements are present, on checks both elements
                                return profile.getNickname().toLowerCase().contains(newText.toString().toLowerCase()) || profile.getUsername().toLowerCase().contains(newText.toString().toLowerCase());
                            }
                        }
                    })
                    .subscribe(new Subscriber<Profile>() {
                        @Override
                        public void onCompleted() {
                            // friends is replaced only once the stream completes, and the merging
                            // addAll again drops null ids and duplicates.
                            friends.clear();
                            friends.addAll(newFriendsList);
                            recyclerAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Profile profile) {
                            newFriendsList.add(profile);
                        }
                    });
        }
    }

    /**
     * Submitting sends the text to the server with the current filter, which replaces the local
     * result.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        loadFriends(filter, query);
        return super.onQueryTextSubmit(query);
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // Clearing the text reloads from the server instead of restoring friendsOriginal locally.
        if (newText.length() == 0) {
            loadFriends(filter);
        }else {
            updateSearch(newText);
        }
        return super.onQueryTextChange(newText);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // This fragment is registered for challenge failures, and takes the search view's queries,
        // each time it becomes visible; nothing here unregisters it.
        if (isMenuVisible()) {
            BaseActivity.setOnChallengeFailureListener(this);
            if (getView() != null && getActivity() instanceof MainGameActivity) {
                ((MainGameActivity) getActivity()).getSearchView().setOnQueryTextListener(this);
            }
        }
    }

    /**
     * Keeps the message for getMessage and shows a new BusyDialog through the activity's fragment
     * manager; the dialog reports back through onBusyDialogPositiveClick.
     */
    @Override
    public void onChallengeFailure(String msg) {
        challengeFailureMessage = msg;
        BusyDialog busyDialog =  new BusyDialog();
        busyDialog.setOnBusyDialogListener(this);
        busyDialog.show(getActivity().getSupportFragmentManager(), busyDialog.getClass().getName());
    }

    /**
     * Goes through onChallenge, so a start from the profile dialog gets the same busy check and
     * request path.
     */
    @Override
    public void onDialogStartGame(Profile profile) {
        currentlySelectedFriend = profile;
        onChallenge();
    }

    /**
     * Stored for onCreate, which copies it into the invite dialog's arguments as
     * preview_image_url.
     */
    @Config(type = String.class, value = "MODULE_SOCIAL_MEDIA_INTEGRATION_INVITE_FB_ICON")
    public void configureMediaFbIcon(Configuration configuration, String mediaFbIcon) {
        this.previewImageUrl = mediaFbIcon;
    }

    /**
     * Returns the text stored by the last onChallengeFailure, or the empty initial value before
     * any failure.
     */
    @Override
    public String getMessage() {
        return challengeFailureMessage;
    }

    /**
     * A positive answer in the busy dialog falls back to a random virtual opponent.
     */
    @Override
    public void onBusyDialogPositiveClick() {
        onQuickPlay();
    }
}
