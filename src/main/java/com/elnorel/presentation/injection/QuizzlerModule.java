/*
 * Sets up the REST client that reaches the backend and binds several domain managers to their
 * concrete classes. provideRestAdapterBuilder assembles a Retrofit RestAdapter.Builder with an
 * OkHttp client, Gson conversion and an error handler. provideAPI builds it as is, while
 * provideAuthenticatedAPI first adds a bearer-token header. The error handler logs every failure.
 * When an HTTP error body reports an unauthorized status, it also sends the token-expired
 * broadcast through the injected Context.
 */
package com.elnorel.presentation.injection;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.jakewharton.retrofit.Ok3Client;
import com.elnorel.data.manager.QuizzlerAuthenticationManager;
import com.elnorel.data.net.API;
import com.elnorel.data.repository.PreferencesSettingsRepository;
import com.elnorel.domain.manager.APIErrorMessageManager;
import com.elnorel.domain.manager.AuthenticationManager;
import com.elnorel.domain.manager.ImagePreloaderManager;
import com.elnorel.domain.repository.SettingsRepository;
import com.elnorel.presentation.R;
import com.elnorel.presentation.manager.GlideImagePreloaderManager;
import com.elnorel.presentation.manager.RetrofitAPIErrorMessageManager;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;

@Module
public class QuizzlerModule {

    /**
     * Compared against the JSON text of the body's status_code value; a numeric 401 prints as 401
     * and matches.
     */
    private final String STATUS_CODE_UNAUTHORIZED = "401";
    private final String STATUS_CODE = "status_code";

    /**
     * Unscoped, so each injection builds a fresh builder and API proxy, and these requests carry
     * no Authorization header.
     */
    @Provides
    API provideAPI(RestAdapter.Builder restAdapterBuilder) {
        return restAdapterBuilder
                .build()
                .create(API.class);
    }

    /**
     * Each call creates a new OkHttpClient with 20-second connect and read timeouts, so every
     * RestAdapter built here gets its own client.
     */
    private Ok3Client getHttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        return new Ok3Client(okHttpClient);
    }

    @Provides
    RestAdapter.Builder provideRestAdapterBuilder(final Context context) {
        // The error handler keeps the Context so it can send the broadcast later, on any failed
        // call. Gson is lenient, so slightly malformed JSON still parses, and date fields must
        // match the "yyyy-MM-dd HH:mm:ss" pattern.
        return new RestAdapter.Builder()
                .setEndpoint(apiHost())
                .setClient(getHttpClient())
                // BASIC keeps the Authorization header and response bodies out of the log
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setConverter(new GsonConverter(
                        new GsonBuilder()
                                .setPrettyPrinting()
                                .setLenient()
                                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                                .create()))
                .setErrorHandler(new ErrorHandler() {
                    @Override public Throwable handleError(RetrofitError cause) {
                        // Stays empty if reading an HTTP error body fails before message is
                        // assigned.
                        String message = "";
                        // Only HTTP errors carry a server response body; network and conversion
                        // errors are described by cause.toString() instead.
                        if(cause.getKind().equals(RetrofitError.Kind.HTTP)){
                            try {
                                // A body that is not a JSON object throws here. So does one
                                // without status_code, because get() then returns null. Both cases
                                // land in the catch below.
                                JsonObject jsonObject = (JsonObject) cause.getBodyAs(JsonObject.class);
                                message = jsonObject.toString();
                                Crashlytics.log(Log.ERROR, "Retrofit", message);
                                // Example: a body of {"status_code":401} yields "401" and sends
                                // the token-expired broadcast; any other code is only logged.
                                sendBroadcast(jsonObject.get(STATUS_CODE).toString(), context);
                            } catch (Exception e) {
                                // Catching the failure lets the logging and the return of cause
                                // still run.
                                e.printStackTrace();
                            }
                        }else{
                            message = cause.toString();
                        }

                        // Every failure, HTTP or not, is written to the Android log and reported
                        // to Crashlytics, even when the broadcast was sent.
                        Log.e("handleError", message);
                        Crashlytics.logException(cause);

                        // Returns the original RetrofitError, so callers receive the same error
                        // Retrofit raised.
                        return cause;
                    }
                });
    }

    /** The API host: the system property quiz.api.host (set for runs and tests), else the default. */
    static String apiHost() {
        // Static, so PresentationModule can read the same host without an instance of this module.
        return System.getProperty("quiz.api.host", "https://api.trivia-backend.example");
    }

    @Provides @Named("authenticated_api")
    API provideAuthenticatedAPI(RestAdapter.Builder restAdapterBuilder, final @Named("access_token") String accessToken) {
        // The token is fixed in the interceptor when this API is built, so a later token needs a
        // newly built API. The builder binding is unscoped, so the interceptor set here does not
        // reach the builder behind provideAPI.
        return restAdapterBuilder.setRequestInterceptor(new RequestInterceptor() {
            public void intercept(RequestFacade request) {
                request.addHeader("Authorization", "Bearer " + accessToken);
            }
        }).build().create(API.class);
    }

    private void sendBroadcast(String statusCode, Context context) {
        // statusCode must not be null. The broadcast action string comes from resources, so
        // receivers must listen for that same resource value.
        if(statusCode.equals(STATUS_CODE_UNAUTHORIZED)) {
            context.sendBroadcast(new Intent(context.getString(R.string.token_expired_intent_action)));
        }
    }

    /**
     * Unscoped, so each request receives whatever QuizzlerAuthenticationManager instance the graph
     * supplies.
     */
    @Provides
    public AuthenticationManager provideAuthenticationManager(QuizzlerAuthenticationManager quizzlerAuthenticationManager) {
        return quizzlerAuthenticationManager;
    }

    /**
     * Singleton, so every consumer of ImagePreloaderManager shares one GlideImagePreloaderManager
     * for the component's lifetime.
     */
    @Provides @Singleton
    public ImagePreloaderManager providesImagePreloaderManager(GlideImagePreloaderManager glideImagePreloaderManager) {
        return glideImagePreloaderManager;
    }

    /**
     * Same singleton pattern: the domain SettingsRepository resolves to the preferences-backed
     * class passed in.
     */
    @Inject @Provides @Singleton
    public SettingsRepository provideSettingsRepository(PreferencesSettingsRepository preferencesSettingsRepository) {
        return preferencesSettingsRepository;
    }

    /**
     * Retrofit error messages for the domain layer come from one shared
     * RetrofitAPIErrorMessageManager.
     */
    @Inject @Provides @Singleton
    public APIErrorMessageManager provideAPIErrorMessageManager(RetrofitAPIErrorMessageManager retrofitAPIErrorMessageManager) {
        return retrofitAPIErrorMessageManager;
    }
}
