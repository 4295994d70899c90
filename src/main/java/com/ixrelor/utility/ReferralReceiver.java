/*
 * Receives the install-referrer broadcast, URL-decodes the referrer string and splits it into
 * key/value pairs. It stores the utm campaign values in the "ReferralParamsFile" preferences.
 * saveReferralParams can also be called directly with any map of string values.
 */
package com.ixrelor.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Broadcast receiver that stores the campaign parameters of the install
 * referrer sent by google play.
 */
public class ReferralReceiver extends BroadcastReceiver {

	/**
	 * Only these keys are saved; other parsed pairs are dropped.
	 */
	private static final String[] utmParams = { "utm_source", "utm_medium", "utm_term", "utm_content",
			"utm_campaign" };
    


	public static void saveReferralParams(Context context, Map params) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ReferralParamsFile", Context.MODE_PRIVATE).edit();
		for (String key : utmParams) {
			String s = (String) params.get(key);
			// A key that is absent leaves any earlier stored value in place.
			if (s != null)
				editor.putString(key, s);
		}
		editor.commit();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	
		 try {
		        Bundle extras = intent.getExtras();
		        if (extras != null) {
		            // unparcel the extras early so a malformed bundle fails here
		            extras.containsKey(null);
		        }
		    } catch (Exception e) {
		        // If reading the bundle fails, the broadcast ends with nothing saved.
		        return;
		    }

		Map params = new HashMap();  

		if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {

			String referrer = intent.getStringExtra("referrer");
			if (referrer != null && referrer.length() != 0) {
				String decoded;
				try {
					decoded = URLDecoder.decode(referrer,
							"UTF-8");
				} catch (UnsupportedEncodingException e) {
					return;
				}

				// The whole string is decoded before splitting, so
				// "utm_source%3Dads%26utm_medium%3Dcpc" yields two pairs.
				String[] params_array = decoded.split("&");
				for (String s : params_array) {
					String[] elem = s.split("=");
					// Pieces without "=" are skipped; for "a=b=c" only "b" is stored.
					if (elem.length < 2)
						continue;
					params.put(elem[0], elem[1]);
				}

				saveReferralParams(context, params);
			}
		}
	}
}
