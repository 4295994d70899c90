/*
 * When the WebView fails to load, it hides the web view and shows an alert with the error
 * description. The alert's Ok button uses ErrorDialogClickListener to dismiss the dialog and
 * finish the activity.
 */
package com.brimefen;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebErrorViewClient extends WebViewClient {
  final trnsit_map_webView view;
  
  WebErrorViewClient(trnsit_map_webView view){
    this.view = view;
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description,
      String failingUrl) {

    // this.view is the activity field, because the WebView parameter of this method shadows the
    // name.
    this.view.webView.setVisibility(View.INVISIBLE);
    AlertDialog.Builder alert = new AlertDialog.Builder(this.view);
        alert.setTitle("Error");
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setMessage(description);
        alert.setPositiveButton("Ok", new ErrorDialogClickListener(this));
         alert.show();
     }
  }
