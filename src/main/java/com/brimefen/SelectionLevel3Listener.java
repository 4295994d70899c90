/*
 * Sets radius level 3: every radius image is cleared to unselected, then the first three are
 * marked selected and radiusIndex becomes 3. Fewer than three images in radiusImages would make
 * the indexing throw.
 */
package com.brimefen;

import android.view.View;
import android.widget.ImageView;

class SelectionLevel3Listener implements View.OnClickListener
{
    final ListingPage page;

    SelectionLevel3Listener(ListingPage listingpage)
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
        page.radiusIndex = 3;
    }
}
