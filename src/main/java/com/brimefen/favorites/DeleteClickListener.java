/*
 * Deletes one favorite when its row's delete button is tapped. The row's "favPkid" string is
 * parsed to a long and passed to deleteFavorite, and then the list is reloaded from the database.
 */
package com.brimefen.favorites;

import android.view.View;
import android.widget.Toast;

import com.brimefen.R;

import java.util.ArrayList;
import java.util.HashMap;

class DeleteClickListener implements View.OnClickListener
{

    final FavoriteAdapter adapter;

    private int position = 0;

    private ArrayList items;

    DeleteClickListener(FavoriteAdapter adapter, int position,
            ArrayList items)
    {
        this.adapter = adapter;

        this.position = position;
        this.items = items;
    }

    @Override
    public void onClick(View v)
    {

        long favPkid = Long.parseLong((String) ((HashMap) items.get(position))
                .get("favPkid"));

        adapter.favorite.db.openDatabase();

        boolean r = adapter.favorite.db.deleteFavorite(favPkid);
        adapter.favorite.db.close();

        // A false result from deleteFavorite shows an error toast, but the list is reloaded either
        // way.
        if (!r)
            Toast.makeText(adapter.favorite, R.string.newlocationError,
                    Toast.LENGTH_SHORT).show();

        adapter.favorite.loadFavorites();
    }
}
