/*
 * Toggles the slide menu open or closed from the My Stuff menu entry.
 */
package com.brimefen.mystuff;

import android.view.View;

class MyStuffMenuClickListener implements View.OnClickListener {

    final MyStuff activity;

    MyStuffMenuClickListener(MyStuff myStuff) {
        activity = myStuff;
    }

    @Override
    public void onClick(View v) {

        activity.getSlidingMenu().toggle();

    }


}
