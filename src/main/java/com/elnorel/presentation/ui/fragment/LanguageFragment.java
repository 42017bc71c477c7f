/*
 * Shows a vertical list of the languages in the supported_languages resource, in resource order.
 * Each row is themed and receives the host activity and the settings repository through
 * SelectLanguageAdapter. onCreate injects dependencies; onCreateView binds the views, themes them,
 * makes sure a ThemeWrapper exists and only then builds the adapter. The wrapper is the one piece
 * of state shared between updateTheme and onCreateView.
 */
package com.elnorel.presentation.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.AuthenActivity;
import com.elnorel.presentation.ui.adapter.SelectLanguageAdapter;

import java.util.Arrays;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * First-run language choice, shown by AuthenActivity when more than one language is supported.
 * A tap on a language (handled by SelectLanguageAdapter) stores it in the settings, applies it
 * and moves on to the login screen.
 */
public class LanguageFragment extends BaseFragment {

    @ApplyTheme(type = ApplyTheme.Type.PARENT)
    @Bind(R.id.parent)
    public LinearLayout parent;
    @ApplyTheme
    @Bind(R.id.language_title)
    public TextView languageTitleTextView;
    @Bind(R.id.language_list)
    RecyclerView languageRecyclerView;

    /**
     * Only handed to the adapter; this fragment never reads it.
     */
    @Inject
    SettingsRepository settingsRepository;

    /**
     * Null until updateTheme runs, which then sets or replaces it.
     */
    ThemeWrapper themeWrapper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresentationComponent().inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language, container, false);
        ButterKnife.bind(this, view);

        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this);
        }

        // The adapter themes every row, so the wrapper must exist before it is built.
        updateTheme();

        // The cast requires an AuthenActivity host; under any other activity this line throws
        // ClassCastException.
        SelectLanguageAdapter selectLanguageAdapter = new SelectLanguageAdapter(getActivity(), themeWrapper,
                (AuthenActivity) getActivity(), settingsRepository,
                Arrays.asList(getResources().getStringArray(R.array.supported_languages)));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        languageRecyclerView.setLayoutManager(linearLayoutManager);
        languageRecyclerView.setAdapter(selectLanguageAdapter);

        return view;
    }

    /**
     * A blank theme stands in when none is stored, so the rows keep the layout's colours.
     */
    void updateTheme() {
        // first() takes at most one theme. The field is read as soon as subscribe returns, so the
        // adapter sees only a theme emitted during subscribe. A later emission replaces the field
        // but not the wrapper the adapter already holds.
        themeRepository.getTheme().first().subscribe(new Subscriber<Theme>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An error leaves themeWrapper unchanged, and the null check below covers the case
                // where it is still unset.
                e.printStackTrace();
            }

            @Override
            public void onNext(Theme theme) {
                themeWrapper = new ThemeWrapper(theme);
            }
        });
        // Only fills the gap. On a repeat call with nothing emitted, the earlier wrapper is kept.
        if (themeWrapper == null) {
            themeWrapper = new ThemeWrapper(new Theme());
        }
    }
}
