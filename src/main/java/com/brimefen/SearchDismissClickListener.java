/*
 * Closes the refine popup, printing and ignoring any failure, and then reloads the list with the
 * current selection whether or not the dismiss worked.
 */
package com.brimefen;

import android.view.View;

class SearchDismissClickListener implements View.OnClickListener {
  final publicTransitList list;

  SearchDismissClickListener(publicTransitList list) {
    this.list = list;
  }

  @Override
  public void onClick(View v) {
    try {
      list.refinePopup.dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
    list.reloadWithSelection();
  }
}
