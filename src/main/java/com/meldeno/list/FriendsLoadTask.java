/*
 * Background task that loads one page of friends' data from a JSON endpoint and shows it in
 * FriendList. onPreExecute replaces any open progress dialog and clears friendList.items.
 * fetchFriends then fills that list on the background thread with one HashMap per entry of
 * content.trip. onFriendsLoaded dismisses the dialog, hands the list to showFriends, and uses the
 * paging attributes either to drop the footer or to advance friendList.page.
 */
package com.meldeno.list;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class FriendsLoadTask extends AsyncTask
{
    String endLimit;
    String totalRecords;
    String startLimit;
    JSONObject response;
    JSONObject content;
    JSONArray friends;
    final FriendList friendList;

    FriendsLoadTask(FriendList l)
    {
        super();
        friendList = l;
        
    }

    protected Boolean fetchFriends(String args[])
    {
        try
        {
            JsonFetcher fetcher = new JsonFetcher(args[0]);
            if(fetcher.getJsonObject().toString() != null)
            {
                response = fetcher.getJsonObject();
                content = response.getJSONObject("content");
                endLimit = content.getJSONObject("@attributes").getString("end_limit").toString();
                totalRecords = content.getJSONObject("@attributes").getString("total_records").toString();
                startLimit = content.getJSONObject("@attributes").getString("start_limit").toString();
                DebugLog.log("total friends----", "s", (new StringBuilder(String.valueOf(totalRecords))).append("---").append(endLimit).toString());
                friends = content.getJSONArray("trip");
                // Each entry needs all seven fields; a missing one throws JSONException, which
                // ends the loop with the earlier entries already added.
                for(int i = 0; i < friends.length(); i++)
                {
                    HashMap map = new HashMap();
                    map.put("id", friends.getJSONObject(i).getString("id"));
                    map.put("first_name", friends.getJSONObject(i).getString("first_name"));
                    map.put("last_name", friends.getJSONObject(i).getString("last_name"));
                    map.put("name", friends.getJSONObject(i).getString("name"));
                    map.put("picture", friends.getJSONObject(i).getString("picture"));
                    map.put("link", friends.getJSONObject(i).getString("link"));
                    map.put("birthday", friends.getJSONObject(i).getString("birthday"));
                    friendList.items.add(map);
                }

            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return Boolean.valueOf(true);
    }

    protected void onFriendsLoaded(Boolean result)
    {
        if(friendList.progressDialog != null)
            friendList.progressDialog.dismiss();
        friendList.showFriends(friendList.items);
        // These are null when the fetch or parse failed before they were read; the list is still
        // shown but paging is left alone. Otherwise, for example, end_limit 20 of total_records 45
        // keeps the footer and moves page from 1 to 2, while 45 of 45 removes the footer.
        // Integer.parseInt throws NumberFormatException if either value is not a plain integer.
        if(endLimit == null || totalRecords == null)
            return;
        // Drop the "load more" footer once the last page has been loaded
        if(Integer.parseInt(endLimit) == Integer.parseInt(totalRecords))
            friendList.listView.removeFooterView(friendList.footerView);
        else
        	friendList.page++;
    }

    @Override
    protected Boolean doInBackground(Object args[])
    {
        return fetchFriends((String[])args);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onFriendsLoaded((Boolean)result);
    }

    @Override
    protected void onPreExecute()
    {
        if(friendList.progressDialog != null)
            friendList.progressDialog.dismiss();
        friendList.progressDialog = null;
        friendList.progressDialog = new ProgressDialog(friendList);
        friendList.progressDialog.setMessage("Loading ...");
        friendList.progressDialog.show();
        // Clearing here means each loaded page replaces the previous rows rather than adding to
        // them.
        friendList.items.clear();
    }
}
