/*
 * Shows a full-screen search popup over the event listing page and stores it in page.refinePopup.
 * It colours the popup's text field with the theme colour and routes the field's editor actions to
 * the page. The popup's close button gets a SearchCloseClickListener.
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

class SearchClickListener implements View.OnClickListener {
    final EventListingPage page;

    SearchClickListener(EventListingPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        View layout = page.popupInflater.inflate(R.layout.search_intermediate,
                null);
        // The popup is focusable, so its text field can receive keyboard input.
        page.refinePopup = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        page.refinePopup
                .setBackgroundDrawable(new ColorDrawable(Color.argb(55, 0,
                        0, 0)));
        page.refinePopup.showAtLocation(page.getWindow().getDecorView(), Gravity.TOP, 0, 0);

        EditText searchedit;
        searchedit = (EditText) layout.findViewById(R.id.edit_search);
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // recognises.
        searchedit.setBackgroundColor(Color.parseColor(page.themeColor));
        searchedit.setOnEditorActionListener(page);
        Button btnclose = (Button) layout.findViewById(R.id.btnClose);
        btnclose.setOnClickListener(new SearchCloseClickListener(this));

    }
}
