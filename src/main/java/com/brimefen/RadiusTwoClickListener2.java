/*
 * Lights the first two radius images and records a radius count of 2 for the filter query.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

/** Sets the deals radius selection to 2. */
class RadiusTwoClickListener2 implements View.OnClickListener {
    final ListingPageDeals deals;

    RadiusTwoClickListener2(ListingPageDeals deals) {
        this.deals = deals;
    }

    @Override
    public void onClick(View v) {
        // Clearing every image first turns off images lit by a larger earlier selection.
        for (ImageView image : deals.radiusImages) {
            image.setImageResource(R.drawable.btn_radius_unselected);
        }
        deals.radiusImages[0].setImageResource(R.drawable.btn_radius_selected);
        deals.radiusImages[1].setImageResource(R.drawable.btn_radius_selected);
        deals.radiusCount = 2;
    }
}
