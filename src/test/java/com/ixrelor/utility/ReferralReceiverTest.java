/*
 * Sends the install-referrer broadcast to the app's own package and checks what the receiver
 * stores in ReferralParamsFile. Only utm parameters that carry a value are expected to be kept. So
 * source and campaign are stored, while other and the valueless utm_term are left out.
 */
package com.ixrelor.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class ReferralReceiverTest {

    @Test
    public void installReferrerBroadcastKeepsOnlyTheUtmParameters() {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's own receivers.
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(context.getPackageName());
        intent.putExtra("referrer", "utm_source%3Dmail%26utm_campaign%3Dspring%26other%3Dx%26utm_term");
        context.sendBroadcast(intent);
        // Broadcasts are delivered through the main looper, so it is idled before the preferences
        // are read.
        shadowOf(getMainLooper()).idle();

        SharedPreferences prefs = context.getSharedPreferences("ReferralParamsFile", Context.MODE_PRIVATE);
        assertEquals("mail", prefs.getString("utm_source", null));
        assertEquals("spring", prefs.getString("utm_campaign", null));
        assertFalse(prefs.contains("other"));
        assertFalse(prefs.contains("utm_term"));
    }
}
