/*
 * Click handler that forwards each click to publicTransitList.toggleMapView.
 */
package com.brimefen;

import android.view.View;

class ReloadClickListener3 implements View.OnClickListener {
  final publicTransitList list;
  
  ReloadClickListener3(publicTransitList list){
    this.list = list;
  }

  @Override
  public void onClick(View v) {
    list.toggleMapView();
  }
}
