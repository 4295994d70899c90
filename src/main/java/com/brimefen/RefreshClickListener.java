package com.brimefen;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final EventListingPage page;

    RefreshClickListener(EventListingPage paramEventListingPage) {
        page = paramEventListingPage;
    }

    @Override
    public void onClick(View v) {
            page.showRefinePopup();
    }
}
