// Stand-in for the Facebook request runner (not served): every request answers with an error
// response.
package com.social;

import com.a.e;

public class AsyncRequestRunner {
    final FacebookSession session;

    public AsyncRequestRunner(FacebookSession session) {
        this.session = session;
    }

    public void a(String graphPath, e listener) {
        listener.a(FacebookSession.NO_SERVICE, null);
    }
}
