package com.evvira.Me;

import android.view.View;

import com.brimefen.R;

class EditModeOnClickListener implements View.OnClickListener {
    final MeFavouriteList list;

    EditModeOnClickListener(MeFavouriteList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // Until the load that onResume started has bound the list, edit mode waits for it; a
        // second load here would add every favourite twice.
        if (list.adapter == null) {
            return;
        }
        // Mode 0 is undone by EditModeOffClickListener setting 1.
        list.adapter.setMode(0);
        // INVISIBLE rather than GONE keeps the header from shifting when the edit and done buttons
        // swap.
        list.findViewById(R.id.edit).setVisibility(View.INVISIBLE);
        list.findViewById(R.id.done).setVisibility(View.VISIBLE);
    }
}
