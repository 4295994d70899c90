/*
 * Ends the listing page by finishing its activity whenever the attached view is clicked.
 */
package com.brimefen;

import android.view.View;

class CloseListener implements View.OnClickListener
{
    final ListingPage page;

    CloseListener(ListingPage listingpage)
    {
        page = listingpage;
    }

    @Override
    public void onClick(View view)
    {
        page.finish();
    }
}
