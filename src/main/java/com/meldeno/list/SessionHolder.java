/*
 * Process-wide holder. The session, cache and items are all static, so every SessionHolder
 * instance reads and writes the same values, and the getter returns null until a session is set.
 */
package com.meldeno.list;

import java.util.ArrayList;
import java.util.HashMap;

public class SessionHolder {
    private static com.social.FacebookSession facebookSession = null;
	public static HashMap cache=null;
	public static ArrayList items = new ArrayList();
    public com.social.FacebookSession getFacebookSession() {
        return facebookSession;
    }

    public void setFacebookSession(com.social.FacebookSession session) {
        facebookSession = session;
    }
}
