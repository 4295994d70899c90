// Stand-in for the Facebook SDK's base dialog listener (obfuscated name; not served).
package com.a;

import android.os.Bundle;

public abstract class d {
    public abstract void a(Bundle values);
}
