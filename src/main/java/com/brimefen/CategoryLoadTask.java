/*
 * Loads the event categories for Global.cityName and fills page.categories while the page shows a
 * progress indicator. AsyncTask runs onPreExecute on the UI thread, then doInBackground, which
 * hands off to fetchCategories on a worker thread. It then runs onPostExecute, which hands off to
 * finishLoading back on the UI thread to hide the progress and build the category list.
 */
package com.brimefen;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

class CategoryLoadTask extends AsyncTask<Void, Void, Void> {
    /**
     * Page whose categories list this task fills and whose progress and list methods it calls.
     */
    final EventListingPage page;

    CategoryLoadTask(EventListingPage paramEventListingPage) {
        page = paramEventListingPage;
    }

    protected Void fetchCategories(Void... params) {
        try {
            String urlMsg = "http://api.portal.example/events/get_events_category.php?"
                    + "user_id="
                    + ""
                    + "&access_token="
                    + ""
                    + "&format=json" + "&api_key=YOUR_API_KEY" + "&city="
                    + Global.cityName;
            JsonFetcher fetcher = new JsonFetcher(urlMsg);
            JSONObject jsonObject = fetcher.fetchJson();
            JSONObject response = jsonObject.getJSONObject("response");
            JSONArray categoryArray = response
                    .getJSONArray("mcw_categories");
            // Items are appended to the list and the list is not cleared first. An "All" entry
            // with an empty id goes in just before the first category, so three categories give
            // four entries and an empty array adds none.
            for (int i = 0; i < categoryArray.length(); i++) {
                if (i == 0) {
                    AttractionItem ai = new AttractionItem();
                    ai.setName("All");
                    ai.setId("");
                    page.categories.add(ai);
                }
                JSONObject c = categoryArray.getJSONObject(i);

                AttractionItem ai = new AttractionItem();
                ai.setId(Global.getHtmlText(c, "category_id"));
                ai.setName(Global.getHtmlText(c, "category_Name"));
                ai.setSelected(false);
                page.categories.add(ai);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Any failure, including a fetch that returns null, is only printed. Categories keep
            // whatever was added before the failure, and the list is still populated.
            e.printStackTrace();
        }
        return null;
    }

    protected void finishLoading(Void paramVoid) {
        try {
            // Exceptions from hideProgress are ignored so that populateCategoryList still runs.
            page.hideProgress();
        } catch (Exception e) {
        }
        page.populateCategoryList();
        super.onPostExecute(paramVoid);
    }

    @Override
    protected Void doInBackground(Void[] params) {
        return fetchCategories(params);

    }

    @Override
    protected void onPostExecute(Void result) {
        finishLoading(result);
    }

    @Override
    protected void onPreExecute() {
        page.showProgress("Loading");
        super.onPreExecute();
    }
}
