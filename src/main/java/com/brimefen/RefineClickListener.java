/*
 * Chooses which refine popup to show. categoryId "1" gets the cuisine popup, "3" or categoryType 7
 * the neighbourhood popup, type 8 the radius popup, and types 2, 5 and 6 the nightlife popup. The
 * id checks come first, so they win over the type, and any other combination shows nothing.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.utility.Logger;

class RefineClickListener
    implements android.view.View.OnClickListener
{

    final ListingPage page;

    RefineClickListener(ListingPage listingpage)
    {
        page = listingpage;
    }

    @Override
    public void onClick(View view)
    {
        Logger.logInfo("ListingPage", (new StringBuilder()).append("refineClickListener ---- categoryType->").append(page.categoryType).toString());
        if(page.categoryId.equals("1"))
            page.showCuisineRefinePopup();
        else
        if(page.categoryId.equals("3"))
            page.showNeighbourhoodRefinePopup();
        else
        if(page.categoryType == 7)
            page.showNeighbourhoodRefinePopup();
        else
        if(page.categoryType == 8)
            page.showRadiusPopup();
        else
        if(page.categoryType == 2 || page.categoryType == 5 || page.categoryType == 6)
            page.showNightlifeRefinePopup();
    }
}
