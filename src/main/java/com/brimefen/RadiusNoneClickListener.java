/*
 * Clears the radius choice. Every radius image is reset to unselected, none is marked selected,
 * and radiusIndex becomes 0.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class RadiusNoneClickListener implements View.OnClickListener {
    final ListingPage1 page;

    RadiusNoneClickListener(ListingPage1 page) { this.page = page; }

    @Override
    public void onClick(View v) {
        for (ImageView iv : page.radiusImages) {
            iv.setImageResource(R.drawable.btn_radius_unselected);
        }
        page.radiusIndex = 0;
    }
}
