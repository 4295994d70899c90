/*
 * Fills ListingPage1's cuisine or neighbourhood filter list from the server, depending on the
 * page's active tab. Tab 1 requests cuisine types and fills page.cuisines; tab 2 requests refine
 * categories and fills page.neighbourhoods. Each filled list starts with an "All" entry with id
 * "all", followed by one unselected item per record. Progress is shown before the fetch and hidden
 * afterwards, and updateListAdapterSafe then rebinds the page's list.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.Global;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadCuisineTypesTask extends AsyncTask<Void, Void, Void> {
    final ListingPage1 page;

    LoadCuisineTypesTask(ListingPage1 page) {
        this.page = page;
    }

    protected Void doInBackground(Void... unused) {
        try {
            // For any tab other than 1 or 2 the URL stays empty.
            String typesUrl = "";

            if (page.activeTab == 1) {
                typesUrl = "http://prod.citylistings.example/venue"
                        + "/get_cusines_types.php?format=json&city_name="
                        + Global.cityName + "&api_key=YOUR_API_KEY";
            } else if (page.activeTab == 2) {
                typesUrl = "http://prod.citylistings.example/venue/get_refine_categories.php?"
                        + "refine_type=&format=json&nh_type=nh_nyc&city_name="
                        + Global.cityName + "&api_key=YOUR_API_KEY";
            }

            JsonFetcher fetcher = new JsonFetcher(typesUrl);
            JSONObject response = fetcher.fetch();

            // total_records arrives as a string inside content, so it is parsed; a non-numeric
            // value throws NumberFormatException, which the general catch handles, and no entries
            // are added.
            int totalRecords = Integer.parseInt(
                    response.getJSONObject("content").getString("total_records"));

            if (totalRecords > 0) {
                // The item array is read from the top level of the response, not from content.
                JSONArray items = response.getJSONArray("item");

                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    AttractionItem category = new AttractionItem();

                    if (page.activeTab == 1) {
                        // The "All" placeholder is added once, before the first record, and only
                        // when at least one record exists; e.g. three records give four entries,
                        // All plus three.
                        if (i == 0) {
                            AttractionItem placeholder = new AttractionItem();
                            placeholder.setName("All");
                            placeholder.setId("all");
                            page.cuisines.add(placeholder);
                        }
                        category.setName(Global.getHtmlText(item, "cuisine_name"));
                        category.setId(Global.getHtmlText(item, "cuisine_id"));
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
            // hideProgress is guarded so a failure there does not skip the adapter update.
            page.hideProgress();
        } catch (Exception e) {
            // ignored
        }

        page.updateListAdapterSafe();
        super.onPostExecute(result);
    }

    protected void onPreExecute() {
        page.showProgress("Loading");
        super.onPreExecute();
    }
}
