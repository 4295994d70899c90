/*
 * Converts the refine popup's selections into a category-specific JSON request on the listing page
 * and reloads listings when any filter or flag is set. First the radio buttons set taxiParams for
 * taxi categories or extraParams for the listed venue categories. Then the popup is dismissed,
 * radiusParam is rebuilt, and the three builders each produce a JSON array string of the selected
 * items. The category text or type picks the wrapper and keys for refineJson, and a final length
 * test over the selections and the three parameter strings decides whether to clear items and call
 * loadListings.
 */
package com.brimefen;

import android.view.View;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.utility.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listener for the "Apply" button in the refine popup.
 */
class ApplyRefineClickListener implements View.OnClickListener {

    final ListingPage1 page;

    ApplyRefineClickListener(ListingPage1 page) {
        this.page = page;
    }

    /**
     * Each selected item's name is sent as {"PriceRange": name}. Nothing selected gives "[]", and
     * a failure outside the loop gives "".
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
     * For Bars & Pubs, each selected item carries its name as category_name and its id as
     * sub_category_id. Every other category sends only cuisine_id.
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
                        if (page.categoryText.equalsIgnoreCase("Bars & Pubs")) {
                            JSONObject param = new JSONObject();
                            param.put("category_name", list.get(i).getName());
                            param.put("sub_category_id", list.get(i).getId());
                            cuisineTypesJson.put(param);
                        } else {
                            JSONObject param = new JSONObject();
                            param.put("cuisine_id", list.get(i).getId());
                            cuisineTypesJson.put(param);
                        }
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
     * Same scheme, with the item name under neighbourhood.
     */
    private String buildNeighbourhoodJson() {
        String neighbourhoodJson = "";
        try {
            List<AttractionItem> list = page.neighbourhoodAdapter.getItems();

            JSONArray neighbourhoodTypesJson = new JSONArray();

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

            Logger.debug("ListingPage", "neighbourhoodJson->" + neighbourhoodTypesJson);
            neighbourhoodJson += neighbourhoodTypesJson;
        } catch (Exception e) {
            Logger.debug("ListingPage", "" + e);
        }
        return neighbourhoodJson;
    }

