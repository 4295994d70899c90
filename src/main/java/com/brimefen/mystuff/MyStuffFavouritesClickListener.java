/*
 * Favourites tile. A signed-in user goes straight to the favourites list. Otherwise the login page
 * is started for a result, so MyStuff.onActivityResult can continue to the list afterwards.
 */
package com.brimefen.mystuff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrelor.nonui.Global;
import com.brimefen.LoginPage;
import com.evvira.Me.MeFavouriteList;

class MyStuffFavouritesClickListener implements View.OnClickListener {
    final MyStuff activity;

    MyStuffFavouritesClickListener(MyStuff myStuff) {
        activity = myStuff;
    }

    @Override
    public void onClick(View v) {
       // The user id is read fresh on each click rather than taken from MyStuff.userId, so a login
       // made after onCreate is seen.
       String userid = activity.getSharedPreferences("MCW", Context.MODE_PRIVATE).getString(
                "userid", "");
        // An id made only of whitespace counts as signed out.
        if (userid.trim().length() > 0) {
            activity.logTrackEvent("MyStuff_Favourites", "Clicked", "");
            Global.locationState = activity.sharedState;
            Intent i = new Intent(activity, MeFavouriteList.class);
            i.putExtra("from", "mystuff");
            i.putExtra("fromLocation", false);
            Bundle bundle = new Bundle();
            bundle.putInt("Check", 1);
            i.putExtras(bundle);
            activity.startActivity(i);
        } else {
            Intent intent = new Intent(activity, LoginPage.class);

            Bundle bundle = new Bundle();
            bundle.putBoolean("waitingForResult", true);
            intent.putExtras(bundle);

            // 7892 must match the request code checked in MyStuff.onActivityResult, or the
            // favourites list will not open after login.
            activity.startActivityForResult(intent, 7892);
        }
    }
}
