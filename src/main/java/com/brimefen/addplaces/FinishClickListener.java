/*
 * Closes the AddMyPlace screen when the attached view is clicked.
 */
package com.brimefen.addplaces;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final AddMyPlace place;

    FinishClickListener(AddMyPlace place) {
        this.place = place;
    }

    @Override
    public void onClick(View v) {
        place.finish();
    }
}
