/*
 * Application entry point that builds the dependency-injection component, injects its own fields,
 * then starts SDKs and seeds local state. onCreate fixes the order: the component must exist
 * before inject(this), and every later step reads injected repositories and managers.
 * Configurations and the theme are read from their repositories, falling back to bundled JSON
 * assets on error, while a network fetch refreshes configurations. Stored settings, persisted
 * topics and the chosen language are applied last, after defaults have been written.
 */
package com.elnorel.presentation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.multidex.MultiDexApplication;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elnorel.data.net.API;
import com.elnorel.data.repository.PreferencesTopicRepository;
import com.elnorel.data.util.AssetsUtil;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.entity.Settings;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.manager.AnalyticsManager;
import com.elnorel.domain.manager.SoundPreloaderManager;
import com.elnorel.domain.repository.ConfigurationRepository;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.domain.repository.ThemeRepository;
import com.elnorel.domain.repository.TopicRepository;
import com.elnorel.presentation.injection.DaggerPresentationComponent;
import com.elnorel.presentation.injection.PresentationComponent;
import com.elnorel.presentation.injection.PresentationModule;
import com.elnorel.presentation.service.GCMRegistrationIntentService;

import io.fabric.sdk.android.Fabric;

import java.io.FileNotFoundException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import retrofit.Callback;
import retrofit.RetrofitError;

