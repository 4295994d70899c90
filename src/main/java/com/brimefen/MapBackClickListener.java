/*
 * Click handler that finishes the transitListMap activity it was given, closing the map list.
 */
package com.brimefen;

import android.view.View;

class MapBackClickListener implements View.OnClickListener {
  final transitListMap map;

  MapBackClickListener(transitListMap map) {
    this.map = map;
  }

  @Override
  public void onClick(View v) {
    map.finish();
  }
}
