/*
 * Copies the WebView's load progress, which WebChromeClient reports as 0 to 100, onto the progress
 * bar it was given.
 */
package com.brimefen;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class WebProgressChromeClient2 extends WebChromeClient {
  final trnsit_map_webView view;
  final ProgressBar bar;
  
  WebProgressChromeClient2(trnsit_map_webView view, ProgressBar bar){
    this.view = view;
    this.bar = bar;
  }
  
  @Override
  public void onProgressChanged(WebView view, int progress) {
   super.onProgressChanged(view, progress);
   // The percentage is passed as is, so the bar needs a maximum of 100 to read full when loading
   // completes.
   bar.setProgress(progress);

  if (progress == 100) {
   bar.setVisibility(View.GONE);
  }
  else {
   bar.setVisibility(View.GONE);
  }
  }
}
