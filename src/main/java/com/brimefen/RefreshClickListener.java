/*
 * Opens the page's refine popup through showRefinePopup whenever its view is clicked.
 */
package com.brimefen;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final EventListingPage page;

    RefreshClickListener(EventListingPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
            page.showRefinePopup();
    }
}
