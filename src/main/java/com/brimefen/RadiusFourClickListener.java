/*
 * Selects radius level 4. Every radius image is first reset to unselected, the first four are
 * marked selected so the images fill up to the chosen level, and radiusIndex records 4.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class RadiusFourClickListener implements View.OnClickListener {
    final ListingPage1 page;

    RadiusFourClickListener(ListingPage1 page) { this.page = page; }

    @Override
    public void onClick(View v) {
        for (ImageView iv : page.radiusImages) {
            iv.setImageResource(R.drawable.btn_radius_unselected);
        }
        // radiusImages must hold at least four entries, or this indexing throws
        // ArrayIndexOutOfBoundsException.
        page.radiusImages[0].setImageResource(R.drawable.btn_radius_selected);
        page.radiusImages[1].setImageResource(R.drawable.btn_radius_selected);
        page.radiusImages[2].setImageResource(R.drawable.btn_radius_selected);
        page.radiusImages[3].setImageResource(R.drawable.btn_radius_selected);
        page.radiusIndex = 4;
    }
}
