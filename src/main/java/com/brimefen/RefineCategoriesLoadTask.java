/*
 * Fetches nightlife refine data in the background for ListingPage and fills either cuisineItems or
 * neighbourhoodItems. One request URL serves both lists and carries the page's device id, user id
 * and access token along with Global's app and city names. activeRefineList picks the array: 1
 * reads subcategories from "item", and any other value reads "neighbourhood". onPostExecute hides
 * the progress display and calls bindRefineAdapterQuiet once the list is filled.
 */
package com.brimefen;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

// AsyncTask that loads refine categories (subcategories or neighbourhoods)
// for the nightlife refine panel.
class RefineCategoriesLoadTask extends AsyncTask<Void, Void, Void> {
    final ListingPage page;

    RefineCategoriesLoadTask(ListingPage page) { this.page = page; }

    @Override
    protected void onPreExecute() {
        page.showProgress("Loading");
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            String url = "https://api.venues.example/venue/get_refine_categories.php"
                    + "?device_id=" + page.deviceId
                    + "&app_name=" + Global.appName
                    + "&user_id=" + page.userId
                    + "&access_token=" + page.token
                    + "&refine_type=nightlife"
                    + "&format=json"
                    + "&city_name=" + Global.cityName
                    + "&api_key=" + "YOUR_API_KEY";

            JsonFetcher jsonFetcher = new JsonFetcher(url);
            JSONObject jsonObject = jsonFetcher.fetch();
            JSONObject contentObject = jsonObject.getJSONObject("content");
            // total_records is parsed from a string. A non-numeric value is caught below, and then
            // nothing is added.
            int totalRecords = Integer.parseInt(contentObject.getString("total_records"));

            if (totalRecords > 0) {
                AttractionItem attractionItem;
                JSONArray jsonArray;
                int i;

                // Only the array read from the response changes with activeRefineList; the request
                // is the same either way.
                if (page.activeRefineList == 1) {
                    jsonArray = jsonObject.getJSONArray("item");
                } else {
                    jsonArray = jsonObject.getJSONArray("neighbourhood");
                }

                for (i = 0; i < jsonArray.length(); ++i) {
                    JSONObject jsonResponse = jsonArray.getJSONObject(i);
                    attractionItem = new AttractionItem();

                    if (page.activeRefineList == 1) {
                        // An "All" entry with id "all" is put first, only when the array has at
                        // least one element. The lists are appended to and never cleared here, so
                        // repeated runs accumulate entries.
                        if (i == 0) {
                            AttractionItem firstItem = new AttractionItem();
                            firstItem.setName("All");
                            firstItem.setId("all");
                            page.cuisineItems.add(firstItem);
                        }
                        // Subcategories are stored in cuisineItems, so the same list holds
                        // cuisines or nightlife subcategories depending on which task filled it.
                        attractionItem.setName(Global.getHtmlText(jsonResponse, "subCategoryName"));
                        attractionItem.setId(Global.getHtmlText(jsonResponse, "subCategory_Id"));
                        attractionItem.setSelected(false);
                        page.cuisineItems.add(attractionItem);
                    } else {
                        if (i == 0) {
                            AttractionItem firstItem = new AttractionItem();
                            firstItem.setName("All");
                            firstItem.setId("all");
                            page.neighbourhoodItems.add(firstItem);
                        }
                        attractionItem.setName(Global.getHtmlText(jsonResponse, "Neighbourhood"));
                        // Neighbourhood entries use City_Name as their id and Neighbourhood as
                        // their name.
                        attractionItem.setId(Global.getHtmlText(jsonResponse, "City_Name"));
                        attractionItem.setSelected(false);
                        page.neighbourhoodItems.add(attractionItem);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // A failure in hideProgress is ignored, so bindRefineAdapterQuiet still runs.
        try {
            page.hideProgress();
        } catch (Exception e) {
            // ignore
        }
        page.bindRefineAdapterQuiet();
        super.onPostExecute(result);
    }
}
