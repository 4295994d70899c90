/*
 * Opens a full-screen search popup over the transit list and wires it up. The search field reports
 * editor actions to the list itself, and the popup's result list is stored as list.secondListView
 * for SearchResultsTask to fill. The popup is stored in list.refinePopup so that other listeners
 * can dismiss it.
 */
package com.brimefen;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

class SearchButtonClickListener implements View.OnClickListener {
  final publicTransitList list;

  SearchButtonClickListener(publicTransitList list) {
    this.list = list;
  }

  @Override
  public void onClick(View v) {
    View customView =
        list.inflater.inflate(R.layout.public_transit_search, null);
    // The final true makes the popup focusable, so the EditText inside it can take keyboard input.
    list.refinePopup =
        new PopupWindow(customView, LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT, true);
    list.refinePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(255, 0,
        0, 0)));
    list.refinePopup.showAtLocation(list.getWindow().getDecorView(), Gravity.TOP, 0, 0);

    EditText editText =
        (EditText)customView.findViewById(R.id.edit_search);
    
    editText.setBackgroundColor(Color.parseColor(list.themeColor));
    
    editText.setOnEditorActionListener(list);
    list.secondListView =
        (ListView)customView.findViewById(R.id.mylist);
    Button btnClose =
        (Button)customView.findViewById(R.id.btnClose);
    btnClose.setOnClickListener(new SearchCloseClickListener3(this));
  }
}
