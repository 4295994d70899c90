/*
 * Click handler that hides the soft keyboard from the clicked view's window and then starts the
 * geocode on AddMyPlace, the same steps as the search key in EditorActionListener.
 */
package com.brimefen.addplaces;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardClickListener implements View.OnClickListener {

    final AddMyPlace place;

    HideKeyboardClickListener(AddMyPlace place) {
        this.place = place;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager mgr = (InputMethodManager) place.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
        place.geocodeAddress();
    }
}
