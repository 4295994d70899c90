/*
 * Starts edit mode on the favorites screen, then swaps the Edit button for the Done button.
 */
package com.brimefen.favorites;

import android.view.View;

import com.brimefen.R;

class EditClickListener implements View.OnClickListener
{
    final Favorite favorite;

    EditClickListener(Favorite favorite)
    {
        this.favorite = favorite;
    }

    @Override
    public void onClick(View v)
    {
        // A value of 0 makes FavoriteAdapter show each delete button; a null or empty match list
        // forces a full reload instead of a redraw.
        favorite.editMode = 0;
        if (favorite.matchedRecords == null
                || favorite.matchedRecords.size() == 0)
        {
            favorite.loadFavorites();
        }
        else
        {
            favorite.showList(favorite.matchedRecords);
        }

        favorite.findViewById(R.id.edit).setVisibility(View.INVISIBLE);
        favorite.findViewById(R.id.done).setVisibility(View.VISIBLE);
    }
}
