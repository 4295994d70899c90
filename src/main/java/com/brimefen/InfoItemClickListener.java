/*
 * Opens the Info activity for the tapped row. It passes categoryType, the row item's getState
 * value as Mcw_Master_Id, and a HideFlag.
 */
package com.brimefen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

// Opens the Info activity for a Venue selected from the listing.
class InfoItemClickListener implements AdapterView.OnItemClickListener {
    final ListingPage1 page;
    InfoItemClickListener(ListingPage1 page) { this.page = page; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryType", page.categoryType);
        // position is used directly as an index into page.items, so the rows must map one to one,
        // in the same order, onto that list.
        bundle.putString("Mcw_Master_Id", page.items.get(position).getState());
        // HideFlag is "Y" only for the Wi-Fi and Restrooms categories, compared ignoring case.
        // Every other category sends "N".
        if (page.categoryText.equalsIgnoreCase("Wi-Fi") || page.categoryText.equalsIgnoreCase("Restrooms")) {
            bundle.putString("HideFlag", "Y");
        } else {
            bundle.putString("HideFlag", "N");
        }
        intent.putExtras(bundle);
        intent.setClass(page.getApplicationContext(), Info.class);
        page.startActivity(intent);
    }
}
