package com.elnorel.data.manager;

import android.content.Context;
import android.util.Log;

import com.firebase.client.Firebase;
import com.elnorel.domain.entity.analytics.Event;
import com.elnorel.domain.manager.AnalyticsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FirebaseAnalyticsManager implements AnalyticsManager {

    /**
     * This is assigned only by initialize and stays null until then; no other code in this class
     * reads it.
     */
    private Firebase firebase;
    final Context context;

    @Inject
    public FirebaseAnalyticsManager(final Context context) {
        this.context = context;

    }

    @Override
    public void initialize(final String appToken) {
        Firebase.setAndroidContext(context);
        Log.i("initialize", String.format("https://%s.firebaseio.com/", appToken));
        // Create a reference to a Firebase location
        firebase = new Firebase(String.format("https://%s.firebaseio.com/", appToken));
    }

    @Override
    public void log(Event event) {

    }
}
