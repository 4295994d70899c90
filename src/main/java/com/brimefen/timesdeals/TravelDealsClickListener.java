/*
 * Loads travel deals when the travel tab is tapped, for any city. It clears both lists, starts a
 * DealFetchTask with a travel URL that takes no city, and then marks the travel tab as selected.
 */
package com.brimefen.timesdeals;

import android.view.View;

import com.brimefen.R;

class TravelDealsClickListener implements View.OnClickListener {
    final TimesDealActivity activity;

    TravelDealsClickListener(TimesDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dealList.clear();
        activity.locationList.clear();
        new DealFetchTask(activity).execute("http://prod.india.mycitywaynow.com/deals/get_travel_deals.php?format=json");
        activity.normalDealsButton.setBackgroundResource(R.drawable.deals_tab_normal);
        activity.travelDealsButton.setBackgroundResource(R.drawable.deals_tab_selected);

    }
}
