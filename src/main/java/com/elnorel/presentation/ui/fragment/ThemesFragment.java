/*
 * Shows a grid of themes and switches the app's theme. onViewCreated first reads the stored theme
 * into currentTheme and themeWrapper, then loadThemes asks the authenticated API for every theme
 * and builds the adapter from them. The adapter reports a pick to onThemeSelected. That method
 * fetches the full theme when it has an id and hands the result to applyTheme, which stores it,
 * clears the topics and restarts. Both API calls check isAdded in their callbacks before touching
 * views.
 */
package com.elnorel.presentation.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elnorel.data.net.API;
import com.elnorel.data.repository.PreferencesTopicRepository;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.LoadImageActivity;
import com.elnorel.presentation.ui.adapter.ThemesListAdapter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.Callback;
import retrofit.RetrofitError;

import rx.Subscriber;

/**
 * Lists the server's themes with the current one checked. Picking another theme stores it, drops
 * the cached topics (they are fetched per theme) and restarts the app through LoadImageActivity so
 * every screen is drawn with the new theme.
 */
public class ThemesFragment extends BaseFragment implements ThemesListAdapter.OnThemeSelectedListener {

    @ApplyTheme(type = ApplyTheme.Type.PARENT)
    @Bind(R.id.parent)
    public RelativeLayout parent;
    @Bind(R.id.themes_list)
    RecyclerView themesRecyclerView;
    @Bind(R.id.themes_progress)
    ProgressBar progressBar;

    @Inject
    @Named("authenticated_api")
    API API;
    @Inject
    PreferencesTopicRepository preferencesTopicRepository;

    /**
     * Set by updateTheme before loadThemes starts and handed to the adapter together with
     * themeWrapper.
     */
    Theme currentTheme;
    ThemeWrapper themeWrapper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresentationComponent().inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_themes, container, false);
        ButterKnife.bind(this, view);

        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this);
        }

        // The column count is read from the R.integer.topic_column_size resource.
        themesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),
                getResources().getInteger(R.integer.topic_column_size)));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // updateTheme must run first, because the success callback in loadThemes passes
        // currentTheme and themeWrapper to the adapter.
        updateTheme();
        loadThemes();
    }

    /**
     * The adapter needs a non-null current theme and wrapper. A blank theme stands in when none is
     * stored.
     */
    void updateTheme() {
        // first() takes a single emission. currentTheme is read right after subscribe, so it holds
        // the stored theme only if the observable emits synchronously.
        themeRepository.getTheme().first().subscribe(new Subscriber<Theme>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Theme theme) {
                currentTheme = theme;
            }
        });
        // This covers a null emission, an error, or no emission by this point.
        if (currentTheme == null) {
            currentTheme = new Theme();
        }
        themeWrapper = new ThemeWrapper(currentTheme);
    }

    private void loadThemes() {
        progressBar.setVisibility(View.VISIBLE);
        API.getAllThemes(new Callback<List<Theme>>() {
            @Override
            public void success(List<Theme> themes, retrofit.client.Response response) {
                // The answer may arrive after the fragment is detached, when getActivity is null
                // and the views are no longer shown.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                themesRecyclerView.setAdapter(new ThemesListAdapter(getActivity(), themes, currentTheme,
                        ThemesFragment.this, themeWrapper));
            }

            @Override
            public void failure(RetrofitError error) {
                // The stack trace is printed even when the fragment is detached, because this
                // comes before the isAdded check.
                error.printStackTrace();
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                showToast(apiErrorMessageManager.resolveErrorMessage(error));
            }
        });
    }

    /**
     * The list may hold partial themes, so the full theme is fetched by id before it is stored.
     */
    @Override
    public void onThemeSelected(final Theme theme) {
        // A theme without an id cannot be fetched, so it is stored as it is.
        if (theme.getId() == null) {
            applyTheme(theme);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        API.getTheme(theme.getId(), new Callback<Response<Theme>>() {
            @Override
            public void success(Response<Theme> themeResponse, retrofit.client.Response response) {
                if (!isAdded()) {
                    return;
                }
                // With no data in the response, the theme from the list is stored. The progress
                // bar stays visible, and applyTheme either restarts the app or hides the bar on
                // error.
                applyTheme(themeResponse.getData() != null ? themeResponse.getData() : theme);
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                showToast(getString(R.string.theme_change_failed));
            }
        });
    }

    private void applyTheme(Theme theme) {
        // Only completion triggers the restart, and the emitted strings are ignored. Topics are
        // cleared before navigating.
        themeRepository.addTheme(theme).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                preferencesTopicRepository.clearTopics();
                // The task is cleared and rebuilt from LoadImageActivity, so no screen drawn with
                // the old theme stays on the back stack.
                navigator.goToActivity(LoadImageActivity.class, getActivity(),
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The store can fail after the fragment is detached, so views are only touched
                // while it is added.
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    showToast(getString(R.string.theme_change_failed));
                }
            }

            @Override
            public void onNext(String s) {

            }
        });
    }
}
