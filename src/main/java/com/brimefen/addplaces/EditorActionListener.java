/*
 * Runs the geocode search on AddMyPlace when the keyboard's search action is pressed in a text
 * field, hiding the keyboard first.
 */
package com.brimefen.addplaces;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {

    final AddMyPlace place;

    EditorActionListener(AddMyPlace place) {
        this.place = place;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for every other action lets the system apply its default handling, such
        // as for done or next.
        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager mgr = (InputMethodManager) place.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
            place.geocodeAddress();
            handled = true;
        }

        return handled;
    }

}
