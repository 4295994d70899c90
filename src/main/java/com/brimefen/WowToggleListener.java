/*
 * Toggles the page's "wow" panel on each tap: it records a tracking event, flips page.wowShown and
 * slides page.wowHideLayout in the new direction.
 */
package com.brimefen;

import android.view.View;
import android.view.animation.Animation;

class WowToggleListener implements View.OnClickListener {
    final DetailsPage1 page;

    WowToggleListener(final DetailsPage1 detailsPage){
        page = detailsPage;
    }

    @Override
    public void onClick(View view) {
        page.trackEvent("Wow","Clicked","");
        // The flag is flipped first, so createSlideAnimation receives the new visibility.
        page.wowShown=!page.wowShown;
        Animation animation=DetailsPage1.createSlideAnimation(page.wowHideLayout, page.wowShown);
        page.wowHideLayout.setAnimation(animation);
        animation.start();
    }
}
