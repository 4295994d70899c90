/*
 * Sets radius level 2: all radius images are cleared, then the first two are marked selected and
 * radiusIndex becomes 2, so the highlighted count equals the index. radiusImages needs at least
 * two entries.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class SelectionLevel2Listener implements View.OnClickListener
{
    final ListingPage page;

    SelectionLevel2Listener(ListingPage listingpage)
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
        page.radiusIndex = 2;
    }
}
