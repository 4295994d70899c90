/*
 * For a logged-in user, logs whether the tap marks or removes a favourite, judged from
 * favouriteFlag before it changes, then starts FavouriteToggleTask. Otherwise it opens LoginPage
 * with waitingForResult set and awaits a result under request code 7892.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class FavouriteButtonListener implements View.OnClickListener {
    final Info info;

    FavouriteButtonListener(Info info) {
        this.info = info;
    }

    public void onClick(View v) {
        // userId must not be null here; an empty string means no login.
        if (info.userId.length() > 0) {
            if (!(info.analyticsCategory == null || info.analyticsCategory.length() <= 0)) {
                if (info.favouriteFlag == null || !info.favouriteFlag.equalsIgnoreCase("Y")) {
                    info.trackEvent(info.analyticsCategory, "Marked as Favourite", info.analyticsLabel);
                } else {
                    info.trackEvent(info.analyticsCategory, "Removed From Favourite", info.analyticsLabel);
                }
            }
            new FavouriteToggleTask(info).execute(new Void[0]);
            return;
        }
        Intent intent = new Intent(info, LoginPage.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("waitingForResult", true);
        intent.putExtras(bundle);
        info.startActivityForResult(intent, 7892);
    }
}
