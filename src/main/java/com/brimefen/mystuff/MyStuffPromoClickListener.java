/*
 * Promo menu entry that opens the promo code prompt built by MyStuff.showPromoDialog.
 */
package com.brimefen.mystuff;

import android.view.View;

class MyStuffPromoClickListener implements View.OnClickListener {

    final  MyStuff activity;

    MyStuffPromoClickListener(MyStuff myStuff) {
        activity = myStuff;
    }

    @Override
    public void onClick(View v) {

        activity.showPromoDialog();

    }

}
