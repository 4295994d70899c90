package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class RadiusLevel2Listener implements View.OnClickListener {
    final EventListingPage page;

    RadiusLevel2Listener(EventListingPage page) {
        this.page = page;
    }

    /**
     * The images fill up cumulatively: level 2 selects the first two. Clearing all of them first
     * drops any higher selection. radiusImages needs at least two entries.
     */
    public void onClick(View v) {
        // Go through each radius image and set it to unselected
        for (ImageView img : page.radiusImages) {
            img.setImageResource(R.drawable.btn_radius_unselected);
        }

        // Set radiusImages[0] and radiusImages[1] to selected
        page.radiusImages[0].setImageResource(R.drawable.btn_radius_selected);
        page.radiusImages[1].setImageResource(R.drawable.btn_radius_selected);
        page.radiusSelection = 2;
    }
}
