/*
 * Header back button that prints a trace line and toggles the slide menu instead of leaving the
 * screen.
 */
package com.brimefen.mystuff;

import android.view.View;

class MyStuffSlideMenuClickListener implements View.OnClickListener {

    final  MyStuff activity;

    MyStuffSlideMenuClickListener(MyStuff myStuff) {
        activity = myStuff;
    }

    @Override
    public void onClick(View v) {
        System.out.println("in slide click");
        activity.getSlidingMenu().toggle();
    }

}