import rx.Subscriber;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class QBApplication extends MultiDexApplication {

    // TODO: minimize its visibility
    PresentationComponent presentationComponent;
    /**
     * Injected fields stay null until presentationComponent.inject(this) runs; they are not
     * private because QBApplication_MembersInjector assigns them directly.
     */
    @Inject
    public API API;
    @Inject
    public ConfigurationRepository configurationRepository;
    @Inject
    ThemeRepository themeRepository;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    SoundPreloaderManager soundPreloaderManager;
    @Inject
    SettingsRepository settingsRepository;
    @Inject
    TopicRepository topicRepository;
    @Inject
    PreferencesTopicRepository preferencesTopicRepository;

    /**
     * Set in initializeAnalytics and not read elsewhere in this class.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();

        Log.w("Application#OnCreate", "Hello World");

        initializeTimber();
        // Builds presentationComponent; inject(this) below would hit a null component if this ran
        // later.
        initializeInjector();
        FacebookSdk.sdkInitialize(getApplicationContext());
        showHashKey(this);
        // From here on the @Inject fields are set, so analytics and every step after it may use
        // them.
        presentationComponent.inject(this);
        initializeAnalytics();
        // Crashlytics is set up before the sound preloads, whose error callbacks call
        // Crashlytics.logException.
        initializeCrashlytics();
        startService(new Intent(this, GCMRegistrationIntentService.class));
        initializeConfigurations();
        initializeTheme();
        initializeFont();
        initializeJodaTime();
        initializeDefaultSounds();
        // Settings defaults are written before initializeLanguage reads the language from them.
        initializeSettings();
        initializeTopics();
        initializeLanguage();
    }

    private void initializeLanguage() {
        // Relies on initializeSettings having run first; the stored value is used as the Locale's
        // language and applied to the app's resources.
        String language = settingsRepository.getSettings().getLanguage();
        Locale myLocale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Mutates the resources' current Configuration; updateConfiguration then applies it, so
        // later resource lookups use this locale.
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    private void initializeSettings() {

        // Only writes defaults when nothing is stored, so existing settings, including a chosen
        // language, are left as they are; new settings start with sounds enabled.
        if (settingsRepository.getSettings() == null) {
            Settings settings = new Settings();
            settings.setEnableSounds(true);
            settingsRepository.setSettings(settings);
        }

    }

    /**
     * Preloads three sounds by local path. Each callback logs the path on success and reports
     * failures to Crashlytics, except FileNotFoundException, so a missing sound file is tolerated
     * without a report.
     */
    private void initializeDefaultSounds() {
        soundPreloaderManager.preloadLocally("sound/sound_correct_sound.mp3", new SoundPreloaderManager.PreloadCallback() {
            @Override
            public void onFinish(String URL) {

                Timber.i(URL);

            }

            @Override
            public void onError(String URL, Exception exception) {
                if (!(exception instanceof FileNotFoundException)) {
                    Crashlytics.logException(exception);
                }
            }
        });

        soundPreloaderManager.preloadLocally("sound/sound_wrong_answer.mp3", new SoundPreloaderManager.PreloadCallback() {
            @Override
            public void onFinish(String URL) {

                Timber.i(URL);

            }

            @Override
            public void onError(String URL, Exception exception) {
                if (!(exception instanceof FileNotFoundException)) {
                    Crashlytics.logException(exception);
                }
            }
        });

        soundPreloaderManager.preloadLocally("sound/loop.mp3", new SoundPreloaderManager.PreloadCallback() {
            @Override
            public void onFinish(String URL) {

                Timber.i(URL);

            }

            @Override
            public void onError(String URL, Exception exception) {
                if (!(exception instanceof FileNotFoundException)) {
                    Crashlytics.logException(exception);
                }
            }
        });
    }

    private void initializeAnalytics() {
        // The analytics manager is initialized with the firebase_url string resource.
        analyticsManager.initialize(getString(R.string.firebase_url));

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    private void initializeCrashlytics() {
        Fabric.with(this, new Crashlytics());
    }

    private void initializeFont(){
        // Sets the default font for text views; the fontPath attribute lets a view name its own
        // font.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/SourceSansPro-Regular")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    private void initializeJodaTime() {
        JodaTimeAndroid.init(this);
    }

    /**
     * No Timber tree is planted here, so Timber.i in this class produces output only if a tree is
     * planted elsewhere.
     */
    private void initializeTimber() {
    }

    /**
     * Reads stored configurations only to detect failure: emitted lists are ignored, and an error
     * stores the configurations bundled in configurations.json.
     */
    private void initializeConfigurations() {
        configurationRepository.getConfigurations().subscribe(new Subscriber<List<com.elnorel.domain.entity.Configuration>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Fall back to the bundled configurations
                configurationRepository.setConfigurations(AssetsUtil.convert(List.class, QBApplication.this, "configurations.json")).subscribe();
            }

            @Override
            public void onNext(List<com.elnorel.domain.entity.Configuration> configurations) {

            }
        });

        // The API refresh starts whatever the outcome of the read above, and hands its result to
        // setConfigurations.
        retrieveConfigurationsFromAPI();
    }

    private void retrieveConfigurationsFromAPI() {
        API.getConfiguration(new Callback<Response<List<com.elnorel.domain.entity.Configuration>>>() {
            @Override
            public void success(Response<List<com.elnorel.domain.entity.Configuration>> listResponse, retrofit.client.Response response) {

                // retry() with no count resubscribes to the store after every error, so a failing
                // write is attempted again.
                configurationRepository.setConfigurations(listResponse.getData()).retry().subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("QBAPp#onError", e.toString());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String s) {
                        Log.i("QBAPp#onNext", s);
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                // A network failure is only logged; the repository is not touched here, so stored
                // or bundled configurations stay as they are.
                Log.e("error", error.toString());
            }
        });
    }

    private void initializeTheme() {

        // Same fallback as for configurations: an error reading the stored theme adds the theme
        // bundled in defaultTheme.json, and an emitted theme is ignored.
        themeRepository.getTheme().subscribe(new Subscriber<Theme>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Fall back to the bundled default theme
                themeRepository.addTheme(AssetsUtil.convert(Theme.class, QBApplication.this, "defaultTheme.json")).subscribe();
            }

            @Override
            public void onNext(Theme theme) {

            }
        });

    }

    /**
     * Copies persisted topic lists into topicRepository; null or empty lists are skipped, so they
     * never overwrite what topicRepository already holds.
     */
    private void initializeTopics() {

        if (preferencesTopicRepository.getGameTopics() != null && !preferencesTopicRepository.getGameTopics().isEmpty()) {
            topicRepository.setGameTopics(preferencesTopicRepository.getGameTopics());
        }

        if (preferencesTopicRepository.getSpecialTopics() != null && !preferencesTopicRepository.getSpecialTopics().isEmpty()) {
            topicRepository.setSpecialTopics(preferencesTopicRepository.getSpecialTopics());
        }
    }

    /**
     * Logs the Base64 SHA-1 digest of each signing certificate of the application's package. A missing
     * package or algorithm is silently ignored.
     */
    public static void showHashKey(Context context){
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // An unsigned package, as under a test host, has no signatures to log.
            if (info.signatures == null) {
                return;
            }
            // One SHA digest per signing certificate; Base64.DEFAULT output ends with a line
            // break.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.i("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        }
        catch (PackageManager.NameNotFoundException ignored) { }
        catch (NoSuchAlgorithmException ignored) { }
    }

    private void initializeInjector() {
        // The module is given this application instance; the built component is kept for
        // inject(this) and for getPresentationComponent.
        this.presentationComponent = DaggerPresentationComponent.builder()
                .presentationModule(new PresentationModule(this))
                .build();
    }

    /**
     * Null until onCreate has run initializeInjector.
     */
    public PresentationComponent getPresentationComponent() {
        return this.presentationComponent;
    }

    /**
     * Null until onCreate has injected the fields.
     */
    public ThemeRepository getThemeRepository() {
        return themeRepository;
    }
}
