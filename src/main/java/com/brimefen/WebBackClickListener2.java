/*
 * Click handler that finishes the trnsit_map_webView activity it was given.
 */
package com.brimefen;

import android.view.View;

class WebBackClickListener2  implements View.OnClickListener {
  final trnsit_map_webView view;
  
  WebBackClickListener2(trnsit_map_webView view){
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    view.finish();
  }
}
