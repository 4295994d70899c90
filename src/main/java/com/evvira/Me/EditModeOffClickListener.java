/*
 * Leaves edit mode on the favourites list by setting the adapter to mode 1, showing the edit
 * button and hiding done.
 */
package com.evvira.Me;

import android.view.View;

import com.ixrelor.utility.AppUtils;
import com.brimefen.R;

class EditModeOffClickListener implements View.OnClickListener {
    final MeFavouriteList list;

    EditModeOffClickListener(MeFavouriteList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        if (list.adapter == null) {
            // With no adapter bound yet, a fresh load starts instead, and its onPostExecute
            // creates the adapter.
            AppUtils.executeTask(new LoadFavouritesTask(list));
        } else {
            list.adapter.setMode(1);
        }
        list.findViewById(R.id.edit).setVisibility(View.VISIBLE);
        list.findViewById(R.id.done).setVisibility(View.INVISIBLE);
    }
}
