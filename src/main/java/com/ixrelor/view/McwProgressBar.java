package com.ixrelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A row of image views that cycle through drawables while the bar is shown. The drawable names
 * come from the layout's android:tag, comma-separated; each image starts one frame further on.
 */
public class McwProgressBar extends LinearLayout {

	final List<ImageView> imageViews = new ArrayList<ImageView>();
	final List<String> drawableNames = new ArrayList<String>();
	private final ImageCycleHandler handler = new ImageCycleHandler(this);
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			// Sends message 0 to ImageCycleHandler, then repeats every 150 ms until the view is
			// detached.
			handler.sendEmptyMessage(0);
			postDelayed(this, 150);
		}
	};

	public McwProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (getTag() != null) {
			// Spaces around the commas are dropped, e.g. "a, b ,c" gives a, b and c.
			drawableNames.addAll(Arrays.asList(getTag().toString().split("\\s*,\\s*")));
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof ImageView) {
				// Replaces each image's tag with its 1-based start frame, e.g. 1, 2, 3, 1 for four
				// images and three names. With no names, every image gets "1".
				child.setTag("" + (drawableNames.isEmpty() ? 1 : imageViews.size() % drawableNames.size() + 1));
				imageViews.add((ImageView) child);
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Without drawable names, nothing cycles.
		if (!drawableNames.isEmpty()) {
			post(tick);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Without this, tick would keep reposting itself after the view leaves the window.
		removeCallbacks(tick);
		super.onDetachedFromWindow();
	}
}
