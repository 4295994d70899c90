package com.brimefen;

import android.view.View;
import android.view.animation.Animation;

/**
 * Toggles the page's "what" panel on each tap: it records a tracking event, flips page.whatShown
 * and slides page.whatHideLayout in the new direction.
 */
class WhatToggleListener implements View.OnClickListener {
    final DetailsPage1 page;

    WhatToggleListener(final DetailsPage1 detailsPage){
        page = detailsPage;
    }

    @Override
    public void onClick(View view) {
        page.trackEvent("What","Clicked","");
        // The flag is flipped first, so createSlideAnimation receives the new visibility.
        page.whatShown=!page.whatShown;
        Animation animation=DetailsPage1.createSlideAnimation(page.whatHideLayout, page.whatShown);
        page.whatHideLayout.setAnimation(animation);
        animation.start();

    }
}
