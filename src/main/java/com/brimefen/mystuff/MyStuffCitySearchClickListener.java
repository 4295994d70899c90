/*
 * Slide-menu search entry that logs a tracking event and opens the search listing. It then
 * finishes My Stuff.
 */
package com.brimefen.mystuff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.SearchListingPage;

class MyStuffCitySearchClickListener implements View.OnClickListener {

    final MyStuff activity;

    MyStuffCitySearchClickListener(MyStuff myStuff) {
        activity = myStuff;
    }

    @Override
    public void onClick(View v) {
        activity.logTrackEvent("City Guide Search", "Clicked", "");
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(),
                SearchListingPage.class);
        Bundle bundle = new Bundle();
        // Both extras are constants, so every search opened from here starts with categoryType 1
        // and an empty key.
        int categoryType = 1;
        bundle.putInt("categoryType", categoryType);
        String keyword = "";
        bundle.putString("key", keyword);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }
}
