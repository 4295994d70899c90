/*
 * Closes the event listing page by calling finish whenever its view is clicked.
 */
package com.brimefen;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {
    final EventListingPage page;

    FinishClickListener3(EventListingPage paramEventListingPage) {
        page = paramEventListingPage;
    }

    @Override
    public void onClick(View v) {
        page.finish();
    }
}
