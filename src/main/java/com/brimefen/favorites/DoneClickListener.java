/*
 * Ends edit mode on the favorites screen, then swaps the Done button for the Edit button.
 */
package com.brimefen.favorites;

import android.view.View;

import com.brimefen.R;

class DoneClickListener implements View.OnClickListener
{
    final Favorite favorite;

    DoneClickListener(Favorite favorite)
    {
        this.favorite = favorite;
    }

    @Override
    public void onClick(View v)
    {
        // A value of 1 makes FavoriteAdapter hide each delete button; the list is rebuilt so
        // existing rows pick up the change.
        favorite.editMode = 1;
        if (favorite.matchedRecords == null
                || favorite.matchedRecords.size() == 0)
        {
            favorite.loadFavorites();
        }
        else
        {
            favorite.showList(favorite.matchedRecords);
        }

        favorite.findViewById(R.id.edit).setVisibility(View.VISIBLE);
        favorite.findViewById(R.id.done).setVisibility(View.INVISIBLE);
    }
}
