/*
 * Resets the refine popup to its defaults: radioOne checked, radioTwo and refineCheck cleared, and
 * the anchor view passed to recycleViews. Every cuisine and neighbourhood item is then deselected
 * in place, and the matching adapter, when present, is refreshed.
 */
package com.brimefen;

import android.view.View;


class ResetFilterAltListener implements android.view.View.OnClickListener
{

    final ListingPage page;
    final View anchor;

    ResetFilterAltListener(ListingPage listingpage, View view)
    {
        page = listingpage;
        anchor = view;
    }

    @Override
    public void onClick(View view)
    {
        // Like ResetFilterListener but also unchecks refineCheck, and it leaves price ranges
        // untouched.
        page.radioOne.setChecked(true);
        page.radioTwo.setChecked(false);
        page.refineCheck.setChecked(false);
        page.recycleViews(anchor);
        // A null list is skipped entirely, including its adapter refresh. An adapter without a
        // list is therefore left as it was.
        if(page.cuisineItems != null)
        {
            for(int i = 0; i < page.cuisineItems.size(); i++)
                page.cuisineItems.get(i).setSelected(false);

            if(page.cuisineAdapter != null)
                page.cuisineAdapter.refresh();
        }
        if(page.neighbourhoodItems != null)
        {
            for(int j = 0; j < page.neighbourhoodItems.size(); j++)
                page.neighbourhoodItems.get(j).setSelected(false);

            if(page.neighbourhoodAdapter != null)
                page.neighbourhoodAdapter.refresh();
        }
    }
}
