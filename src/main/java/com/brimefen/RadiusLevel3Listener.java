package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class RadiusLevel3Listener implements View.OnClickListener {
    final EventListingPage page;

    RadiusLevel3Listener(EventListingPage page) {
        this.page = page;
    }

    /**
     * Clears every image, then selects the first three, so the shown count always equals the
     * level. radiusImages needs at least three entries, or this throws.
     */
    public void onClick(View v) {
        // Go through each radius image and set it to unselected
        for (ImageView img : page.radiusImages) {
            img.setImageResource(R.drawable.btn_radius_unselected);
        }

        // Set radiusImages[0] radiusImages[1] and radiusImages[2] to selected
        page.radiusImages[0].setImageResource(R.drawable.btn_radius_selected);
        page.radiusImages[1].setImageResource(R.drawable.btn_radius_selected);
        page.radiusImages[2].setImageResource(R.drawable.btn_radius_selected);
        page.radiusSelection = 3;
    }
}
