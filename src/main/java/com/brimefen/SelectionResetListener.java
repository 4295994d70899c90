/*
 * Clears every radius image to unselected and sets radiusIndex to 0, so no level is highlighted.
 * It indexes no fixed slot, so it also works on an empty array.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class SelectionResetListener implements View.OnClickListener
{
    final ListingPage page;

    SelectionResetListener(ListingPage listingpage)
    {
        page = listingpage;
    }

    @Override
    public void onClick(View view)
    {
        ImageView radiusImages[] = page.radiusImages;
        int len = radiusImages.length;
        for(int i = 0; i < len; i++)
        {
            ImageView imageview = radiusImages[i];
            imageview.setImageResource(R.drawable.btn_radius_unselected);
        }

        page.radiusIndex = 0;
    }
}
