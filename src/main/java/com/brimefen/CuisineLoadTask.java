/*
 * Fetches one of two refine option lists in the background and appends the entries to lists on the
 * page. The page's activeRefineList picks the list: 1 loads cuisine types into cuisineItems, 2
 * loads refine categories into neighbourhoodItems, and any other value leaves url empty.
 * onPreExecute shows the page's progress display, doInBackground parses the response, and
 * onPostExecute hides the progress display and calls bindRefineAdapter, so the adapter is bound
 * only after the lists are filled.
 */
package com.brimefen;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

// AsyncTask that loads cuisine types or refine neighbourhoods from the API,
// then finishes by binding the refine list adapter.
class CuisineLoadTask extends AsyncTask<Void, Void, Void> {
    final ListingPage page;

    CuisineLoadTask(ListingPage page) { this.page = page; }

    @Override
    protected void onPreExecute() {
        page.showProgress("Loading");
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            String url = "";

            if (page.activeRefineList == 1) {
                url = "https://api.venues.example/venue/get_cusines_types.php"
                        + "?format=json"
                        + "&city_name=" + Global.cityName
                        + "&api_key=" + "YOUR_API_KEY";
            } else if (page.activeRefineList == 2) {
                url = "https://api.venues.example/venue/get_refine_categories.php?"
                        + "refine_type="
                        + "&format=json"
                        + "&nh_type=nh_nyc"
                        + "&city_name=" + Global.cityName
                        + "&api_key=" + "YOUR_API_KEY";
            }

            JsonFetcher jsonFetcher = new JsonFetcher(url);
            JSONObject jsonObject = jsonFetcher.fetch();
            JSONObject contentObj = jsonObject.getJSONObject("content");
            // total_records is read as a string and parsed. A non-numeric value throws
            // NumberFormatException, which the generic catch absorbs, so no items are added.
            int totalRecords = Integer.parseInt(contentObj.getString("total_records"));

            if (totalRecords > 0) {
                // The entries are read from the top-level "item" array, not from inside "content".
                JSONArray jsonArray = jsonObject.getJSONArray("item");
                AttractionItem attractionItem;

                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject jsonResponse = jsonArray.getJSONObject(i);
                    attractionItem = new AttractionItem();

                    // The "All" entry with id "all" is added only when i == 0, so it appears once
                    // and only when the array is non-empty. Both lists are appended to and never
                    // cleared here, so running the task again adds entries after the existing
                    // ones.
                    if (page.activeRefineList == 1) {
                        if (i == 0) {
                            AttractionItem allItem = new AttractionItem();
                            allItem.setName("All");
                            allItem.setId("all");
                            page.cuisineItems.add(allItem);
                        }
                        attractionItem.setName(Global.getHtmlText(jsonResponse, "cuisine_name"));
                        attractionItem.setId(Global.getHtmlText(jsonResponse, "cuisine_id"));
                        attractionItem.setSelected(false);
                        page.cuisineItems.add(attractionItem);
                    } else {
                        if (i == 0) {
                            AttractionItem allItem = new AttractionItem();
                            allItem.setName("All");
                            allItem.setId("all");
                            page.neighbourhoodItems.add(allItem);
                        }
                        attractionItem.setName(Global.getHtmlText(jsonResponse, "Neighbourhood"));
                        // Neighbourhood entries take their id from City_Name and their display
                        // name from Neighbourhood.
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
        // Exceptions from hideProgress are swallowed, so bindRefineAdapter below still runs.
        try {
            page.hideProgress();
        } catch (Exception e) {
            // ignore
        }
        page.bindRefineAdapter();
        super.onPostExecute(result);
    }
}
