/*
 * Sends the app's analytics events to the Adjust SDK. initialize must run before log: it starts
 * the SDK with the given app token and registers this object for activity lifecycle callbacks, so
 * every activity resume and pause is passed on to Adjust. log turns each domain Event into an
 * Adjust event whose token is a string resource chosen by the event's concrete type. The injected
 * Context is used both to build the SDK config and to read those token resources.
 */
package com.elnorel.data.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.elnorel.data.R;
import com.elnorel.domain.entity.analytics.ClickRematchButtonEvent;
import com.elnorel.domain.entity.analytics.Event;
import com.elnorel.domain.entity.analytics.FirstLoginEvent;
import com.elnorel.domain.entity.analytics.LastLoginEvent;
import com.elnorel.domain.entity.analytics.OpenAppEvent;
import com.elnorel.domain.entity.analytics.OpenBannerEvent;
import com.elnorel.domain.entity.analytics.OpenRankingEvent;
import com.elnorel.domain.entity.analytics.StartGameEvent;
import com.elnorel.domain.manager.AnalyticsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton public class AdjustAnalyticsManager implements AnalyticsManager, Application.ActivityLifecycleCallbacks {
    private final Context context;

    @Inject
    public AdjustAnalyticsManager(Context context) {
        this.context = context;
    }


    @Override
    public void initialize(final String appToken) {
        String environmentPack = "sandbox";

        final AdjustConfig config = new AdjustConfig(context, appToken, environmentPack);
        config.setLogLevel(LogLevel.VERBOSE); // enable full logging
        // The SDK is started before the lifecycle callbacks are registered, so onResume and
        // onPause only reach Adjust once it is configured. The application context is cast because
        // registration is a method of Application.
        Adjust.onCreate(config);
        ((Application) (context.getApplicationContext())).registerActivityLifecycleCallbacks(this);


    }

    @Override
    public void log(final Event event) {
        // Each call builds a new AdjustEvent with no extra parameters. An event type that
        // resolveToken does not match is still sent, under the unknown-event token.
        final AdjustEvent adjustEvent = new AdjustEvent(resolveToken(event));
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Walks a fixed instanceof chain and the first match wins. For example, a StartGameEvent
     * yields the start_game_event_token resource, while null or any unlisted type keeps the
     * unknown token read at the start.
     */
    private String resolveToken(final Event event) {
        String analyticsEventToken = context.getString(R.string.unkown_event_token);

        if(event instanceof OpenAppEvent){
            analyticsEventToken = context.getString(R.string.open_app_event_token);
        }else if(event instanceof FirstLoginEvent){
            analyticsEventToken = context.getString(R.string.first_login_event_token);
        }else if(event instanceof LastLoginEvent){
            analyticsEventToken = context.getString(R.string.last_login_event_token);
        }else if(event instanceof OpenRankingEvent){
            analyticsEventToken = context.getString(R.string.open_ranking_event_token);
        }else if(event instanceof StartGameEvent){
            analyticsEventToken = context.getString(R.string.start_game_event_token);
        }else if(event instanceof ClickRematchButtonEvent){
            analyticsEventToken = context.getString(R.string.rematch_event_token);
        }else if(event instanceof OpenBannerEvent){
            analyticsEventToken = context.getString(R.string.open_banner_event_token);
        }

        return analyticsEventToken;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This fires for every activity in the app because the callbacks are registered on the
        // Application. The other lifecycle hooks are left empty.
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Adjust.onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
