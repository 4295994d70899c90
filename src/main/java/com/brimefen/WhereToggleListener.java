package com.brimefen;

import android.view.View;
import android.view.animation.Animation;

/**
 * Toggles the page's "where" panel on each tap: it records a tracking event, flips page.whereShown
 * and slides page.whereHideLayout in the new direction.
 */
class WhereToggleListener implements View.OnClickListener {
    final DetailsPage1 page;

    WhereToggleListener(final DetailsPage1 detailsPage){
        page = detailsPage;
    }

    @Override
    public void onClick(View v) {
        page.trackEvent("Where","Clicked","");
        // The flag is flipped first, so createSlideAnimation receives the new visibility.
        page.whereShown=!page.whereShown;
        Animation animation=DetailsPage1.createSlideAnimation(page.whereHideLayout, page.whereShown);
        page.whereHideLayout.setAnimation(animation);
        animation.start();
    }
}
