/*
 * Sets radius level 4: every radius image is cleared to unselected, then images 0 to 3 are marked
 * selected and radiusIndex becomes 4. This relies on radiusImages holding at least four entries,
 * since each slot is indexed directly.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class SelectionLevel4Listener implements View.OnClickListener
{
    final ListingPage page;

    SelectionLevel4Listener(ListingPage listingpage)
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

        page.radiusImages[0].setImageResource(R.drawable.btn_radius_selected);
        page.radiusImages[1].setImageResource(R.drawable.btn_radius_selected);
        page.radiusImages[2].setImageResource(R.drawable.btn_radius_selected);
        page.radiusImages[3].setImageResource(R.drawable.btn_radius_selected);
        page.radiusIndex = 4;
    }
}
