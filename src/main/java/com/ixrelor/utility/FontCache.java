/*
 * Process-wide singleton that loads the regular and medium Roboto fonts from the app's assets on
 * first request and returns the same Typeface objects afterwards. The context is read only for the
 * first load of each font.
 */
package com.ixrelor.utility;

import android.content.Context;
import android.graphics.Typeface;

public class FontCache {
	private Typeface regularTypeface = null;
	private Typeface mediumTypeface = null;

	private static FontCache instance;

	private FontCache() {
	}

	public static FontCache getInstance() {
		if (instance == null) {
			instance = new FontCache();
		}
		return instance;
	}

	public Typeface getRegularTypeface(Context context) {
		if (regularTypeface == null) {
			regularTypeface = Typeface.createFromAsset(
					context.getAssets(),
					"font/Roboto-Regular.ttf");
		}
		return regularTypeface;
	}
	
	public Typeface getMediumTypeface(Context context) {
		if (mediumTypeface == null) {
			mediumTypeface = Typeface.createFromAsset(
					context.getAssets(),
					"font/Roboto-Medium.ttf");
		}
		return mediumTypeface;
	}
}
