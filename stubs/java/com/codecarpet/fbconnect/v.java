// Stand-in for the FBConnect request (not served): there is no service, so every call fails.
package com.codecarpet.fbconnect;

import java.util.Map;

public class v {
    private final w delegate;

    private v(w delegate) {
        this.delegate = delegate;
    }

    public static v a(w delegate) {
        return new v(delegate);
    }

    public void a(String method, Map<String, String> parameters) {
        delegate.a(this, new Exception("no Facebook service in this build"));
    }
}
