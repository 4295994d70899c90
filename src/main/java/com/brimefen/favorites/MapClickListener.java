/*
 * When the map button is tapped, hands the current matched favorites to a new ListingState through
 * setFriends, and does nothing when that list is null or empty.
 */
package com.brimefen.favorites;

import android.view.View;

import com.brimefen.ListingState;

class MapClickListener implements View.OnClickListener
{
    final Favorite favorite;

    MapClickListener(Favorite favorite)
    {
        this.favorite = favorite;
    }

    @Override
    public void onClick(View view)
    {
        if (favorite.matchedRecords != null
                && favorite.matchedRecords.size() != 0)
        {
            ListingState listingState = new ListingState();
            listingState.setFriends(favorite.matchedRecords);
        }
    }
}
