/*
 * Runs the refine apply action on ListingPage. It builds three JSON arrays from the selected items
 * of the price range, cuisine and neighbourhood adapters, wraps them into one Actions payload in
 * refineJson, appends rating and open-table flags to radiusParam, and reloads the listings.
 * computeRadiusParam must run before the flags are appended, because they are added to whatever it
 * produced. If an adapter access throws, that builder returns an empty string, and the length
 * checks treat it as no selection.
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

// Refine apply button: collects checked price ranges, neighbourhoods and cuisines
// into the refineJson payload, adds the rating/open-table flags to radiusParam,
// then reloads the list.
class ListingApplyClickListener implements View.OnClickListener {
    final ListingPage page;
    ListingApplyClickListener(ListingPage page) { this.page = page; }

    /**
     * Builds [{"PriceRange":name},...] from the selected items. With nothing selected the result
     * is "[]", two characters long.
     */
    private String priceRangeJson() {
        String result = "";
        try {
            List items = page.priceRangeAdapter.getItems();
            JSONObject jsonMain = null;
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < items.size(); i++) {
                if (((AttractionItem) items.get(i)).isSelected()) {
                    try {
                        jsonMain = new JSONObject();
                        jsonMain.put("PriceRange", ((AttractionItem) items.get(i)).getName());
                        jsonArray.put(jsonMain);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Logger.debug("ListingPage", "neighbourhoodJsonPriceRange->" + jsonArray);
            result = result + jsonArray;
        } catch (Exception e) {
            Logger.debug("ListingPage", "" + e);
        }
        return result;
    }

    /**
     * Builds [{"cuisine_id":id},...] from the selected cuisine items. It uses ids, while the other
     * two builders use names.
     */
    private String cuisineJson() {
        String result = "";
        try {
            List items = page.cuisineAdapter.getItems();
            JSONObject jsonMain = null;
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < items.size(); i++) {
                if (((AttractionItem) items.get(i)).isSelected()) {
                    try {
                        jsonMain = new JSONObject();
                        jsonMain.put("cuisine_id", ((AttractionItem) items.get(i)).getId());
                        jsonArray.put(jsonMain);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Logger.debug("ListingPage", "cusineJson->" + jsonArray);
            result = jsonArray.toString();
        } catch (Exception e) {
            Logger.debug("ListingPage", "" + e);
        }
        return result;
    }

    /**
     * Builds [{"neighbourhood":name},...] from the selected neighbourhood items. It returns "" if
     * neighbourhoodAdapter access throws.
     */
    private String neighbourhoodJson() {
        String result = "";
        try {
            AppUtils.logDebug(">>refineAdapter2:" + page.neighbourhoodAdapter);
            List items = page.neighbourhoodAdapter.getItems();
            JSONObject jsonNeighbourhood = null;
            Logger.debug("ListingPage", "1--------");

            JSONArray jsonArray = new JSONArray();
            Logger.debug("ListingPage", "2--------");
            for (int i = 0; i < items.size(); i++) {
                if (((AttractionItem) items.get(i)).isSelected()) {
                    try {
                        jsonNeighbourhood = new JSONObject();
                        jsonNeighbourhood.put("neighbourhood", ((AttractionItem) items.get(i)).getName());
                        jsonArray.put(jsonNeighbourhood);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Logger.debug("ListingPage", "3------");
            Logger.debug("ListingPage", "neighbourhoodJson->" + jsonArray);
            result = result + jsonArray;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        page.requestUrl = "";
        try {
            // dismiss is wrapped so that a failure closing the popup does not stop the apply.
            page.refinePopup.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        page.refineRequested = true;
        page.computeRadiusParam();
        page.refineJson = "";

        String cuisineJson = cuisineJson();
        String neighbourhoodJson = neighbourhoodJson();
        String priceRangeJson = priceRangeJson();

        // The five-character threshold treats "" and "[]" as no selection, because one selected
        // entry is always longer; for example, [{"cuisine_id":"3"}] is 19 characters. Each empty
        // part becomes a two-character "" so that the payload still has a value for that key.
        if (priceRangeJson.length() <= 5) {
            priceRangeJson = "\"\"";
        }
        if (neighbourhoodJson.length() <= 5) {
            neighbourhoodJson = "\"\"";
        }
        if (cuisineJson.length() <= 5) {
            cuisineJson = "\"\"";
        }

        // After the replacement above, empty parts are exactly two characters long. This test is
        // therefore true only when at least one of the three lists had a selection.
        if (priceRangeJson.length() > 5
                || cuisineJson.length() > 5
                || neighbourhoodJson.length() > 5) {
            // Produces {"Actions":{"Action":[{"DeviceId":...,"Members":[{"<category in lower
            // case>":{"priceRange":...,"neighbourhood":...,"cusineType":...}}],"AppName":...,"UserId":...}]}}
            // by concatenating strings.
            page.refineJson = "{\"Actions\": "
                    + "{\"Action\": [{"
                    + "\"DeviceId\": \"" + page.deviceId + "\","
                    + "\"Members\": [{ \""
                    + page.categoryText.toLowerCase() + "\": {";

            page.refineJson = page.refineJson + "\"priceRange\":" + priceRangeJson + ",";
            page.refineJson = page.refineJson + "\"neighbourhood\":" + neighbourhoodJson + ",";
            page.refineJson = page.refineJson + "\"cusineType\":" + cuisineJson;

            page.refineJson = page.refineJson
                    + "}}],"
                    + "\"AppName\": \"" + Global.appName + "\","
                    + "\"UserId\": \"" + page.userId + "\"}]}}";
        }

        System.out.println("---->>>>====>>>" + page.refineJson);

        // highest_rated is added when radioTwo is checked, and open_table_flag when refineCheck is
        // checked. Each flag is appended after whatever computeRadiusParam produced.
        page.radiusParam = page.radiusParam + "";
        page.radiusParam = page.radiusParam + (page.radioTwo.isChecked() ? "&highest_rated=Y" : "");
        page.radiusParam = page.radiusParam + (page.refineCheck.isChecked() ? "&open_table_flag=Y" : "");

        // "&open_table_flag=Y" is 18 characters, so checking refineCheck alone always triggers a
        // reload. A price-range-only selection reloads only if radiusParam already exceeds five
        // characters.
        if (neighbourhoodJson.length() > 5 || cuisineJson.length() > 5 || page.radiusParam.length() > 5) {
            // itemList is emptied before loadListings. An empty list is what makes PageLoadTask
            // show the full loading layout instead of the footer.
            page.itemList.clear();
            page.loadListings();
        }
    }
}
