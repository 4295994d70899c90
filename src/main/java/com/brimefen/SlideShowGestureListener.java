/*
 * Drives the slideshow from touch: a touch starts a SlideShowTimerTask cycle, and a horizontal
 * fling moves one image forward or back. State is shared with SlideShowActivity's fields directly.
 * currentIndex picks the URL from imageUrls, slideCount bounds it, and finishing gates whether a
 * new timer may start.
 */
package com.brimefen;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import com.ixrelor.utility.SlideAnimation;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Timer;

class SlideShowGestureListener extends GestureDetector.SimpleOnGestureListener {
	final SlideShowActivity activity;

	SlideShowGestureListener(SlideShowActivity activity) {
		this.activity = activity;
	}

	public boolean onDown(MotionEvent e) {
		// A new timer starts only while finishing is false, so a touch during a cycle, after the
		// task has set it true, does not start a second one. The first tick comes after 500 ms,
		// then one every 4000 ms.
		if (!activity.finishing) {
			activity.slideTask = new SlideShowTimerTask(activity);
			activity.slideTimer = new Timer();
			activity.slideTimer.schedule(activity.slideTask, 500, 4000);
		}
		return true;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A leftward drag of more than 80 px at a speed above 80 px/s advances, and the mirrored
		// test below goes back. At either end a toast is shown instead, and true is returned to
		// consume the gesture.
		if (e1.getX() - e2.getX() > 80 && Math.abs(velocityX) > 80) {
			if (activity.currentIndex < activity.slideCount - 1) {
				activity.currentIndex++;
				activity.slideImage.setAnimation(new SlideAnimation()
						.nextAnimation());
				activity.slideImage
						.setTag(activity.imageUrls.get(activity.currentIndex));
				activity.progressBar
						.setTag(activity.imageUrls.get(activity.currentIndex));
				ImageLoader.getInstance()
						.displayImage(
								activity.imageUrls
										.get(activity.currentIndex),
								activity.slideImage, MainApp.thumbOptions);
			} else
				Toast.makeText(activity, "Last", Toast.LENGTH_SHORT).show();
		}
		else if (e2.getX() - e1.getX() > 80 && Math.abs(velocityX) > 80) {
			if (activity.currentIndex > 0) {
				activity.currentIndex--;
				activity.slideImage.setAnimation(new SlideAnimation()
						.previousAnimation());
				activity.slideImage
						.setTag(activity.imageUrls.get(activity.currentIndex));
				activity.progressBar
						.setTag(activity.imageUrls.get(activity.currentIndex));
				ImageLoader.getInstance()
						.displayImage(
								activity.imageUrls
										.get(activity.currentIndex),
								activity.slideImage, MainApp.thumbOptions);
			} else
				Toast.makeText(activity, "First", Toast.LENGTH_SHORT).show();
		}
		return true;
	}
}
