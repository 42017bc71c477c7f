/*
 * Shows a ranking of profiles for the current topic inside the inherited challenge screen. The
 * list starts in createRecyclerAdapter, which requests the ranking and builds the adapter over
 * userList. loadFriends requests it again when the filter changes. Each response goes through
 * populateUserList, which refills userList in place, may insert a marker row, and notifies the
 * adapter. The fragment also shows a dialog when a challenge fails, and it starts a challenge when
 * a profile dialog asks for one.
 */
package com.elnorel.presentation.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.widget.ChallengeButton;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.entity.SpecialTopic;
import com.elnorel.domain.entity.analytics.OpenRankingEvent;
import com.elnorel.domain.entity.constants.Filter;
import com.elnorel.domain.entity.constants.TopicType;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.BaseActivity;
import com.elnorel.presentation.ui.adapter.RankingListAdapter;
import com.elnorel.presentation.ui.adapter.TopicSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;

import timber.log.Timber;

public class RankingFragment extends ChallengeFragment implements RankingListAdapter.OnFriendSelectionChangeListener, BaseActivity.OnChallengeFailureListener, RankingListAdapter.OnProfileDialogStartGame {


    /**
     * Adapter for the inherited filter spinner, filled from the rank filter string array.
     */
    TopicSpinnerAdapter mAdapter;
    List<String> spinnerItems;

    RankingListAdapter rankingListAdapter;
    /**
     * This is the list given to RankingListAdapter; populateUserList clears and refills this same
     * instance instead of replacing it.
     */
    List<Profile> userList = new ArrayList<>();
    @Inject
    GenderImagePreloaderManager genderImagePreloaderManager;

    /**
     * Filter used by the first requests in loadUserList; loadFriends uses its own filter parameter
     * instead.
     */
    Filter filter = Filter.ALL;

    @Bind(R.id.random_player_button)
    ChallengeButton quickPlay;
    @Bind(R.id.init_game_submit_wrapper)
    LinearLayout submitWrapper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getPresentationComponent().inject(this);
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // The spinner items come from a string array resource and get their adapter before
        // super.onViewCreated runs.
        spinnerItems = new ArrayList<>();
        spinnerItems.addAll(Arrays.asList(getResources().getStringArray(R.array.friends_list_filters_rank)));
        mAdapter = new TopicSpinnerAdapter(getActivity(), spinnerItems, themeWrapper);
        filterSpinner.setAdapter(mAdapter);


