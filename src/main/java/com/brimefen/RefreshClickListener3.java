/*
 * Click handler that opens the transit list's refine popup through
 * publicTransitList.showRefinePopup.
 */
package com.brimefen;

import android.view.View;

class RefreshClickListener3 implements View.OnClickListener {
  final publicTransitList list;
  
  RefreshClickListener3(publicTransitList list){
    this.list = list;
  }

  @Override
  public void onClick(View v) {
    list.showRefinePopup();
  }
}
