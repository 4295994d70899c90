package com.evvira.Me;

import android.view.View;

import com.ixrelor.utility.AppUtils;
import com.brimefen.R;

class EditModeOnClickListener implements View.OnClickListener {
    final MeFavouriteList list;

    EditModeOnClickListener(MeFavouriteList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        if (list.adapter == null) {
            AppUtils.executeTask(new LoadFavouritesTask(list));
        }
        list.adapter.setMode(0);
        list.findViewById(R.id.edit).setVisibility(View.INVISIBLE);
        list.findViewById(R.id.done).setVisibility(View.VISIBLE);
    }
}
