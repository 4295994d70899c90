/*
 * One listener serves both the search button and the popup's close button, told apart by view id.
 * The popup is stored in the page's refinePopup field, the same field the refine popup uses.
 */
package com.brimefen;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * Search button of the movie listing: opens a search field whose editor action the page handles;
 * the popup's close button dismisses it.
 */
class SearchPopupListener2 implements View.OnClickListener {
	final MovieListingPage page;

	SearchPopupListener2(MovieListingPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// The close button is given this same listener below, so a tap on it only dismisses.
		if (v.getId() == R.id.btnClose) {
			page.refinePopup.dismiss();
			return;
		}
		View layout = page.inflater.inflate(R.layout.search_intermediate, null);
		// The popup is focusable so the search field can take keyboard input.
		page.refinePopup = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		page.refinePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(55, 0, 0, 0)));
		page.refinePopup.showAtLocation(page.getWindow().getDecorView(), Gravity.TOP, 0, 0);
		EditText searchText = (EditText) layout.findViewById(R.id.edit_search);
		// themeColor must be a string that Color.parseColor accepts, such as "#RRGGBB".
		searchText.setBackgroundColor(Color.parseColor(page.themeColor));
		searchText.requestFocus();
		searchText.setOnEditorActionListener(page);
		layout.findViewById(R.id.btnClose).setOnClickListener(this);
	}
}
