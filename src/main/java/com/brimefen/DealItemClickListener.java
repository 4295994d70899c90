/*
 * On a tap on a deal row, stores that deal in Global.locationState and builds its detail request
 * URL into deals.searchText. It then shows progress and starts LoadDealDetailsTask, which reads
 * searchText and hides the progress.
 */
package com.brimefen;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelor.nonui.Global;

class DealItemClickListener implements AdapterView.OnItemClickListener {
    final ListingPageDeals deals;

    DealItemClickListener(ListingPageDeals deals) {
        this.deals = deals;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Global.locationState = deals.deals.get(position);
        deals.searchText = "http://prod.citylistings.example/deals"
                + "/get_generic_deals_detail.php?deal_id="
                + deals.deals.get(position).getId() + "&city="
                + Global.cityName
                + "&format=json&api_key=YOUR_API_KEY";
        deals.showProgress("Loading");
        new LoadDealDetailsTask(deals).execute();
    }
}
