/*
 * Dismisses the popup held in page.refinePopup, which SearchPopupClickListener sets to the search
 * window; the null check covers a page that has no popup yet.
 */
package com.brimefen;

import android.view.View;

class SearchCloseClickListener2 implements View.OnClickListener {
    final SearchPopupClickListener parent;

    SearchCloseClickListener2(SearchPopupClickListener parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        if (parent.page.refinePopup != null) {
            parent.page.refinePopup.dismiss();
        }
    }
}
