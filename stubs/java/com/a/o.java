// Stand-in for the Facebook SDK's login result listener (obfuscated name; not served).
package com.a;

public interface o {
    void a();

    void a(String error);
}
