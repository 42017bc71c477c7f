/*
 * Runs the splash screen that decides which screen the app opens on. onCreate injects
 * dependencies, binds views, loads settings, runs the remote configuration and applies the theme.
 * It then starts the login check either at once or after LOADING_TIME milliseconds, depending on
 * the enabled flag. The check goes through manageAutoLogin: with easy login on, the server is
 * asked about the device id, and a taken device is signed in by authenticate, which chains token
 * fetch, server login, token storage and the logged-in flag before opening MainGameActivity. Every
 * other path ends in proceed, which asks whether a session already exists and routes to the main
 * game or the authentication screen.
 */
package com.elnorel.presentation.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.AppLinks;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnorel.data.net.API;
import com.elnorel.data.net.LoginCallback;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.domain.entity.AuthenticationResponse;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Credential;
import com.elnorel.domain.entity.DeviceStatus;
import com.elnorel.domain.entity.EasyCredentials;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.entity.Settings;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.analytics.LastLoginEvent;
import com.elnorel.domain.entity.analytics.OpenAppEvent;
import com.elnorel.domain.manager.AnalyticsManager;
import com.elnorel.domain.manager.TimerImageDownloaderManager;
import com.elnorel.domain.manager.TimerImageManager;
import com.elnorel.domain.repository.AccessTokenRepository;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.R;
import com.elnorel.presentation.util.JSONMapUtil;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscriber;

public class SplashScreenActivity extends BaseActivity {
    @ApplyTheme(type = ApplyTheme.Type.PARENT)
    @Bind(R.id.parent)
    public ViewGroup parent;

    @Bind(R.id.splash_image)
    ImageView splashImage;

    @Bind(R.id.splash_text)
    TextView splashText;

    @Inject public API API;

    /**
     * Emits the push token that authenticate attaches to the credential before logging in.
     */
    @Inject @Named("gcm_token_observable") public Observable<String> gcmToken;
    /**
     * The credential used for device-based login; manageAutoLogin casts it to EasyCredentials, so
     * the injected object must be of that type or the cast throws ClassCastException.
     */
    @Inject @Named("easy_login") Credential easyCredentials;

    @Inject AccessTokenRepository accessTokenRepository;
    @Inject TimerImageManager<Drawable> timerImageManager;
    @Inject @Named("regular_timer") TimerImageDownloaderManager timerImageDownloaderManager;
    @Inject @Named("special_timer") TimerImageDownloaderManager specialTimerImageDownloaderManager;
    @Inject AnalyticsManager analyticsManager;
    @Inject SettingsRepository settingsRepository;
    public static final int READ_STATE_REQUEST_PERMISSION_REQUEST = 23;

