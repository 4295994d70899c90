// Stand-in for the Facebook sign-in session (not served): not valid until the app's own
// authorize call completes, which it does on the main thread after the current work; there is
// no graph service behind it, so requests and dialogs answer with an error or an empty result.
package com.social;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.a.d;
import com.a.i;

import java.io.IOException;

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

    /** A graph request: answers with an error response. */
    public String a(String graphPath) throws IOException {
        return NO_SERVICE;
    }

    /** A dialog: completes with no values. */
    public void a(Activity activity, String action, Bundle parameters, d listener) {
        listener.a(new Bundle());
    }
}
