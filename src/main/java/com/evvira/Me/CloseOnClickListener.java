/*
 * Handles a click by calling finish() on the MeGalleryList it was built with, closing that screen.
 */
package com.evvira.Me;

import android.view.View;

class CloseOnClickListener implements View.OnClickListener {
    final MeGalleryList gallery;

    CloseOnClickListener(MeGalleryList gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        gallery.finish();

    }
}
