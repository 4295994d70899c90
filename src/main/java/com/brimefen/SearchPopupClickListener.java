/*
 * Opens a full-screen search popup over the page and wires up its field and close button. The
 * window is stored in page.refinePopup, the same field the refine listeners dismiss, and the close
 * listener reaches it through this listener's page.
 */
package com.brimefen;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * Opens a search field popup window.
 */
class SearchPopupClickListener implements View.OnClickListener {

    final ListingPage1 page;

    SearchPopupClickListener(ListingPage1 page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        View layout = page.inflater.inflate(R.layout.search_intermediate, null);
        page.refinePopup = new PopupWindow(layout, LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT, true);
        // An alpha of 55 out of 255 on black lays a faint dim over the page. The focusable flag
        // passed to the constructor lets the text field take input.
        page.refinePopup.setBackgroundDrawable(new ColorDrawable(Color
                .argb(55, 0, 0, 0)));
        page.refinePopup.showAtLocation(page.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        EditText editText = (EditText) layout.findViewById(R.id.edit_search);
        editText.setBackgroundColor(Color.parseColor(page.themeColor));
        editText.requestFocus();
        editText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        // The page itself receives editor actions from the field, such as the keyboard's action
        // key.
        editText.setOnEditorActionListener(page);

        Button closeBtn = (Button) layout.findViewById(R.id.btnClose);
        closeBtn.setOnClickListener(new SearchCloseClickListener2(this));
    }
}