    /**
     * Shared end point of proceed: a logged-in state of true opens the main game, while false or
     * any error opens the authentication screen.
     */
    Subscriber<Boolean> authenticationManagerSubscriber = new Subscriber<Boolean>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            navigator.toAuthen(SplashScreenActivity.this);
        }

        @Override
        public void onNext(Boolean aBoolean) {
            if(aBoolean) {
                navigator.toMainGameActivity(SplashScreenActivity.this);
            }
            else {
                navigator.toAuthen(SplashScreenActivity.this);
            }
        }
    };

    /**
     * Delay in milliseconds before the login check when the loading page is enabled, one second by
     * default. It is static, so a value set by configureLoadingTime carries over to later
     * instances in the same process.
     */
    public static int LOADING_TIME = 1000;
    public Settings settings;

    /**
     * Set by enableEasyLogin from the MODULE_LOGIN_EASY value; like any boolean field it is false
     * until set.
     */
    boolean isEasyLoginEnabled;
    /**
     * Kept so onDestroy can cancel the delayed login check if the screen closes before it runs; it
     * stays null when the check starts at once.
     */
    private Runnable autoLoginRunnable;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because the settings, theme and login steps below use injected
        // repositories and managers.
        getPresentationComponent().inject(this);
        setContentView(R.layout.activity_splash);
        // Binding here, before configuration and theming, lets those steps write to splashText and
        // splashImage.
        ButterKnife.bind(this);

        // Settings are loaded before the configuration runs because configureLoadingPageText picks
        // its text by settings.getLanguage().
        settings = settingsRepository.getSettings();

        // The configuration step comes before the branch below, which reads enabled, LOADING_TIME
        // and, through manageAutoLogin, isEasyLoginEnabled, the values set by the @Config methods
        // of this class.
        ConfigurationUtil.executeConfiguration(this);

        updateTheme();

        // A preloaded background image is used when one exists; otherwise the theme helper is
        // called without one.
        if(backgroundImagePreloaderManager.getBackgroundImage() != null)
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        else
            QuizzlerThemeUtils.applyThemeTo(this);


        // With the loading page disabled, the login check starts immediately, and neither the
        // open-app event nor the App Link lookup happens.
        if(!enabled) {
            manageAutoLogin();
        }
        else {
            // The runnable is posted on the window's decor view and saved in autoLoginRunnable so
            // that onDestroy can remove it.
            getWindow().getDecorView().postDelayed(autoLoginRunnable = new Runnable() {
                @Override
                public void run() {
                    manageAutoLogin();
                }
            }, LOADING_TIME);

            analyticsManager.log(new OpenAppEvent());

            // Reads the target URL of an inbound App Link if the launching intent carries one; the
            // URL is only logged.
            Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
            if (targetUrl != null) {
                Log.i("Activity", "App Link Target URL: " + targetUrl.toString());
            }
        }


    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case READ_STATE_REQUEST_PERMISSION_REQUEST: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }
        }
    }

    /**
     * With easy login on, the server reports whether this device id is taken on the android
     * platform. A taken id leads to authenticate with the easy credentials, and an id that is not
     * taken goes to proceed. A request failure shows the resolved error message and then also goes
     * to proceed. With easy login off, the method goes straight to proceed.
     */
    private void manageAutoLogin() {
        if(isEasyLoginEnabled) {
            API.getDeviceIdStatus(((EasyCredentials)easyCredentials).getDeviceId(), "android", new retrofit.Callback<Response<DeviceStatus>>() {
                @Override
                public void success(Response<DeviceStatus> deviceStatusResponse, retrofit.client.Response response) {
                    DeviceStatus deviceStatus = deviceStatusResponse.getData();
                    if(deviceStatus.isTaken()) {
                        authenticate(easyCredentials);
                    }
                    else {
                        proceed();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    showToast(apiErrorMessageManager.resolveErrorMessage(error));
                    proceed();
                }
            });
        }
        else {
            proceed();
        }
    }

    private void authenticate(final Credential credential) {
        // The stored token is read up to three times. Without one, the normal session check
        // follows, as after the other failures here.
        gcmToken.retry(2).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showToast(getString(R.string.error_connection_issues));
                proceed();
            }

            @Override
            public void onNext(String s) {
                credential.setGcmToken(s);
                // The login request is sent only inside onNext, after a token has arrived, so the
                // credential already carries it.
                API.authenticate(credential, new LoginCallback<AuthenticationResponse>() {
                    @Override
                    public void success(final AuthenticationResponse authenticationResponse, final retrofit.client.Response response) {
                        // The response is stored as the access token, and the user is marked
                        // logged in only after that store emits. The last-login event is logged
                        // and the main game opened only after the logged-in flag emits.
                        accessTokenRepository.setAccessToken(authenticationResponse)
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        authenticationManager.setLoggedIn(true).subscribe(new Subscriber<Boolean>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                            }

                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                analyticsManager.log(new LastLoginEvent());
                                                // NEW_TASK together with CLEAR_TASK starts
                                                // MainGameActivity as the root of a fresh task,
                                                // which removes the splash screen from the back
                                                // stack.
                                                navigator.goToActivity(MainGameActivity.class, SplashScreenActivity.this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            }
                                        });
                                    }
                                });

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                    }

                    // HTTP and non-HTTP failures are handled alike: the resolved message is shown,
                    // then the normal session check runs.
                    @Override
                    public void handleHttpError(int status, RetrofitError error) {
                        showToast(apiErrorMessageManager.resolveErrorMessage(error));
                        proceed();
                    }

                    @Override
                    public void handleNonHttpError(RetrofitError retrofitError) {
                        showToast(apiErrorMessageManager.resolveErrorMessage(retrofitError));
                        proceed();
                    }

                });
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        // Cancels the delayed login check so it cannot navigate after the activity is gone.
        getWindow().getDecorView().removeCallbacks(autoLoginRunnable);
        super.onDestroy();
    }

    /**
     * Every fallback path ends here; the answer from isLoggedIn goes to
     * authenticationManagerSubscriber, which picks the next screen.
     */
    private void proceed() {
        authenticationManager.isLoggedIn().subscribe(authenticationManagerSubscriber);
    }

    @Config(type = String.class, value = "MODULE_LOADING_PAGE")
    public void configureEnabled(Configuration configuration, String value) {
        // Boolean.parseBoolean yields true only for the text true in any letter case; any other
        // value, null included, turns the loading page off.
        this.enabled = Boolean.parseBoolean(value);
    }

    @Config(type = String.class, value = "MODULE_LOADING_PAGE_TEXT")
    public void configureLoadingPageText(Configuration configuration, String value) {
        Log.i("timber", String.valueOf(value));
        // value is a JSON object keyed by language: with language en and value {"en":"Welcome"},
        // the text becomes Welcome and is made visible. A null value leaves the text view
        // untouched.
        String language = settings.getLanguage();
        if(value != null) {
            Map<String,String> languageMap = JSONMapUtil.toMap(value);
            String textToDisplay = languageMap.get(language);
            splashText.setText(textToDisplay);
            splashText.setVisibility(View.VISIBLE);
        }
    }

    @Config(type = String.class, value = "MODULE_LOADING_PAGE_SECONDS")
    public void configureLoadingTime(Configuration configuration, String value) {
        // Converts seconds to milliseconds, so a value of 3 gives 3000. A value that is not a
        // number makes Integer.parseInt throw NumberFormatException.
        LOADING_TIME = Integer.parseInt(value) * 1000;
    }


    @Config(type = String.class, value = "MODULE_LOGIN_EASY")
    public void enableEasyLogin(Configuration configuration, String value) {
        // Parsed the same way as configureEnabled: only true, in any letter case, turns
        // device-based login on.
        isEasyLoginEnabled = Boolean.parseBoolean(value);
    }

    void updateTheme() {
        // Only the first theme emitted is used.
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
                // The color is applied only when non-empty, and it must be in a form
                // Color.parseColor accepts, such as #RRGGBB.
                if(theme.getSplashTextColor() != null && !theme.getSplashTextColor().isEmpty())
                    splashText.setTextColor(Color.parseColor(theme.getSplashTextColor()));

                // The loading page picture is resolved for the screen size and loaded into
                // splashImage with Glide.
                Glide.with(SplashScreenActivity.this)
                        .load(screenUtility.resolveIconURL(size, theme.getLoadingPagePicture()))
                        .into(splashImage);

            }
        });
    }
}
