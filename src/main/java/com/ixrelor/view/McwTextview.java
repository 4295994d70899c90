package com.ixrelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view, inflated from layouts; callers set its text and typeface.
 */
public class McwTextview extends TextView {

	/**
	 * Both constructors only pass through. The two-argument one is used when inflating from a
	 * layout.
	 */
	public McwTextview(Context context) {
		super(context);
	}

	public McwTextview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
