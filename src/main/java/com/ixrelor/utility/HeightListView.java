/*
 * ListView that ignores the height constraint passed in by its parent and always measures against
 * one fixed height spec, while passing the width spec through unchanged. The three constructors
 * only forward to ListView, so the view can be built from code or from layout XML.
 */
package com.ixrelor.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ListView;

public class HeightListView extends ListView {
	
	private static final String logTag = HeightListView.class.getSimpleName();
	
	public HeightListView(Context context) {
		super(context);
	}

	public HeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HeightListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Both debug lines are written only when the tag is loggable at DEBUG level.
		if (Log.isLoggable(logTag, Log.DEBUG)) {
			Log.d(logTag, "onMeasure, widthMeasureSpec=" + widthMeasureSpec + ", heightMeasureSpec=" + heightMeasureSpec);
			Log.d(logTag, "onMeasure, set heightMeasureSpec=-2147483000");
		}
		// Height is always measured against a fixed AT_MOST spec
		super.onMeasure(widthMeasureSpec, -2147483000);
	}
	
}
