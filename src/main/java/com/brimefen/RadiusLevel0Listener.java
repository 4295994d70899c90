package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class RadiusLevel0Listener implements View.OnClickListener {
    final EventListingPage page;

    RadiusLevel0Listener(EventListingPage page) {
        this.page = page;
    }

    /**
     * Level 0 leaves every radius image unselected. radiusSelection stores the level number.
     */
    public void onClick(View v) {
        // Go through each radius image and set it to unselected
        for (ImageView img : page.radiusImages) {
            img.setImageResource(R.drawable.btn_radius_unselected);
        }
        page.radiusSelection = 0;
    }
}
