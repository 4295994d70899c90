// Stand-in for the crash-reporting kit (not served): reports nothing.
package com.b.a;

public class a_2 {
}
