// Stand-in for the Facebook SDK's login/dialog listener (obfuscated name; not served).
package com.a;

import android.os.Bundle;

public interface i {
    void a();

    void a(Bundle values);

    void a(f error);

    void a(j error);
}
