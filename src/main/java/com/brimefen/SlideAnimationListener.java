package com.brimefen;

import android.view.animation.Animation;

/**
 * Listener of the details sections' slide animation; the animation itself hides a collapsed view.
 */
class SlideAnimationListener implements Animation.AnimationListener {

	/**
	 * Every callback is empty; the listener only fills the interface.
	 */
	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
