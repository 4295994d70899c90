// Stand-in for the Facebook SDK's base request listener (obfuscated name; not served).
package com.a;

public abstract class e {
    public abstract void a(String response, Object state);
}