        super.onViewCreated(view, savedInstanceState);
        // When a background image is already preloaded, the theme is applied with it; otherwise
        // the theme is applied alone.
        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this);
        }

        analyticsManager.log(new OpenRankingEvent());

        // Quick play is hidden on this screen, and the wrapper's weight sum is set to 2 for the
        // children that remain.
        quickPlay.setVisibility(View.GONE);
        submitWrapper.setWeightSum(2);
    }

    @Override
    protected void loadFriends(Filter filter) {
        super.loadFriends(filter);

        // The refresh indicator turns on and start is disabled while the request is pending; only
        // the failure callbacks turn the indicator off here.
        swipeRefreshLayout.setRefreshing(true);
        startButton.setEnabled(false);


        // With no topic, nothing is requested. Any topic type other than GAME_TOPIC goes to the
        // special-topic endpoint.
        if (topic != null) {
            if (topicType.equals(TopicType.GAME_TOPIC)) {
                API.getGameTopicRanking(topic.getTopicId(), filter, new Callback<Response<List<Profile>>>() {
                    @Override
                    public void success(Response<List<Profile>> listResponse, retrofit.client.Response response) {
                        Timber.i(new Gson().toJson(response));
                        populateUserList(listResponse);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            } else {
                API.getSpecialTopicRanking(topic.getTopicId(), filter, new Callback<Response<List<Profile>>>() {
                    @Override
                    public void success(Response<List<Profile>> listResponse, retrofit.client.Response response) {
                        Timber.i(new Gson().toJson(response));
                        populateUserList(listResponse);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Timber.i(error.getMessage());
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }

        }

    }

    @Override
    protected RecyclerView.Adapter createRecyclerAdapter() {
        // This only starts the request. populateUserList needs rankingListAdapter to be set when
        // the response arrives.
        loadUserList();
        rankingListAdapter = new RankingListAdapter(getActivity(), userList, API, qPointsEnabled, qStarsEnabled, qPointsIconUrl, qStarsIconUrl, accessToken, currentUser, themeWrapper, genderImagePreloaderManager, getActivity().getSupportFragmentManager());
        rankingListAdapter.setOnFriendSelectionChangeListener(this);
        rankingListAdapter.setOnProfileDialogStartGameListener(this);
        return rankingListAdapter;
    }


    /**
     * Only the two known topic types send a request; for any other type userList stays empty.
     */
    private void loadUserList() {
        if (topicType.equals(TopicType.GAME_TOPIC)) {
            requestGameTopicRankingList();
        } else if (topicType.equals(TopicType.SPECIAL_TOPIC)) {
            requestSpecialTopicRankingList();
        }
    }


    private void requestGameTopicRankingList() {
        API.getGameTopicRanking(topic.getTopicId(), filter, new Callback<Response<List<Profile>>>() {
            @Override
            public void success(Response<List<Profile>> listResponse, retrofit.client.Response response) {
                populateUserList(listResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                // A failure is only logged, and the list keeps its current contents.
                Timber.i(error.getMessage());
            }
        });
    }

    private void requestSpecialTopicRankingList() {
        API.getSpecialTopicRanking(topic.getTopicId(), filter, new Callback<Response<List<Profile>>>() {
            @Override
            public void success(Response<List<Profile>> listResponse, retrofit.client.Response response) {
                populateUserList(listResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                Timber.i(error.getMessage());
            }
        });
    }

    /**
     * Rebuilds userList from the response. For lists longer than 10, it finds the current user's
     * rank and inserts an InterruptItemProfile at index 10 when that rank is 14 or more. For
     * example, with 20 entries and the user ranked 15, the list grows to 21 and the marker sits
     * between the 10th and 11th entries. With the user ranked 13, or not present at all, the list
     * is copied as is.
     */
    void populateUserList(Response<List<Profile>> listResponse) {
        userList.clear();

        if (listResponse.getData().size() > 10) {
            int rank = 0;
            for (int x = 0; x < listResponse.getData().size(); x++) {
                if (this.currentUser.getId().equals(listResponse.getData().get(x).getId())) {
                    // A rankNum that is not a number throws NumberFormatException here. If no
                    // entry matches the current user, rank stays 0 and no marker is added.
                    rank = Integer.parseInt(listResponse.getData().get(x).getRankNum());
                    break;
                }
            }

            if (rank >= 14) {
                // Special topics with a course id never get the marker; every other topic does.
                if (topic instanceof SpecialTopic) {
                    if (((SpecialTopic) topic).getCourseId() != null) {
                        userList.addAll(listResponse.getData());
                    } else {
                        userList.addAll(listResponse.getData());
                        userList.add(10, new InterruptItemProfile());
                    }
                } else {
                    userList.addAll(listResponse.getData());
                    userList.add(10, new InterruptItemProfile());
                }
            } else {
                userList.addAll(listResponse.getData());
            }
        } else {

            userList.addAll(listResponse.getData());
        }


        // The adapter is told that the whole data set changed, because the list was cleared and
        // rebuilt.
        rankingListAdapter.notifyDataSetChanged();
    }


    @Override
    @OnClick(R.id.random_player_button)
    public void onQuickPlay() {
        // Quick play only shows a toast saying there are no virtual players. The failure dialog's
        // positive button also ends here.
        Toast.makeText(getActivity(), R.string.no_virtual_players, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The fragment registers on the static BaseActivity hook only when its menu becomes
        // visible. Becoming hidden does not unregister it.
        if (isMenuVisible()) {
            BaseActivity.setOnChallengeFailureListener(this);
        }
    }

    @Override
    public void onChallengeFailure(String msg) {
        // Shows the failure message in a dialog built from an inflated layout, titled with the
        // application's label.
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_facebook_invite, null);
        TextView text = (TextView) v.findViewById(R.id.become_a_fan);
        text.setText(msg);


        new AlertDialog.Builder(getActivity())
                .setView(v)
                .setTitle(getActivity().getApplicationInfo().labelRes)
                .setIcon(R.drawable.icn_logo_db)
                .setPositiveButton(R.string.play_against_random_player, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onQuickPlay();
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onDialogStartGame(Profile profile) {
        // The profile is stored first so that the inherited onChallenge runs with it as the
        // selected friend.
        this.currentlySelectedFriend = profile;
        onChallenge();
    }

    /**
     * Marker element that populateUserList places at index 10 of userList; it carries no data of
     * its own.
     */
    public static class InterruptItemProfile extends Profile {

    }
}
