/*
 * A question screen variant whose layout adds an audio button that plays the current question's
 * sound. onCreateView inflates fragment_question_sounds once and returns the cached mView on later
 * calls. It applies the theme with the preloaded background image when there is one, and without
 * it otherwise. onAudioClicked passes the current question's sound URL to the injected
 * SoundPreloaderManager.
 */
package com.elnorel.presentation.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.domain.manager.SoundPreloaderManager;
import com.elnorel.presentation.R;

public class QuestionWithSoundsFragment extends QuestionFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because mView is cached, inflation, binding and theming happen only on the first call;
        // later calls return the same view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_question_sounds, container, false);
            ButterKnife.bind(this, mView);
            // When no background image has been preloaded, the theme is applied without one.
            if (backgroundImagePreloaderManager.getBackgroundImage()!=null) {
                QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
            } else {
                QuizzlerThemeUtils.applyThemeTo(this);
            }
        }
        return mView;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.audio_button)
    public void onAudioClicked() {
        // Both callbacks are empty, so the end of playback or a failure causes no change on
        // screen.
        soundPreloaderManager.play(currentQuestion.getSoundURL(), new SoundPreloaderManager.PlayCallback() {
            @Override
            public void onFinish(String URL) {

            }

            @Override
            public void onError(String URL, Exception e) {

            }
        });
    }
}
