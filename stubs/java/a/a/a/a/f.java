// Stand-in for the crash-reporting kit's start (not served): starts nothing.
package a.a.a.a;

import android.content.Context;

public class f {
    public static void a(Context context, com.b.a.a_2 kit) {
    }
}
