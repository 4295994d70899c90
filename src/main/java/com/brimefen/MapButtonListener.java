/*
 * Click handler for a map button that only writes a debug log line and neither reads nor changes
 * the page.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.utility.Logger;

class MapButtonListener implements android.view.View.OnClickListener
{

    final ListingPage page;

    MapButtonListener(ListingPage listingpage)
    {
        page = listingpage;
    }

    @Override
    public void onClick(View view)
    {
        Logger.logDebug("ListingPage", "mapBtn clicked");
    }
}
