/*
 * Shows one quiz topic as a header (logo, name and description) above a tab strip and pager whose
 * pages are a challenge child fragment, a ranking child fragment, both or neither. onCreateView
 * binds the views, injects dependencies and applies configuration, which sets the tab flags. It
 * then reads the topic from the arguments and builds the page list and adapter from those flags.
 * onViewCreated fills the header, starts the logo load, attaches the adapter and labels the tabs.
 * It hides the strip when there is at most one page. The theme is applied in both methods, using
 * the preloaded background image when there is one.
 */
package com.elnorel.presentation.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.widget.TopicHeaderLayout;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Topic;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.adapter.FragmentListPagerAdapter;
import com.elnorel.presentation.util.GlideCacheUrlUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TopicFragment extends BaseFragment {

    @ApplyTheme
    @Bind(R.id.tabs)
    public TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager viewPager;


    @ApplyTheme
    @Bind(R.id.init_game_topic)
    public TopicHeaderLayout topicHeaderLayout;

    @Bind(R.id.init_game_topic_logo)
    ImageView topicLogoImageView;

    @ApplyTheme
    @Bind(R.id.init_game_topic_name)
    public TextView topicNameTextView;

    @ApplyTheme
    @Bind(R.id.init_game_topic_desc)
    public TextView topicDescriptionTextView;

    /**
     * Read from the arguments under the key "topic". It stays null when there are no arguments or
     * no such entry, and then the header text is left as the layout has it.
     */
    private Topic topic;

    /**
     * Counts failed logo loads for the current url. It is reset to 0 on success, on giving up and
     * on a missing url, so each new load starts from zero.
     */
    private int tries = 0;
    FragmentListPagerAdapter fragmentListPagerAdapter;

    ChallengeFragment challengeFragment;
    /**
     * Pages in a fixed order, challenge first and then ranking. A page's index here is also its
     * tab index and its index into tabTitles.
     */
    List<Fragment> enabledFragments;
    RankingFragment rankingFragment;
    /**
     * Set by configureTabs. Together with the two flags below, these all start false, so with no
     * configuration no page is added.
     */
    boolean isChallengeFragmentTabEnabled;
    boolean isRankingFragmentTabEnabled;
    /**
     * Set by enableRankingTab. The ranking page needs both this flag and
     * isRankingFragmentTabEnabled.
     */
    boolean rankingFragmentEnabled;

    /**
     * Tab labels are taken by position, so the array needs at least as many entries as there are
     * pages.
     */
    @Inject
    @Named("topics_tab_titles")
    String[] tabTitles;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_topic, container, false);
        // Binding must come first, because the theme and the onViewCreated code use the bound
        // widgets.
        ButterKnife.bind(this, view);
        getPresentationComponent().inject(this);
        // Must run after injection and before the page list below is built, because the tab flags
        // it sets are read only there.
        ConfigurationUtil.executeConfiguration(this);

        if(backgroundImagePreloaderManager.getBackgroundImage() != null){
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        }
        else {
            QuizzlerThemeUtils.applyThemeTo(this);
        }

        // A null bundle from getArguments throws here and is caught, which leaves topic null
        // rather than failing the screen.
        try{
             topic = (Topic) getArguments().getSerializable("topic");
        }
        catch (NullPointerException npe){
            npe.printStackTrace();
        }

        // Rebuilt on each onCreateView. Each child gets the same arguments bundle, so it sees the
        // same topic.
        enabledFragments = new ArrayList<>();
        if(isChallengeFragmentTabEnabled){
            challengeFragment = new ChallengeFragment();
            challengeFragment.setArguments(getArguments());

            enabledFragments.add(challengeFragment);
        }
        if(isRankingFragmentTabEnabled && rankingFragmentEnabled){
            rankingFragment = new RankingFragment();
            rankingFragment.setArguments(getArguments());

            enabledFragments.add(rankingFragment);
        }

        // The child fragment manager keeps the pages nested in this fragment's own lifecycle.
        fragmentListPagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), enabledFragments);

        return view;
    }

    /**
     * Loads the topic logo, retrying on failure. Trace: tries 0 fails and becomes 1, then 1, 2 and
     * 3 fail the same way, and at 4 the else branch resets the count and shows the default icon.
     * That makes at most four network attempts per url. A null or empty url skips the network and
     * shows the default icon at once.
     */
    private void loadTopicImage(final String url){

        if(url == null || url.isEmpty()){
            tries = 0;
            Glide.with(this)
                    .load(R.drawable.icn_topic_default)
                    .into(topicLogoImageView);

            return;
        }

        if(tries <= 3){

            GlideCacheUrlUtil glideCacheUrlUtil = new GlideCacheUrlUtil(url);

            Glide.with(this)
                    .load(glideCacheUrlUtil)
                    .listener(new RequestListener<GlideCacheUrlUtil, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, GlideCacheUrlUtil model, Target<GlideDrawable> target, boolean isFirstResource) {

                            // Returning false lets Glide show the error drawable until the retry
                            // replaces it.
                            tries++;
                            loadTopicImage(url);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, GlideCacheUrlUtil model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            tries = 0;
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .dontAnimate()
                    .error(R.drawable.img_topic_default)
                    .into(topicLogoImageView);

        } else {
            tries = 0;
            Glide.with(this)
                    .load(R.drawable.icn_topic_default)
                    .into(topicLogoImageView);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no topic, neither the logo nor the text is loaded.
        if(topic != null) {
            loadTopicImage(topic.getIconUrl());

            topicNameTextView.setText(topic.getName());
            topicDescriptionTextView.setText(topic.getDescription());
        }

        viewPager.setAdapter(fragmentListPagerAdapter);
        // Builds one tab per adapter page, which the label loop below relies on.
        tabs.setupWithViewPager(viewPager);

        if(fragmentListPagerAdapter.getCount() <= 1){
            tabs.setVisibility(View.GONE);
        }

        // Label x comes from tabTitles[x]. For example, with both pages enabled, tab 0 (challenge)
        // gets tabTitles[0] and tab 1 (ranking) gets tabTitles[1].
        for(int x = 0; x < tabs.getTabCount(); x++){
            tabs.getTabAt(x).setText(tabTitles[x]);
        }

        // Repeats the hide check using the page list itself, so one page or none leaves no visible
        // tab strip.
        if(enabledFragments.size() <= 1){
            tabs.setVisibility(View.GONE);
        }

        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        }
        else{
            QuizzlerThemeUtils.applyThemeTo(this);
        }
    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any letter case. Null, "1" or "yes" all
     * turn the ranking page off.
     */
    @Config(type = String.class, value = "MODULE_RANKINGS")
    public void enableRankingTab(Configuration configuration, String data) {
        if(!Boolean.parseBoolean(data)) {
            rankingFragmentEnabled = false;
        } else {
            rankingFragmentEnabled = true;
        }
    }

    @Config(type = String.class, value = "MODULE_FRIENDSLIST_TABS")
    public void configureTabs(Configuration configuration, String data) {
        Gson gson = new Gson();
        // This local tabs is the parsed list and shadows the TabLayout field of the same name
        // inside this method.
        FriendTabList tabs = gson.fromJson(data, FriendTabList.class);

        // Matching is exact and case-sensitive: "challenge" or "Ranking " would not enable a page.
        if(tabs.getTabs().contains("Challenge")) {
            isChallengeFragmentTabEnabled = true;
        } else {
            isChallengeFragmentTabEnabled = false;
        }
        if(tabs.getTabs().contains("Ranking")) {
            isRankingFragmentTabEnabled = true;
        } else {
            isRankingFragmentTabEnabled = false;
        }
    }

    /**
     * Gson target for the tab configuration. The list initializer gives an empty list when the
     * JSON omits the key.
     */
    public static class FriendTabList implements Serializable {

        private List<String> tabs = new ArrayList<>();

        public FriendTabList(){}

        public List<String> getTabs() {
            return tabs;
        }

        public void setTabs(List<String> tabs) {
            this.tabs = tabs;
        }
    }
}
