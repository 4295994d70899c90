// Stand-in for the Facebook session store (not served): stores nothing, so no session is restored.
package com.social;

import android.content.Context;

public class SessionStorage {
    public static void restoreSession(FacebookSession session, Context context) {
    }

    /** Saves the session. */
    public static void a(FacebookSession session, Context context) {
    }
}
