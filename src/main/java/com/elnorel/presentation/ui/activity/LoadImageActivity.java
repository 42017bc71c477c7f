package com.elnorel.presentation.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elnorel.data.net.API;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.manager.BackgroundImagePreloaderManager;
import com.elnorel.domain.manager.CountdownImagePreloaderManager;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.presentation.R;
import com.elnorel.presentation.util.JSONMapUtil;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Launcher screen, also the restart target after a theme change and after the phone-state
 * permission is granted. It preloads the current theme's gender, countdown and background images,
 * which later screens read from the preloaders, and then hands over to the splash screen. A failed
 * load counts as finished, and a timeout hands over even if some load never reports back.
 */
public class LoadImageActivity extends BaseActivity {

    /**
     * Milliseconds to wait for the preloads before handing over anyway.
     */
    private static final long PRELOAD_TIMEOUT = 15000;

    @ApplyTheme(type = ApplyTheme.Type.PARENT)
    @Bind(R.id.parent)
    public ViewGroup parent;

    @Inject
    @Named("authenticated_api")
    API API;
    @Inject
    GenderImagePreloaderManager genderImagePreloaderManager;
    @Inject
    BackgroundImagePreloaderManager backgroundImagePreloaderManager;
    @Inject
    CountdownImagePreloaderManager countdownImagePreloaderManager;
    @Inject
    @Named("gcm_token_observable")
    Observable<String> gcmToken;

    private final AtomicInteger pendingPreloads = new AtomicInteger(0);
    private final Handler handler = new Handler();
    private boolean proceeded;
    private final Runnable proceedRunnable = new Runnable() {
        @Override
        public void run() {
            Timber.i("Preloading timed out");
            proceed();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_image);
        getPresentationComponent().inject(this);
        ButterKnife.bind(this);
        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this);
        }

        handler.postDelayed(proceedRunnable, PRELOAD_TIMEOUT);

        themeRepository.getTheme().first().subscribe(new Subscriber<Theme>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Without a stored theme there is nothing to preload.
                e.printStackTrace();
                proceed();
            }

            @Override
            public void onNext(Theme theme) {
                preloadImages(theme);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        proceeded = true;
        handler.removeCallbacks(proceedRunnable);
    }

    /**
     * The count of pending preloads is set before any load starts, because a load can report
     * back synchronously (for example a missing URL) and must not end the wait early.
     */
    private void preloadImages(Theme theme) {
        boolean hasBackground = theme.getIconBackgroundURL() != null;
        pendingPreloads.set(hasBackground ? 4 : 3);

        // Index 0 is drawn when checked and index 1 when unchecked.
        genderImagePreloaderManager.preloadMaleImages(
                Arrays.asList(resolveURL(theme.getIconMaleActive()), resolveURL(theme.getIconMaleInactive())),
                new GenderImagePreloaderManager.Callback() {
                    @Override
                    public void onFinishPreload(String string) {

                    }

                    @Override
                    public void onFinishAllPreload() {
                        onPreloadDone();
                    }
                });
        genderImagePreloaderManager.preloadFemaleImages(
                Arrays.asList(resolveURL(theme.getIconFemaleActive()), resolveURL(theme.getIconFemaleInactive())),
                new GenderImagePreloaderManager.Callback() {
                    @Override
                    public void onFinishPreload(String string) {

                    }

                    @Override
                    public void onFinishAllPreload() {
                        onPreloadDone();
                    }
                });
        // A failed load calls onLoadFailed and then onFinishPreload, so only the latter counts.
        countdownImagePreloaderManager.preloadCountdownImage(resolveURL(theme.getIconCountdown()),
                new CountdownImagePreloaderManager.Callback() {
                    @Override
                    public void onFinishPreload() {
                        onPreloadDone();
                    }

                    @Override
                    public void onLoadFailed() {
                        Timber.i("Countdown image failed to load");
                    }
                });
        if (hasBackground) {
            // Same rule as the countdown: onPreloadFailed is followed by onFinishPreload.
            backgroundImagePreloaderManager.preloadBackgroundImage(resolveURL(theme.getIconBackground()),
                    new BackgroundImagePreloaderManager.Callback() {
                        @Override
                        public void onFinishPreload() {
                            onPreloadDone();
                        }

                        @Override
                        public void onPreloadFailed() {
                            Timber.i("Background image failed to load");
                        }
                    });
        }
        // The question screens show the timer frames these store; nothing waits for them.
        loadIconTimerImages(JSONMapUtil.toMap(theme.getIconTimerGameQuestion()),
                JSONMapUtil.toMap(theme.getIconTimerSpecialQuestion()));
    }

    private String resolveURL(Theme.IconSet iconSet) {
        return screenUtility.resolveIconURL(size, iconSet);
    }

    private void onPreloadDone() {
        if (pendingPreloads.decrementAndGet() <= 0) {
            proceed();
        }
    }

    /**
     * Runs once: after the last preload, on the timeout, or when no theme is stored.
     */
    private void proceed() {
        if (proceeded) {
            return;
        }
        proceeded = true;
        handler.removeCallbacks(proceedRunnable);
        if (isFinishing()) {
            return;
        }
        navigator.toSplashScreen(this);
        finish();
    }
}
