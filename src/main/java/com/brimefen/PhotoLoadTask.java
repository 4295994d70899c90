/*
 * Fetches the venue's images in the background and appends one item per returned entry to
 * page.photoUrls. The page then rebuilds its gallery on the UI thread. Items get an image URL and
 * a logo URL but no description. The task's result is always null; the data reaches the page only
 * through the shared list.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PhotoLoadTask extends AsyncTask {
    final DetailsPage1 page;

    PhotoLoadTask(final DetailsPage1 detailsPage){
        page = detailsPage;
    }

    protected Void fetchPhotos(final Void... params) {
        Logger.debug("DetailsPage1", "PhotoDetailsProvider");
        try {

            String url = "http://api.example/venue/get_venue_images.php?format=json&api_key=YOUR_API_KEY&mcw_id=" + page.masterId;

            JSONObject fetched = new JsonFetcher(url).fetch();
            // A null fetch returns early without touching the list. onPostExecute still runs, so
            // the gallery is rebuilt from whatever the list already holds.
            if (fetched == null) {
                return null;
            }
            // A missing "content" or "item" key throws JSONException and ends the loop; items
            // already added stay in the list.
            JSONArray obtained = fetched.getJSONObject("content").getJSONArray("item");
            for (int i = 0; i < obtained.length(); i++) {
                JSONObject jobj = obtained.getJSONObject(i);
                AttractionItem item=new AttractionItem();
                item.setUrl(Global.getHtmlText(jobj, "image_url"));
                item.setLogoUrl(Global.getHtmlText(jobj, "logo_url"));
                page.photoUrls.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }

        return null;
    }

    protected void showPhotos(Void result) {
        super.onPostExecute(result);
        // This runs on the UI thread after the list has been filled.
        page.updatePhotoGallery();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchPhotos((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showPhotos((Void)result);
    }

}
