// Stand-in for the Facebook sign-in notifier (not served): passes login results to the listeners.
package com.social;

import com.a.o;

import java.util.ArrayList;
import java.util.List;

public class FbNotifier {
    private static final List<o> listeners = new ArrayList<o>();

    public static void addListener(o listener) {
        listeners.add(listener);
    }

    /** Login succeeded. */
    public static void a() {
        for (o listener : new ArrayList<o>(listeners)) {
            listener.a();
        }
    }

    /** Login failed with this message. */
    public static void a(String error) {
        for (o listener : new ArrayList<o>(listeners)) {
            listener.a(error);
        }
    }
}
