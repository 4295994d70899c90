package com.meldeno.list;

import java.util.ArrayList;
import java.util.HashMap;

public class SessionHolder {
    private static com.a.g facebookSession = null;
	public static HashMap cache=null;
	public static ArrayList items = new ArrayList();
    public com.a.g getFacebookSession() {
        return facebookSession;
    }

    public void setFacebookSession(com.a.g session) {
        facebookSession = session;
    }
}
