/*
 * Lights the first four radius images and records a radius count of 4, which the apply-filter
 * listener sends as radius_value.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

/** Sets the deals radius selection to 4. */
class RadiusFourClickListener2 implements View.OnClickListener {
    final ListingPageDeals deals;

    RadiusFourClickListener2(ListingPageDeals deals) {
        this.deals = deals;
    }

    @Override
    public void onClick(View v) {
        // All images are reset first so earlier selections do not stay lit; radiusImages needs at
        // least four entries.
        for (ImageView image : deals.radiusImages) {
            image.setImageResource(R.drawable.btn_radius_unselected);
        }
        deals.radiusImages[0].setImageResource(R.drawable.btn_radius_selected);
        deals.radiusImages[1].setImageResource(R.drawable.btn_radius_selected);
        deals.radiusImages[2].setImageResource(R.drawable.btn_radius_selected);
        deals.radiusImages[3].setImageResource(R.drawable.btn_radius_selected);
        deals.radiusCount = 4;
    }
}
