package com.elnorel.presentation.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.presentation.R;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

/**
 * Home screen of MainGameActivity: a tab strip (titles from main_tab_titles, in page order:
 * dashboard, profile, themes, settings, about) over one container that holds only the selected
 * page. Pages are not kept side by side in a pager, because every
 * page view that is created switches the activity's search view off, and only the dashboard
 * switches it back on.
 */
public class MainGameFragment extends BaseFragment {

    /**
     * Argument and saved-state key: the index of the selected tab.
     */
    public static final String SELECTED_TAB = "selected_tab";
    public static final int DASHBOARD_TAB = 0;
    public static final int PROFILE_TAB = 1;
    private static final int THEMES_TAB = 2;
    private static final int SETTINGS_TAB = 3;
    private static final int ABOUT_TAB = 4;
    private static final int PAGE_COUNT = 5;

    @ApplyTheme
    @Bind(R.id.tabs)
    public TabLayout tabs;

    @Inject
    @Named("main_game_tab_titles")
    String[] tabTitles;

    int selectedTab = DASHBOARD_TAB;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresentationComponent().inject(this);
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt(SELECTED_TAB, DASHBOARD_TAB);
        } else if (getArguments() != null) {
            selectedTab = getArguments().getInt(SELECTED_TAB, DASHBOARD_TAB);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_game, container, false);
        ButterKnife.bind(this, view);

        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One tab per page, as far as there are titles for them.
        int pageCount = Math.max(1, Math.min(PAGE_COUNT, tabTitles.length));
        if (selectedTab >= pageCount || (selectedTab == PROFILE_TAB && !hasCachedProfile())) {
            selectedTab = DASHBOARD_TAB;
        }
        for (int x = 0; x < pageCount; x++) {
            tabs.addTab(tabs.newTab().setText(tabTitles.length > x ? tabTitles[x] : ""), x == selectedTab);
        }
        if (pageCount <= 1) {
            tabs.setVisibility(View.GONE);
        }

        // The listener is set after the tabs, so building them does not replace the page.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == selectedTab) {
                    return;
                }
                if (tab.getPosition() == PROFILE_TAB && !hasCachedProfile()) {
                    // Without a cached profile the current page stays, and so does its tab.
                    showToast(getString(R.string.generic_error));
                    TabLayout.Tab current = tabs.getTabAt(selectedTab);
                    if (current != null) {
                        current.select();
                    }
                    return;
                }
                selectedTab = tab.getPosition();
                showPage(selectedTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Coming back from the back stack, the child manager restores the page it had.
        if (getChildFragmentManager().findFragmentById(R.id.main_game_content) == null) {
            showPage(selectedTab);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_TAB, selectedTab);
    }

    private void showPage(int position) {
        Fragment page;
        switch (position) {
            case PROFILE_TAB:
                // ProfileFragment reads the cached profile while it creates its view, so without
                // one (the profile could not be fetched) the current page stays.
                if (!hasCachedProfile()) {
                    showToast(getString(R.string.generic_error));
                    return;
                }
                page = new ProfileFragment();
                break;
            case THEMES_TAB:
                page = new ThemesFragment();
                break;
            case SETTINGS_TAB:
                page = new SettingsFragment();
                break;
            case ABOUT_TAB:
                page = new AboutFragment();
                break;
            default:
                page = new DashboardFragment();
                break;
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.main_game_content, page)
                .commit();
    }

    private boolean hasCachedProfile() {
        final boolean[] cached = new boolean[1];
        profileRepository.getProfile().subscribe(new Subscriber<Profile>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Profile profile) {
                cached[0] = profile != null;
            }
        });
        return cached[0];
    }
}
