/*
 * Switches the deals list to the current city's normal deals when the normal-deals tab is tapped.
 */
package com.brimefen.timesdeals;

import android.view.View;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.brimefen.R;

class NormalDealsClickListener implements View.OnClickListener {
    final TimesDealActivity activity;

    NormalDealsClickListener(TimesDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {


        // Six cities, compared ignoring case, get no normal deals: for them both lists are cleared
        // and a toast is shown, with no fetch. For any other city, the lists are cleared, the tab
        // backgrounds are swapped, and the city name from Global goes into the query.
        if (!(activity.city.equalsIgnoreCase("goa") || activity.city.equalsIgnoreCase("jaipur")|| activity.city.equalsIgnoreCase("lucknow")|| activity.city.equalsIgnoreCase("kanpur")
                || activity.city.equalsIgnoreCase("ludhiana")|| activity.city.equalsIgnoreCase("mysore"))) {
            activity.dealList.clear();
            activity.locationList.clear();
            activity.normalDealsButton.setBackgroundResource(R.drawable.deals_tab_selected);
            activity.travelDealsButton.setBackgroundResource(R.drawable.deals_tab_normal);

            new DealFetchTask(activity).execute("http://prod.india.mycitywaynow.com/deals/get_deals_list.php?city=" + Global.cityName + "&format=json");
        } else {
            activity.dealList.clear();
            activity.locationList.clear();
            Toast.makeText(activity, "Sorry! Deals are not available for this city", 2000).show();
        }

    }
}
