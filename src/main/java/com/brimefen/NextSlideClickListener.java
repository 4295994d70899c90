/*
 * Steps the slide show forward one image with a slide animation, or at the end shows a "Last"
 * toast and hides the forward button. The back button is made visible on every click.
 */
package com.brimefen;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.utility.SlideAnimation;

class NextSlideClickListener implements View.OnClickListener {

	final SlideShowActivity activity;

	NextSlideClickListener(SlideShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.leftButton.setVisibility(View.VISIBLE);
		// Advances only while another image follows; e.g. with 5 slides, index 3 moves to 4, and
		// at index 4 the else branch runs.
		if (activity.currentIndex < activity.slideCount - 1) {
			activity.rightButton.setVisibility(View.VISIBLE);
			activity.currentIndex++;
			Animation animation = new SlideAnimation().nextAnimation();
			activity.slideImage.setAnimation(animation);
			// Both the image view and the progress bar are tagged with the new URL before the
			// image loader starts on it.
			activity.slideImage.setTag(activity.imageUrls.get(activity.currentIndex));
			activity.progressBar.setTag(activity.imageUrls.get(activity.currentIndex));
			ImageLoader.getInstance().displayImage(activity.imageUrls.get(activity.currentIndex),
					activity.slideImage, MainApp.thumbOptions);
		} else {
			Toast.makeText(activity, "Last", Toast.LENGTH_SHORT).show();
			activity.rightButton.setVisibility(View.GONE);
		}
	}
}
