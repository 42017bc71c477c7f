/*
 * Root module of the component. It holds the running QBApplication, exposes it as the Context, and
 * uses that Context to read shared preferences and string resources for other bindings. Its
 * includes bring the feature modules' bindings into the same graph. Bindings marked singleton live
 * as long as the component, while the named string bindings are unscoped and read the resources
 * again on each injection.
 */
package com.elnorel.presentation.injection;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnorel.data.util.ScreenUtility;
import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.navigator.Navigator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(includes = {
        QuizzlerModule.class,
        LoginModule.class,
        FacebookModule.class,
        GCMModule.class,
        ConfigurationModule.class,
        AccessTokenModule.class,
        ProfileModule.class,
        ThemeModule.class,
        AmazonModule.class,
        GameplayModule.class,
        AdsModule.class,
        AnalyticsModule.class,
        TimerImageModule.class,
        SoundModule.class,
        AndroidCodenameModule.class,
        NetworkConnectionModule.class,
        TopicModule.class
})
public class PresentationModule {
    private final QBApplication qbApplication;

    // There is no no-argument constructor, so the component cannot create this module itself; it
    // must be passed in when the component is built.
    public PresentationModule(QBApplication qbApplication) {
        this.qbApplication = qbApplication;
    }

    @Provides @Singleton
    public SharedPreferences provideSharedPreferences() {
        // Opens the private preferences file named "qb". Being a singleton, it gives every
        // injected user the same SharedPreferences object.
        return qbApplication.getSharedPreferences("qb", Context.MODE_PRIVATE);
    }

    @Provides @Singleton
    Navigator provideNavigator() {
        return new Navigator();
    }

    @Provides @Singleton
    public Context provideContext() {
        return qbApplication;
    }

    // Unscoped and told apart only by @Named, so a consumer must use the same name string to get
    // this array rather than another String[] binding.
    @Provides @Named("main_game_tab_titles")
    public String[] provideMainGameTabTitles(Context context) {
        return context.getResources().getStringArray(R.array.main_tab_titles);
    }

    @Provides @Named("topics_tab_titles")
    public String[] provideTopicsTabTitles(Context context) {
        return context.getResources().getStringArray(R.array.topic_tab_titles);
    }

    @Provides @Named("friends_list_filters")
    public String[] provideFriendsListFilters(Context context) {
        return context.getResources().getStringArray(R.array.friends_list_filters);
    }

    @Provides @Named("app_google_play_url")
    public String provideGooglePlayURL(Context context) {
        return context.getResources().getString(R.string.app_google_play_url);
    }

    @Provides @Named("app_image_url") @Deprecated
    public String provideImageURL(Context context) {
        return context.getResources().getString(R.string.app_image_url);
    }

    // Takes the size from ScreenUtility at each injection, so it is not fixed when the graph is
    // built.
    @Provides
    public ScreenUtility.Size provideScreenSize(ScreenUtility screenUtility){
        return screenUtility.getSize();
    }

    // Delegates to QuizzlerModule.apiHost, so this named string and the REST adapter endpoint read
    // the same system property.
    @Provides @Named("api_host")
    public String provideURL() {
        return QuizzlerModule.apiHost();
    }
}
