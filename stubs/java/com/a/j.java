// Stand-in for the Facebook SDK's error (obfuscated name; not served).
package com.a;

public class j extends Exception {
    public j(String message) {
        super(message);
    }
}
