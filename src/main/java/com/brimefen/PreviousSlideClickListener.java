/*
 * Steps the slide show back one image with a slide animation, or at the start shows a "First"
 * toast and hides the back button. The forward button is made visible on every click.
 */
package com.brimefen;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.utility.SlideAnimation;

class PreviousSlideClickListener implements View.OnClickListener {

	final SlideShowActivity activity;

	PreviousSlideClickListener(SlideShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.rightButton.setVisibility(View.VISIBLE);
		// Goes back only while an earlier image exists; e.g. index 1 moves to 0, and at index 0
		// the else branch runs.
		if (activity.currentIndex > 0) {
			activity.leftButton.setVisibility(View.VISIBLE);
			activity.currentIndex--;
			Animation animation = new SlideAnimation().previousAnimation();
			activity.slideImage.setAnimation(animation);
			// Both the image view and the progress bar are tagged with the new URL before the
			// image loader starts on it.
			activity.slideImage.setTag(activity.imageUrls.get(activity.currentIndex));
			activity.progressBar.setTag(activity.imageUrls.get(activity.currentIndex));
			ImageLoader.getInstance().displayImage(activity.imageUrls.get(activity.currentIndex),
					activity.slideImage, MainApp.thumbOptions);
		} else {
			Toast.makeText(activity, "First", Toast.LENGTH_SHORT).show();
			activity.leftButton.setVisibility(View.GONE);
		}
	}
}