    @Override
    public void onClick(View v) {
        // Category type 5 counts as taxi whatever its label. If neither radio button is checked,
        // taxiParams keeps its earlier value, and the reload test below still counts that value.
        if (page.categoryText.equalsIgnoreCase("Taxi & Car Services")
                || page.categoryType == 5) {
            if (page.radioOne.isChecked()) {
                page.taxiParams = "&taxi_flag=Y&car_flag=N";
            } else if (page.radioTwo.isChecked()) {
                page.taxiParams = "&taxi_flag=N&car_flag=Y";
            }
        } else if (page.categoryText.equalsIgnoreCase("Dancing")
                || page.categoryText.equalsIgnoreCase("Comedy Clubs")
                || page.categoryText.equalsIgnoreCase("Music Venues")
                || page.categoryText.equalsIgnoreCase("Bars & Pubs")) {
            // radioOne clears the extra parameter and radioTwo sets the highest_flag parameter.
            if (page.radioOne.isChecked()) {
                page.extraParams = "";
            } else if (page.radioTwo.isChecked()) {
                page.extraParams = "&highest_flag=Y";
            }
        }

        page.url = "";
        try {
            page.refinePopup.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        page.refineRequested = true;
        // radiusParam is rebuilt before the reload test, which accepts it at just 2 characters,
        // unlike the selection strings.
        page.updateRadiusParam();
        page.refineJson = "";

        // With these "" defaults, a builder that throws leaves its selection empty, and the
        // placeholder step then turns it into "".
        String neighbourhoodJson = "";
        String cuisineJson = "";
        String priceJson = "";

        try {
            neighbourhoodJson = buildNeighbourhoodJson();
        } catch (Exception e) {
            System.out.println("----" + e);
        }
        try {
            cuisineJson = buildCuisineJson();
        } catch (Exception e) {
            System.out.println("----" + e);
        }
        try {
            priceJson = buildPriceRangeJson();
        } catch (Exception e) {
            System.out.println("----" + e);
        }

        // A result of "" or "[]" (length 5 or less) means no selection. The two-character
        // placeholder "" is a valid empty JSON string value and fails every later length > 5 test.
        if (neighbourhoodJson.length() <= 5) {
            neighbourhoodJson = "\"\"";
        }
        if (cuisineJson.length() <= 5) {
            cuisineJson = "\"\"";
        }
        if (priceJson.length() <= 5) {
            priceJson = "\"\"";
        }

        // Bars & Pubs sends the cuisine array as nh_type, together with price and neighbourhood,
        // under a nightlife member.
        if (page.categoryText.equalsIgnoreCase("Bars & Pubs")) {
            if (cuisineJson.length() > 5 || neighbourhoodJson.length() > 5 || priceJson.length() > 5) {
                page.refineJson = "{\"Actions\": {\"Action\": [{\"DeviceId\": \""
                        + page.deviceId
                        + "\","
                        + "\"Members\": [{ "
                        + "\"nightlife\":{";
                page.refineJson += "\"nh_type\":" + cuisineJson + ",";
                page.refineJson += "\"priceRange\":" + priceJson + ",";
                page.refineJson += "\"nh_neighbourhood\":" + neighbourhoodJson;
                page.refineJson += "}}],"
                        + "\"AppName\": \""
                        + Global.appName
                        + "\","
                        + "\"UserId\": \""
                        + page.userId
                        + "\"}]}}";
            }
        } else if (page.categoryText.equalsIgnoreCase("Dancing")
                || page.categoryText.equalsIgnoreCase("Comedy Clubs")
                || page.categoryText.equalsIgnoreCase("Music Venues")) {
            // These three categories send no cuisine selection, so only a neighbourhood or price
            // selection fills refineJson.
            if (neighbourhoodJson.length() > 5 || priceJson.length() > 5) {
                page.refineJson = "{\"Actions\": {\"Action\": [{\"DeviceId\": \""
                        + page.deviceId
                        + "\","
                        + "\"Members\": [{ "
                        + "\"nightlife\": {";
                page.refineJson += "\"priceRange\":" + priceJson + ",";
                page.refineJson += "\"nh_neighbourhood\":" + neighbourhoodJson;
                page.refineJson += "}}],"
                        + "\"AppName\": \""
                        + Global.appName
                        + "\",\"UserId\": \""
                        + page.userId + "\"}]}}";
            }
        } else if (page.categoryText.equalsIgnoreCase("Accessories")
                || page.categoryText.equalsIgnoreCase("Grocery")
                || page.categoryType == 6) {
            // Type 6 enters this branch even under another label.
            if (neighbourhoodJson.length() > 5 || priceJson.length() > 5) {
                // Grocery puts the neighbourhood array directly as the value of the grocery member
                // and sends no price; in this branch the ternary always yields "grocery".
                if (page.categoryText.equalsIgnoreCase("Grocery")) {
                    page.refineJson = "{\"Actions\": {\"Action\": [{\"DeviceId\": \"" + page.deviceId + "\","
                            + "\"Members\": [{ \"" + (page.categoryText.toLowerCase().equals("grocery") ? "grocery" : "shopping") + "\":";
                    page.refineJson += neighbourhoodJson;

                    page.refineJson += "}],"
                            + "\"AppName\": \""
                            + Global.appName
                            + "\",\"UserId\": \""
                            + page.userId + "\"}]}}";
                } else {
                    // In this branch categoryText is never Grocery, so the ternary yields
                    // "shopping", and the member holds priceRange and nh_neighbourhood.
                    page.refineJson = "{\"Actions\": {\"Action\": [{\"DeviceId\": \"" + page.deviceId + "\","
                            + "\"Members\": [{ \"" + (page.categoryText.toLowerCase().equals("grocery") ? "grocery" : "shopping") + "\":{";
                    page.refineJson += "\"priceRange\":" + priceJson + ",";
                    page.refineJson += "\"nh_neighbourhood\":" + neighbourhoodJson;

                    page.refineJson += "}}],"
                            + "\"AppName\": \""
                            + Global.appName
                            + "\",\"UserId\": \""
                            + page.userId + "\"}]}}";
                }
            }
        } else {
            // The cuisine selection goes under the same key as in the Bars & Pubs branch.
            if (cuisineJson.length() > 5 || neighbourhoodJson.length() > 5 || priceJson.length() > 5) {
                // Any category not matched above, such as a type 2 listing with another label,
                // uses the nightlife wrapper with all three selections.
                page.refineJson = "{\"Actions\": {\"Action\": [{\"DeviceId\": \""
                        + page.deviceId
                        + "\","
                        + "\"Members\": [{ "
                        + "\"nightlife\": {";
                page.refineJson += "\"nh_type\":" + cuisineJson + ",";
                page.refineJson += "\"priceRange\":" + priceJson + ",";
                page.refineJson += "\"nh_neighbourhood\":" + neighbourhoodJson;
                page.refineJson += "}}],"
                        + "\"AppName\": \""
                        + Global.appName
                        + "\","
                        + "\"UserId\": \""
                        + page.userId
                        + "\"}]}}";
            }
        }

        System.out.println("refineJsonString-=-=>>   " + page.refineJson);

        // A reload happens when any selection is present or a parameter string carries a flag.
        // taxiParams needs more than 5 characters, and radiusParam and extraParams need more than
        // 1. For example, radioTwo under Dancing sets extraParams to "&highest_flag=Y" (15
        // characters), which alone triggers a reload.
        if (cuisineJson.length() > 5 || neighbourhoodJson.length() > 5
                || priceJson.length() > 5
                || page.taxiParams.length() > 5
                || page.radiusParam.length() > 1
                || page.extraParams.length() > 1) {
            // Items are cleared before loadListings runs.
            page.items.clear();
            page.loadListings();
        }
    }
}
