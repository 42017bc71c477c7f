package com.elnorel.presentation.ui.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnorel.presentation.AppRun;
import com.elnorel.presentation.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;

/** Test helper for the sign-in tests: what the app stored, and the stand-in server's answers. */
final class Accounts {

    private Accounts() {
    }

    /** The app's preferences file. */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("qb", 0);
    }

    /** The access token the app stored, or null. */
    static String storedToken() {
        String json = prefs().getString("access_token", null);
        return json == null ? null : new JsonParser().parse(json).getAsJsonObject().get("access_token").getAsString();
    }

    static boolean loggedIn() {
        return prefs().getBoolean("logged_in_flag", false);
    }

    /** GET on the stand-in server with a bearer token (or none); the status and the JSON body. */
    static Answer get(String path, String token) {
        return call("GET", path, token, null);
    }

    static Answer post(String path, String json) {
        return call("POST", path, null, json);
    }

    private static Answer call(String method, String path, String token, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("quiz.api.host") + path).openConnection();
            http.setRequestMethod(method);
            if (token != null) {
                http.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (json != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = http.getResponseCode();
            InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            String text = body.toString("UTF-8");
            return new Answer(status, text.trim().startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static final class Answer {
        final int status;
        final JsonObject body;

        Answer(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }

        /** A field of the answer's "data" object. */
        String data(String name) {
            return body.getAsJsonObject("data").get(name).getAsString();
        }
    }

    /** The dialog on top, if it is showing. */
    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Picks the item from the main screen's menu. */
    static void pickFromMenu(MainGameActivity main, String title) {
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        MenuItem picked = null;
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                picked = menu.getItem(i);
            }
        }
        if (picked == null) {
            throw new AssertionError("no " + title + " in the menu");
        }
        menu.performIdentifierAction(picked.getItemId(), 0);
        AppRun.settle();
    }

    /** Logs out from the main screen's menu, confirms, and follows the app to the login screen. */
    static AuthenActivity logOut(MainGameActivity main) {
        pickFromMenu(main, "Log out");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return AppRun.follow(AuthenActivity.class);
    }

    /** The visible texts of a window, each between bars. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("| ").append(((TextView) view).getText()).append(" ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /**
     * The device's part of a process restart (ProcessPhoenix): the JVM must not end, so while
     * this runs, an exit throws {@link Exit} with its status instead.
     */
    static Exit exitOf(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            action.run();
            return null;
        } catch (Exit exit) {
            return exit;
        } catch (AssertionError e) {
            // AppRun.waitUntil wraps what the main looper threw
            if (e.getCause() instanceof Exit) {
                return (Exit) e.getCause();
            }
            throw e;
        } finally {
            System.setSecurityManager(previous);
        }
    }

    static final class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            super("exit " + status);
            this.status = status;
        }
    }
}
