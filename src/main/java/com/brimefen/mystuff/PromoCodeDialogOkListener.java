/*
 * Ok button of the promo prompt. It reads the typed code and starts a PromoCodeTask for it, or
 * shows a toast when the code is blank.
 */
package com.brimefen.mystuff;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class PromoCodeDialogOkListener implements DialogInterface.OnClickListener {
    final EditText promoInput;

    final  MyStuff activity;

    PromoCodeDialogOkListener(MyStuff myStuff, EditText input) {
        activity = myStuff;

        promoInput = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String promoCode = promoInput.getText().toString();
        // Input made only of whitespace is rejected, but a non-blank code is sent untrimmed, so "
        // AB12 " goes out with its spaces.
        if (promoCode.trim().length() > 0) {
            new PromoCodeTask(activity, promoCode).execute();
        } else {
            Toast.makeText(activity.getApplication(),
                    "Please enter your access code", Toast.LENGTH_SHORT).show();
        }
    }
}
