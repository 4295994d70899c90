/*
 * Lights the first three radius images and records a radius count of 3 for the filter query.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

/** Sets the deals radius selection to 3. */
class RadiusThreeClickListener2 implements View.OnClickListener {
    final ListingPageDeals deals;

    RadiusThreeClickListener2(ListingPageDeals deals) {
        this.deals = deals;
    }

    @Override
    public void onClick(View v) {
        // Resetting first matters: after an earlier selection of 4, the fourth image ends up
        // unselected.
        for (ImageView image : deals.radiusImages) {
            image.setImageResource(R.drawable.btn_radius_unselected);
        }
        deals.radiusImages[0].setImageResource(R.drawable.btn_radius_selected);
        deals.radiusImages[1].setImageResource(R.drawable.btn_radius_selected);
        deals.radiusImages[2].setImageResource(R.drawable.btn_radius_selected);
        deals.radiusCount = 3;
    }
}
