package com.ixrelor.utility;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide-show animations: the next picture slides in from the right, the previous one from the left.
 */
public class SlideAnimation {

	public Animation nextAnimation() {
		return slideInFrom(1.0f);
	}

	public Animation previousAnimation() {
		return slideInFrom(-1.0f);
	}

	private Animation slideInFrom(float fromXDelta) {
		// With RELATIVE_TO_PARENT, 1.0 starts one full parent width to the right and -1.0 one
		// width to the left. Only x moves, ending at 0.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromXDelta,
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		// Lasts 300 ms. With the accelerating interpolator it starts slow and ends at its fastest.
		animation.setDuration(300);
		animation.setInterpolator(new AccelerateInterpolator());
		return animation;
	}
}
