// Stand-in for the Facebook sign-in session (not served): not valid until the app's own
// authorize call completes, which it does on the main thread after the current work; a graph
// request asks the graph host (the stand-in server) with the session's token, and dialogs answer
// with an empty result.
package com.social;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.a.d;
import com.a.i;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class FacebookSession {
    static final String NO_SERVICE = "{\"error\":{\"message\":\"no Facebook service in this build\"}}";

    private String accessToken;

    public FacebookSession(String appId) {
    }

    public FacebookSession() {
    }

    public boolean isSessionValid() {
        return accessToken != null;
    }

    public boolean isValid() {
        return isSessionValid();
    }

    /** The access token, or null before login. */
    public String b() {
        return accessToken;
    }

    public void authorize(Activity activity, String[] permissions, i listener) {
        authorize(activity, permissions, -1, listener);
    }

    public void authorize(Activity activity, String[] permissions, int activityCode, final i listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                accessToken = "stand-in-token";
                Bundle values = new Bundle();
                values.putString("access_token", accessToken);
                listener.a(values);
            }
        });
    }

    /** A graph request: the graph's answer, its error answer included, to the path with the session's token. */
    public String a(String graphPath) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://graph.facebook.com/" + graphPath
                + "?format=json&access_token=" + (accessToken == null ? "" : accessToken)).openConnection();
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A dialog: completes with no values. */
    public void a(Activity activity, String action, Bundle parameters, d listener) {
        listener.a(new Bundle());
    }
}
