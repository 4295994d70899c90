/*
 * Cancel button of the promo prompt; it only cancels the dialog and sends no request.
 */
package com.brimefen.mystuff;

import android.content.DialogInterface;

class PromoCodeDialogCancelListener implements DialogInterface.OnClickListener {

    final MyStuff activity;

    PromoCodeDialogCancelListener(MyStuff myStuff) {
        activity = myStuff;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
