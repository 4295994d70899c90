/*
 * Loads the first page of featured lists for a dining list screen and flattens them into one item
 * list for its adapter. doInBackground runs fetchLists, which fills the activity's lists, count
 * and items fields. onPostExecute then runs showLists on the UI thread to hide the progress shown
 * in onPreExecute and attach a DiningAdapter.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONArray;
import org.json.JSONObject;

class ListsLoadTask extends AsyncTask<Void, Void, Void> {

    final DiningList activity;

    ListsLoadTask(DiningList activity) {
        this.activity = activity;
    }

    protected Void fetchLists(Void... params) {
        try {

            // Cleared first so a rerun does not duplicate rows.
            activity.items.clear();

            JsonFetcher reqResponse = new JsonFetcher(
                    activity.requestUrl + "&page=" + 1
                            + "&featured_flag=Y&heading=Y");
            JSONObject listObject = reqResponse.fetchJson();
            activity.lists = listObject.getJSONObject("response")
                    .getJSONArray("List_array");

            // count is the number of list groups, not the number of rows in items.
            activity.count = activity.lists.length();
            if (activity.count > 0) {
                for (int i = 0; i < activity.count; i++) {
                    JSONObject detailsObject = (JSONObject) (activity.lists.get(i));

                    JSONArray offers = detailsObject
                            .getJSONArray("List_Items");

                    // Each group adds a header row marked by id "." before its own rows; its user
                    // image and logo ride in the master id and list id slots. Two groups with 3
                    // and 1 entries give 2 + 4 = 6 rows.
                    AttractionItem group = new AttractionItem();
                    group.setId(".");
                    group.setMasterId(Global.getHtmlText(detailsObject, "Source_User_Image"));
                    group.setSource(Global.getHtmlText(detailsObject, "Source"));
                    group.setListId(Global.getHtmlText(detailsObject, "Source_logo"));
                    activity.items.add(group);

                    for (int j = 0; j < offers.length(); j++) {
                        JSONObject itemObject = (JSONObject) (offers.get(j));
                        AttractionItem item = new AttractionItem();
                        // Entry fields go into AttractionItem slots named for venues, such as the
                        // title into source and the list image into city; anything reading these
                        // rows has to go by this mapping.
                        item.setId(Global.getHtmlText(itemObject, "Id"));
                        item.setMasterId(Global.getHtmlText(itemObject, "List_id"));
                        item.setSource(Global.getHtmlText(itemObject, "List_Title"));
                        item.setListId(Global.getHtmlText(itemObject, "List_Description"));
                        item.setName(Global.getHtmlText(itemObject, "User_profile_name"));
                        item.setAddress(Global.getHtmlText(itemObject, "User_profile_image"));
                        item.setCity(Global.getHtmlText(itemObject, "List_image"));
                        item.setState(Global.getHtmlText(itemObject, "List_Source_User_Image"));
                        activity.items.add(item);
                    }
                }
            }

        } catch (Exception e) {
        }
        return null;
    }

    protected void showLists(Void result) {

        try {
            activity.hideProgress();
            // If the fetch failed before adding any row, the adapter is left unchanged.
            if (activity.items != null && activity.items.size() > 0) {
                DiningAdapter adapter = new DiningAdapter(
                        activity, activity.items);

                activity.listsView.setAdapter(adapter);
            }
        } catch (Exception e) {
        }

        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return fetchLists(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showLists(result);
    }

    @Override
    protected void onPreExecute() {
        activity.showProgress("Loading");
        super.onPreExecute();
    }
}
