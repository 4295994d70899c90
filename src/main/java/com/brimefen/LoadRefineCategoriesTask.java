/*
 * Fills ListingPage1's cuisine or neighbourhood filter list from the city's nightlife refine
 * categories. One request, carrying the page's device id, user id and access token, is sent
 * whatever the tab; the active tab only picks which array to read and which list to fill. Each
 * filled list begins with an "All" entry with id "all", followed by one unselected item per
 * record, and updateListAdapter rebinds the page afterwards.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.Global;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadRefineCategoriesTask extends AsyncTask<Void, Void, Void> {
    final ListingPage1 page;

    LoadRefineCategoriesTask(ListingPage1 page) {
        this.page = page;
    }

    protected Void doInBackground(Void... unused) {
        try {
            String categoriesUrl = "https://prod.citylistings.example/venue"
                    + "/get_refine_categories.php?device_id="
                    + page.deviceId + "&app_name=" + Global.appName + "&user_id="
                    + page.userId + "&access_token=" + page.token
                    + "&refine_type=nightlife&format=json&city_name="
                    + Global.cityName + "&api_key=YOUR_API_KEY";
            JsonFetcher fetcher = new JsonFetcher(categoriesUrl);
            JSONObject response = fetcher.fetch();

            // total_records is a string inside content; a non-numeric value throws, the general
            // catch handles it, and both lists stay unchanged.
            int totalRecords = Integer.parseInt(
                    response.getJSONObject("content").getString("total_records"));

            if (totalRecords > 0) {
                JSONArray items;
                // Tab 1 reads the top-level "item" array and every other tab reads
                // "neighbourhood"; e.g. tab 2 with five neighbourhood records adds six entries,
                // including All.
                if (page.activeTab == 1) {
                    items = response.getJSONArray("item");
                } else {
                    items = response.getJSONArray("neighbourhood");
                }

                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    AttractionItem category = new AttractionItem();

                    if (page.activeTab == 1) {
                        // The lists are not cleared here, so running the task again appends a
                        // second "All" and repeats every record.
                        if (i == 0) {
                            AttractionItem placeholder = new AttractionItem();
                            placeholder.setName("All");
                            placeholder.setId("all");
                            page.cuisines.add(placeholder);
                        }
                        category.setName(Global.getHtmlText(item, "subCategoryName"));
                        category.setId(Global.getHtmlText(item, "subCategory_Id"));
                        category.setSelected(false);
                        page.cuisines.add(category);
                    } else {
                        if (i == 0) {
                            AttractionItem placeholder = new AttractionItem();
                            placeholder.setName("All");
                            placeholder.setId("all");
                            page.neighbourhoods.add(placeholder);
                        }
                        category.setName(Global.getHtmlText(item, "Neighbourhood"));
                        category.setId(Global.getHtmlText(item, "City_Name"));
                        category.setSelected(false);
                        page.neighbourhoods.add(category);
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

    protected void onPostExecute(Void result) {
        try {
            // Guarded so a failure while hiding progress does not skip updateListAdapter.
            page.hideProgress();
        } catch (Exception e) {
            // ignored
        }

        page.updateListAdapter();
        super.onPostExecute(result);
    }

    protected void onPreExecute() {
        page.showProgress("Loading");
        super.onPreExecute();
    }
}
