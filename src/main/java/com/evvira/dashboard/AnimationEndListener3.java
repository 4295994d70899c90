package com.evvira.dashboard;

import android.view.animation.Animation;

/**
 * Listener of the event details' expand and collapse animation; the animation itself hides a
 * collapsed view.
 */
class AnimationEndListener3 implements Animation.AnimationListener {

	/**
	 * The three callbacks are empty; the class only fills the listener interface.
	 */
	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
