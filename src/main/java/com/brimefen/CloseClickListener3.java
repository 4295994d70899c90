/*
 * Click handler that finishes the publicTransitList activity it was built with, closing that
 * screen.
 */
package com.brimefen;

import android.view.View;

class CloseClickListener3 implements View.OnClickListener {
  final publicTransitList list;
  
  CloseClickListener3(publicTransitList list){
    this.list = list;
  }

  @Override
  public void onClick(View v) {
    list.finish();
  }
}
