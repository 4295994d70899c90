package com.brimefen;

import android.view.View;

// OnClickListener for the ListingPage1 back/finish button.
class FinishClickListener4 implements View.OnClickListener {
    final ListingPage1 page;
    FinishClickListener4(ListingPage1 page) { this.page = page; }
    /**
     * Closes the activity without setting a result.
     */
    @Override public void onClick(View v) { page.finish(); }
}
