/*
 * Handles the error dialog's button by dismissing the dialog and then finishing the web view
 * activity, which it reaches through the owning WebErrorViewClient.
 */
package com.brimefen;

import android.content.DialogInterface;

class ErrorDialogClickListener implements DialogInterface.OnClickListener {
  final WebErrorViewClient parent;
  
  ErrorDialogClickListener(WebErrorViewClient parent){
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    parent.view.finish();
  }
}
