/*
 * Lights only the first radius image and sets radiusCount to 1, which is sent as the radius value
 * when the filters are applied.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

/** Sets the deals radius selection to 1. */
class RadiusOneClickListener2 implements View.OnClickListener {
    final ListingPageDeals deals;

    RadiusOneClickListener2(ListingPageDeals deals) {
        this.deals = deals;
    }

    @Override
    public void onClick(View v) {
        // Clearing every image first turns off any images a larger earlier selection had lit.
        for (ImageView image : deals.radiusImages) {
            image.setImageResource(R.drawable.btn_radius_unselected);
        }
        deals.radiusImages[0].setImageResource(R.drawable.btn_radius_selected);
        deals.radiusCount = 1;
    }
}
