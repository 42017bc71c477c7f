package com.elnorel.presentation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elnorel.presentation.service.GCMListenerService;
import com.elnorel.stub.server.QuizServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Test helper for what other hosts do: Google's push service hands the app the messages the
 * stand-in server queued for its device, and another player's device talks to the server.
 */
public final class PushHost {

    private PushHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's own preferences file. */
    public static SharedPreferences prefs() {
        return app().getSharedPreferences("qb", 0);
    }

    /**
     * Delivers every message the server queued for this device, as the push service would: one at
     * a time, each given a moment (Robolectric keeps one instance of a manifest receiver, so two
     * broadcasts queued for it at once would share its pending result).
     */
    public static List<String> deliver() {
        List<String> messages = QuizServer.takeMessages(prefs().getString("gcm_token", null));
        for (String message : messages) {
            deliver(message);
        }
        return messages;
    }

    /** Delivers one message to this device and gives it a moment. */
    public static void deliver(String message) {
        AppRun.startService(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setClass(app(), GCMListenerService.class)
                .putExtra("from", app().getString(R.string.gcm_sender_id))
                .putExtra("message", message));
        AppRun.settle();
    }

    /** The user leaves the screen (home button): it is paused and stopped. */
    public static void toBackground(Activity activity) {
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(activity);
    }

    /** Another player signs in on his own device; returns his access token. */
    public static String signInElsewhere(String email, String password, String deviceToken) {
        return call("POST", "/api/oauth/access_token", "{\"grant_type\":\"password\",\"username\":\"" + email
                + "\",\"password\":\"" + password + "\",\"gcm_token\":\"" + deviceToken + "\"}", null)
                .getAsJsonObject().get("access_token").getAsString();
    }

    /** A request of another device to the stand-in server; returns the JSON answer. */
    public static JsonElement call(String method, String path, String json, String accessToken) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(QuizServer.HOST_PROPERTY) + path)
                    .openConnection();
            http.setRequestMethod(method);
            if (accessToken != null) {
                http.setRequestProperty("Authorization", "Bearer " + accessToken);
            }
            if (json != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                http.getOutputStream().write(json.getBytes("UTF-8"));
            }
            InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return new JsonParser().parse(body.toString("UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The id of the challenge in a quiz answer of the server. */
    public static long challengeId(JsonElement quizResponse) {
        JsonObject data = quizResponse.getAsJsonObject().getAsJsonObject("data");
        return data.get("challenge_id").getAsLong();
    }
}
