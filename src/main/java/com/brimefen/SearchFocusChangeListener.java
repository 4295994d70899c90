/*
 * Asks the page's window to show the soft keyboard whenever the search field gains focus; losing
 * focus changes nothing.
 */
package com.brimefen;

import android.view.View;
import android.view.WindowManager.LayoutParams;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final SearchPopupClickListener parent;

    SearchFocusChangeListener(SearchPopupClickListener parent) {
        this.parent = parent;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            parent.page.getWindow().setSoftInputMode(
                    LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
