/*
 * Turns the choices in the deals refine popup into query fragments on ListingPageDeals and reloads
 * the list. The checked radio button picks one of three flag strings, the radius count becomes a
 * radius filter, and the selected category names become a comma-joined value; reloadDeals runs
 * only after all these fields are set.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.utility.Logger;

import java.util.List;

/** Applies the selected deals filters and reloads the listing. */
class ApplyFilterClickListener implements View.OnClickListener {
    final ListingPageDeals deals;

    ApplyFilterClickListener(ListingPageDeals deals) {
        this.deals = deals;
    }

    /**
     * Joins the names of the selected adapter items with commas and drops the trailing comma, e.g.
     * selected "Food" and "Bars" give "Food,Bars"; with nothing selected, substring(0, -1) throws,
     * the catch logs it, and the result stays empty.
     */
    private String buildCheckedNames() {
        String checkedNames = "";
        try {
            List<AttractionItem> items = deals.adapter.getItems();
            String categoryNames = "";
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    try {
                        categoryNames = categoryNames + items.get(i).getName() + ",";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            checkedNames = checkedNames + categoryNames.substring(0, categoryNames.length() - 1);
        } catch (Exception e) {
            Logger.e("ListingPage", e.getMessage());
        }
        return checkedNames;
    }

    @Override
    public void onClick(View v) {
        // If no radio button is checked, filterQuery keeps the value it already had.
        if (deals.radioOne.isChecked()) {
            deals.filterQuery = "&newest_flag=Y&distance_flag=N&ending_soon_flag=N";
        } else if (deals.radioTwo.isChecked()) {
            deals.filterQuery = "&newest_flag=N&distance_flag=Y&ending_soon_flag=N";
        } else if (deals.radioThree.isChecked()) {
            deals.filterQuery = "&newest_flag=N&distance_flag=N&ending_soon_flag=Y";
        }

        deals.dealsUrl = "";
        try {
            deals.refinePopup.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        deals.refineMode = true;
        deals.categoryFilter = "";
        // A radius count of 3 yields "&radius_flag=Y&radius_value=3", while a count of 0 (after
        // clearing) adds no radius filter.
        if (deals.radiusCount > 0) {
            deals.categoryFilter = "&radius_flag=Y&radius_value=" + deals.radiusCount;
        }
        deals.sortFilter = "";
        try {
            deals.categoryValue = buildCheckedNames();
        } catch (Exception e) {
            System.out.println("----" + e);
        }
        deals.reloadDeals();
    }
}
