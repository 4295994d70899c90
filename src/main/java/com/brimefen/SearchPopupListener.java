/*
 * Opens a full-screen search popup over the page and wires up its text field and close button. The
 * popup is stored in page.refinePopup, the same field ApplyRefineListener2 dismisses.
 */
package com.brimefen;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

class SearchPopupListener implements android.view.View.OnClickListener
{

    final ListingPage page;

    SearchPopupListener(ListingPage listingpage)
    {
        page = listingpage;
    }

    @Override
    public void onClick(View view)
    {
        View layout = page.layoutInflater.inflate(R.layout.search_intermediate, null);
        // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable so the
        // EditText can take input.
        page.refinePopup = new PopupWindow(layout, -1, -1, true);
        // An alpha of 55 out of 255 gives a light, translucent black backdrop.
        page.refinePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(55, 0, 0, 0)));
        // 48 is Gravity.TOP, so with zero offsets the popup is placed at the top of the decor
        // view.
        page.refinePopup.showAtLocation(page.getWindow().getDecorView(), 48, 0, 0);
        EditText edittext = (EditText)layout.findViewById(R.id.edit_search);
        // themeColor must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // parseColor throws.
        edittext.setBackgroundColor(Color.parseColor(page.themeColor));
        edittext.requestFocus();
        // The focus listener is attached after requestFocus, so the focus gain from that call does
        // not reach it.
        edittext.setOnFocusChangeListener(new SearchFocusListener(this));
        edittext.setOnEditorActionListener(page);
        ((Button)layout.findViewById(R.id.btnClose)).setOnClickListener(new SearchCloseListener(this));
    }
}
