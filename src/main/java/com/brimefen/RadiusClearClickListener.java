/*
 * Resets every radius image to the unselected drawable and sets radiusCount to 0, which makes the
 * apply-filter listener leave out the radius filter.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

/** Clears the deals radius selection. */
class RadiusClearClickListener implements View.OnClickListener {
    final ListingPageDeals deals;

    RadiusClearClickListener(ListingPageDeals deals) {
        this.deals = deals;
    }

    @Override
    public void onClick(View v) {
        for (ImageView image : deals.radiusImages) {
            image.setImageResource(R.drawable.btn_radius_unselected);
        }
        deals.radiusCount = 0;
    }
}
