// Stand-in for the Facebook SDK's dialog error (obfuscated name; not served).
package com.a;

public class f extends Exception {
}
