/*
 * Refreshes the stored configurations when a configuration-changed broadcast arrives. onReceive
 * injects the fields and starts the first request. retrieveConfigurationsFromAPI fetches the list,
 * hands it to the repository, and posts a notification for each string the save emits. A failed
 * request is sent again from its own failure callback, with the attempt number carried as a
 * parameter.
 */
package com.elnorel.presentation.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.elnorel.data.net.API;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.repository.ConfigurationRepository;
import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.R;

import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;

import rx.Subscriber;

import timber.log.Timber;

public class ConfigurationChangeBroadcastReceiver extends BroadcastReceiver {
    /** Requests per broadcast; after that many failures the next broadcast tries again. */
    private static final int MAX_ATTEMPTS = 3;

    @Inject
    ConfigurationRepository configurationRepository;

    @Inject
    API API;

    /**
     * Injected context used by the callbacks to build and post the notification; inside onReceive
     * the parameter of the same name hides it.
     */
    @Inject
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("onMessageReceived");

        ((QBApplication) context.getApplicationContext()).getPresentationComponent().inject(this);

        if (intent.getAction().equals(context.getString(R.string.configuration_changed))) {
            // Counting starts at 1, so with MAX_ATTEMPTS at 3 the attempts are 1, 2 and 3, and a
            // failure on attempt 3 sends nothing more.
            retrieveConfigurationsFromAPI(1);
        }
    }

    /**
     * attempt is the 1-based number of the current request within this broadcast.
     */
    private void retrieveConfigurationsFromAPI(final int attempt) {
        API.getConfiguration(new Callback<Response<List<Configuration>>>() {
            @Override
            public void success(Response<List<Configuration>> configurationListResponse, retrofit.client.Response response) {
                configurationRepository.setConfigurations(configurationListResponse.getData())
                    .retry()
                    .subscribe(new Subscriber<String>() {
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
                            Notification notification = new NotificationCompat.Builder(context)
                                    .setContentTitle(context.getString(R.string.configuration_changed_title))
                                    .setContentText(context.getString(R.string.configuration_changed_message))
                                            .setSmallIcon(R.drawable.q_noti_icon)
                                            .setPriority(NotificationCompat.PRIORITY_MAX)
                                            .setAutoCancel(true).build();

                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            // Id 69 keeps this notification apart from the challenge notification
                            // under id 1, so neither replaces the other.
                            notificationManager.notify(69, notification);
                        }
                    });
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("error", error.toString());
                // A failed request is sent again right away, up to MAX_ATTEMPTS requests in all.
                if (attempt < MAX_ATTEMPTS) {
                    retrieveConfigurationsFromAPI(attempt + 1);
                }
            }
        });
    }
}
