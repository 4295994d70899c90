/*
 * Toggles the page's "why" panel on each tap: it records a tracking event, flips page.whyShown and
 * slides page.whyHideLayout in the new direction.
 */
package com.brimefen;

import android.view.View;
import android.view.animation.Animation;

class WhyToggleListener implements View.OnClickListener{
    final DetailsPage1 page;

    WhyToggleListener(final DetailsPage1 detailsPage){
        page = detailsPage;
    }

    @Override
    public void onClick(View view) {
        page.trackEvent("Why","Clicked","");
        // The flag is flipped first, so createSlideAnimation receives the new visibility.
        page.whyShown=!page.whyShown;
        Animation animation=DetailsPage1.createSlideAnimation(page.whyHideLayout, page.whyShown);
        page.whyHideLayout.setAnimation(animation);
        animation.start();
    }
}
