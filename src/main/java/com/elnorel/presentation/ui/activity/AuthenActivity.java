/*
 * Hosts the authentication flow in the frame auth_frame. onCreate injects the settings repository,
 * binds the loading views and chooses a first screen: a language picker when several languages are
 * supported, or the login screen after fixing the sole language. proceedToLogin switches the frame
 * to a new login screen, onActivityResult forwards results to it, and toggleLoading shows or hides
 * the loading overlay.
 */
package com.elnorel.presentation.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elnorel.domain.entity.Settings;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.fragment.LanguageFragment;
import com.elnorel.presentation.ui.fragment.LoginFragment;

import java.util.Locale;

import javax.inject.Inject;

public class AuthenActivity extends BaseActivity {

    /**
     * Set by the injection in onCreate, which runs before the single-language branch reads
     * settings.
     */
    @Inject SettingsRepository settingsRepository;

    /**
     * Each fragment field is non-null only once its fragment has been created; loginFragment stays
     * null while the language picker is shown and before proceedToLogin runs.
     */
    LanguageFragment languageFragment;
    LoginFragment loginFragment;

    @Bind(R.id.loading_layout) RelativeLayout loadingLayout;
    @Bind(R.id.loading_text) TextView loadingText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getPresentationComponent().inject(this);

        setContentView(R.layout.activity_authen);

        ButterKnife.bind(this);

        // More than one supported language means the user must pick one, so the picker fills the
        // frame and login waits.
        if (getResources().getStringArray(R.array.supported_languages).length > 1) {
            languageFragment = new LanguageFragment();

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.auth_frame, languageFragment)
                    .commit();
        } else {
            // With a single entry, that language is used directly; the array must hold at least
            // one entry, or index 0 throws.
            String language = getResources().getStringArray(R.array.supported_languages)[0];

            // The chosen language is written back through the repository, so it is persisted with
            // the rest of the settings.
            Settings settings = settingsRepository.getSettings();
            settings.setLanguage(language);
            settingsRepository.setSettings(settings);

            // The resource configuration is switched to the chosen locale before LoginFragment is
            // created, so its strings load in that language.
            Locale myLocale = new Locale(language);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);

            loginFragment = new LoginFragment();

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.auth_frame, loginFragment)
                    .commit();
        }
    }

    /**
     * Replaces whatever fills auth_frame with a new LoginFragment and records it, so later
     * activity results reach it.
     */
    public void proceedToLogin() {
        loginFragment = new LoginFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Animations must be set before replace to apply to it; the incoming fragment uses stay
        // and the outgoing one uses slide_out_bottom.
        ft.setCustomAnimations(R.anim.stay, R.anim.slide_out_bottom);
        ft.replace(R.id.auth_frame, loginFragment);
        ft.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the login fragment only once one exists; before that they stop
        // here.
        if (loginFragment != null) {
            loginFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * visibility takes a View visibility constant; the message is set even when the overlay is
     * being hidden.
     */
    public void toggleLoading(String message, int visibility) {
        loadingLayout.setVisibility(visibility);
        loadingText.setText(message);
    }
}
