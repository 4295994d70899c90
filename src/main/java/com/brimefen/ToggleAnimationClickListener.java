/*
 * Toggles the Nah panel of DetailsPage1: it logs the click, flips isDetailsShown, runs the slide
 * animation built for the new state on nahHideLayout and rebinds the Nah buttons.
 */
package com.brimefen;

import android.view.View;
import android.view.animation.Animation;

class ToggleAnimationClickListener	implements View.OnClickListener
{
	final DetailsPage1  activity;

	ToggleAnimationClickListener(DetailsPage1 activity)
    {
		this.activity = activity;
    }

	public void onClick(View paramView)
	{
		activity.trackEvent("Nah", "Clicked", "");
		
	    // The flag is flipped before the animation is built, so createSlideAnimation receives the
	    // state being moved to.
	    activity.isDetailsShown = !activity.isDetailsShown;
	    Animation animation = DetailsPage1.createSlideAnimation(activity.nahHideLayout, activity.isDetailsShown);
	    activity.nahHideLayout.setAnimation(animation);
	    animation.start();
	    activity.bindNahButtons();
	  }

}
