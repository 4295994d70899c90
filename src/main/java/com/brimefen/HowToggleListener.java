/*
 * Toggles the page's "how" panel on each tap: it records a tracking event, flips
 * page.isRatingShown and slides page.howHideLayout in the new direction.
 */
package com.brimefen;

import android.view.View;
import android.view.animation.Animation;

class HowToggleListener implements View.OnClickListener{
    final DetailsPage1 page;

    HowToggleListener(final DetailsPage1 detailsPage){
        page = detailsPage;
    }

    @Override
    public void onClick(View view) {
        page.trackEvent("How","Clicked","");
        // The flag is flipped before the animation is built, so the animation receives the new
        // state.
        page.isRatingShown=!page.isRatingShown;
        Animation animation=DetailsPage1.createSlideAnimation(page.howHideLayout, page.isRatingShown);
        page.howHideLayout.setAnimation(animation);
        animation.start();
    }
}
