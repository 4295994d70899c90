/*
 * Dismisses the search popup, which it reaches through the SearchButtonClickListener that created
 * it, and skips the call when no popup is stored.
 */
package com.brimefen;

import android.view.View;

class SearchCloseClickListener3 implements View.OnClickListener {
  final SearchButtonClickListener parent;

  SearchCloseClickListener3(SearchButtonClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(View v) {
    if(parent.list.refinePopup != null)
      parent.list.refinePopup.dismiss();
  }
}
