/*
 * Logs a tracking event, opens the MyStuff screen and finishes the current CityGuide activity, so
 * it is not left under the new screen.
 */
package com.brimefen;

import android.content.Intent;
import android.view.View;

import com.brimefen.mystuff.MyStuff;

/**
 * Listener for "my stuff" button.
 */
class MyStuffClickListener implements View.OnClickListener {
    final CityGuide guide;

    MyStuffClickListener(CityGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        guide.logTrackEvent("MyStuff", "Clicked", "");
        i.setClass(guide.getApplicationContext(), MyStuff.class);
        guide.startActivity(i);
        guide.finish();
    }
}
