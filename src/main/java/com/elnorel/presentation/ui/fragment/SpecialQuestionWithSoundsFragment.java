/*
 * A special question screen with an audio button. It inflates its own sound layout once, then
 * binds and themes it. When the button is clicked, it plays the current question's sound through
 * the inherited sound preloader manager.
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

public class SpecialQuestionWithSoundsFragment extends SpecialQuestionFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the inherited cached view, so later calls skip inflating, binding and theming.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_special_question_sounds, container, false);
            ButterKnife.bind(this, mView);
            if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
                QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
            } else {
                QuizzlerThemeUtils.applyThemeTo(this);
            }
        }
        return mView;
    }

    @OnClick(R.id.audio_button)
    public void onAudioClicked() {
        // Playback reads currentQuestion's sound URL at click time. Both callbacks do nothing, so
        // a finished sound or a failure leaves the screen unchanged.
        soundPreloaderManager.play(currentQuestion.getSoundURL(), new SoundPreloaderManager.PlayCallback() {
            @Override
            public void onFinish(String fileName) {

            }

            @Override
            public void onError(String fileName, Exception e) {

            }
        });
    }
}
