// Stand-in for the Facebook graph request runner (not served): every request answers with an
// error response.
package com.social;

import android.os.Bundle;

import com.a.e;

public class GraphRequestRunner {
    final FacebookSession session;

    public GraphRequestRunner(FacebookSession session) {
        this.session = session;
    }

    public void request(String graphPath, Bundle parameters, e listener) {
        listener.a(FacebookSession.NO_SERVICE, null);
    }
}
