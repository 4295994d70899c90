/*
 * Applies the refine panel on ListingPage1. It clears url, closes the popup, rebuilds radiusParam
 * through updateRadiusParam and adds a highest_flag for the Coffee category. It then builds
 * refineJson from the selected neighbourhoods and from buildPriceRangeJson. The listing reloads
 * only when radiusParam or the neighbourhood part passes its length check.
 */
package com.brimefen;

import android.view.View;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.Logger;

// Refine apply button on price-range/neighbourhood list: collects checked
// entries into refineJson and reloads the list.
class RefineApplyClickListener implements View.OnClickListener {

    final ListingPage1 page;

    RefineApplyClickListener(ListingPage1 page) { this.page = page; }

    /**
     * Returns [{"neighbourhood":name},...] for the selected items. It returns "[]" when none are
     * selected, and "" when the adapter access throws, for example when neighbourhoodAdapter is
     * null.
     */
    private String neighbourhoodJson() {
        String neighbourhoodJson = "";
        JSONArray jsonArray;

        AppUtils.logDebug(">>refineAdapter2:" + page.neighbourhoodAdapter);
        try {
            List list = page.neighbourhoodAdapter.getItems();

            Logger.debug("ListingPage", "1--------");

            jsonArray = new JSONArray();
            Logger.debug("ListingPage", "2--------");

            for (int i = 0; i < list.size(); i++) {
                if (((AttractionItem) list.get(i)).isSelected()) {
                    try {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("neighbourhood", ((AttractionItem) list.get(i)).getName());
                        jsonArray.put(jsonObj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            Logger.debug("ListingPage", "3------");

            Logger.debug("ListingPage", "neighbourhoodJson->" + jsonArray);

            neighbourhoodJson = neighbourhoodJson + jsonArray;

        } catch (Exception e) {
            Logger.debug("ListingPage", "" + e);
        }

        return neighbourhoodJson;
    }

    @Override
    public void onClick(View v) {
        page.url = "";
        try {
            page.refinePopup.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        page.refineRequested = true;
        page.updateRadiusParam();

        // The category is compared ignoring case. Y or N is always appended, and "&highest_flag=Y"
        // is 15 characters, so for Coffee radiusParam always exceeds one character and the check
        // at the end reloads.
        if (page.categoryText.equalsIgnoreCase("Coffee")) {
            if (page.radioTwo.isChecked()) {
                page.radiusParam = page.radiusParam + "&highest_flag=Y";
            } else {
                page.radiusParam = page.radiusParam + "&highest_flag=N";
            }
        }

        page.refineJson = "";

        String neighbourhoodJson = "";

        try {
            neighbourhoodJson = neighbourhoodJson();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String priceRangeJson = page.buildPriceRangeJson();

        // The five-character threshold treats "" and "[]" as nothing selected, and the value is
        // then replaced by a two-character "".
        if (priceRangeJson.length() <= 5) {
            priceRangeJson = "\"\"";
        }

        if (neighbourhoodJson.length() <= 5) {
            neighbourhoodJson = "\"\"";
        }

        // After the replacement, an empty part is exactly two characters long. The payload is
        // therefore built only when a neighbourhood or price range was actually selected.
        if (neighbourhoodJson.length() > 5 || priceRangeJson.length() > 5) {
            page.refineJson = "{\"Actions\": "
                    + "{\"Action\": ["
                    + "{\"DeviceId\": \"" + page.deviceId + "\","
                    + "\"Members\": [{ \""
                    + page.categoryText.toLowerCase() + "\": {";

            page.refineJson = page.refineJson + "\"priceRange\":" + priceRangeJson + ",";
            page.refineJson = page.refineJson + "\"neighbourhood\":" + neighbourhoodJson;

            page.refineJson = page.refineJson
                    + "}}],"
                    + "\"AppName\": \"" + Global.appName + "\","
                    + "\"UserId\": \"" + page.userId + "\"}]}}";

            AppUtils.logDebug(">>refineJsonString:" + page.refineJson);
        }

        System.out.println("---->>>>====>>>" + page.refineJson);

        // An empty neighbourhood part is exactly two characters and fails the > 2 test, while a
        // real selection passes. A price-range-only selection does not trigger a reload unless
        // radiusParam is longer than one character.
        if (page.radiusParam.length() > 1 || neighbourhoodJson.length() > 2) {
            // items is emptied before loading, so the reloaded results do not follow the old rows.
            page.items.clear();
            page.loadListings();
        }
    }
}
