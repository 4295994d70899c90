/*
 * Turns the refine popup's selected price ranges, neighbourhoods and cuisines into a JSON request
 * string on the listing page, then reloads listings when a filter is set. Each builder walks one
 * adapter's items and returns the selected ones as a JSON array string, or "" if reading them
 * fails. onClick dismisses the popup, marks a refine as requested, has the page rebuild
 * radiusParam, fills refineJson, appends the radio and check-box flags to radiusParam, and only
 * then decides whether to clear items and call loadListings.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.AppUtils;
import com.ixrelor.utility.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Applies the price range, neighbourhood and cuisine selections of the refine popup.
 */
class ApplyAllRefineClickListener implements View.OnClickListener {

    final ListingPage1 page;

    ApplyAllRefineClickListener(ListingPage1 page) {
        this.page = page;
    }

    /**
     * Each selected item adds one {"PriceRange": name} object and unselected items are skipped, so
     * with nothing selected the result is "[]". An exception on one item drops only that item,
     * while one outside the loop, such as from a null adapter, leaves the result "".
     */
    private String buildPriceRangeJson() {
        String priceJson = "";
        try {
            List<AttractionItem> list = page.priceRangeAdapter.getItems();
            JSONArray priceRangeJson = new JSONArray();

            int length = list.size();
            for (int i = 0; i < length; i++) {
                if (list.get(i).isSelected()) {
                    try {
                        JSONObject param = new JSONObject();
                        param.put("PriceRange", list.get(i).getName());
                        priceRangeJson.put(param);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            Logger.debug("ListingPage", "neighbourhoodJsonPriceRange->" + priceRangeJson);
            priceJson += priceRangeJson;
        } catch (Exception e) {
            Logger.debug("ListingPage", "" + e);
        }
        return priceJson;
    }

    /**
     * Same scheme as the price builder, but each selected item gives its id under cuisine_id
     * instead of its name.
     */
    private String buildCuisineJson() {
        String cuisineJson = "";
        try {
            List<AttractionItem> list = page.cuisineAdapter.getItems();
            JSONArray cuisineTypesJson = new JSONArray();

            int length = list.size();
            for (int i = 0; i < length; i++) {
                if (list.get(i).isSelected()) {
                    try {
                        JSONObject param = new JSONObject();
                        param.put("cuisine_id", list.get(i).getId());
                        cuisineTypesJson.put(param);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            Logger.debug("ListingPage", "cusineJson->" + cuisineTypesJson);
            cuisineJson += cuisineTypesJson.toString();
        } catch (Exception e) {
            Logger.debug("ListingPage", "" + e);
        }
        return cuisineJson;
    }

    /**
     * Same scheme again, with the item name under neighbourhood; a failure outside the loop is
     * printed and the result stays "".
     */
    private String buildNeighbourhoodJson() {
        String neighbourhoodJson = "";
        try {
            AppUtils.logDebug(">>refineAdapter2:" + page.neighbourhoodAdapter);
            List<AttractionItem> list = page.neighbourhoodAdapter.getItems();
            Logger.debug("ListingPage", "1--------");

            JSONArray neighbourhoodTypesJson = new JSONArray();

            Logger.debug("ListingPage", "2--------");
            int len = list.size();
            for (int i = 0; i < len; i++) {
                if (list.get(i).isSelected()) {
                    try {
                        JSONObject param = new JSONObject();
                        param.put("neighbourhood", list.get(i).getName());
                        neighbourhoodTypesJson.put(param);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Logger.debug("ListingPage", "3------");

            Logger.debug("ListingPage", "neighbourhoodJson->" + neighbourhoodTypesJson);
            neighbourhoodJson += neighbourhoodTypesJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return neighbourhoodJson;
    }

    @Override
    public void onClick(View v) {
        page.url = "";
        // A failed dismissal is printed and ignored, so the filters are still applied.
        try {
            page.refinePopup.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        page.refineRequested = true;

        // This must run before the flags are appended below, so those flags are added to the value
        // it produces.
        page.updateRadiusParam();

        page.refineJson = "";

        String cuisineJson = buildCuisineJson();
        String neighbourhoodJson = buildNeighbourhoodJson();
        String priceJson = buildPriceRangeJson();

        // A length of 5 or less means the builder returned "" or "[]", so nothing is selected. The
        // two-character placeholder "" is a valid empty JSON string value and keeps every later
        // length > 5 test false, while one selection such as [{"neighbourhood":"X"}] is far
        // longer.
        if (neighbourhoodJson.length() <= 5) {
            neighbourhoodJson = "\"\"";
        }
        if (cuisineJson.length() <= 5) {
            cuisineJson = "\"\"";
        }
        if (priceJson.length() <= 5) {
            priceJson = "\"\"";
        }

        // The lower-cased category label becomes the member key. For example, "Restaurants" gives
        // "restaurants": {"priceRange": ..., "neighbourhood": ..., "cusineType": ...}.
        if (cuisineJson.length() > 5 || neighbourhoodJson.length() > 5 || priceJson.length() > 5) {
            page.refineJson = "{\"Actions\": {\"Action\": [{\"DeviceId\": \""
                    + page.deviceId
                    + "\","
                    + "\"Members\": [{ "
                    + "\""
                    + page.categoryText.toLowerCase()
                    + "\": {";
            page.refineJson += "\"priceRange\":" + priceJson + ",";
            page.refineJson += "\"neighbourhood\":" + neighbourhoodJson + ",";
            page.refineJson += "\"cusineType\":" + cuisineJson;
            page.refineJson += "}}],"
                    + "\"AppName\": \""
                    + Global.appName
                    + "\","
                    + "\"UserId\": \""
                    + page.userId
                    + "\"}]}}";
        }

        System.out.println("---->>>>====>>>" + page.refineJson);

        // Each appended flag is longer than 5 characters, so checking either control alone makes
        // radiusParam pass the reload test.
        page.radiusParam += ""
                + (page.radioTwo.isChecked() ? "&highest_rated=Y" : "");

        page.radiusParam += ""
                + (page.refineCheck.isChecked() ? "&open_table_flag=Y" : "");

        // Items are cleared before loadListings runs.
        if (neighbourhoodJson.length() > 5 || cuisineJson.length() > 5 || page.radiusParam.length() > 5) {
            page.items.clear();
            page.loadListings();
        }
    }
}
