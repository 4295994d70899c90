/*
 * Loads one page of a user's pictures in the background and then shows them in the gallery's grid.
 * doInBackground requests gallery.url with the current page number and passes the JSON to
 * parsePictures, which appends to the gallery's items, pictureList and pictureDetails lists.
 * onPostExecute then runs on the UI thread and builds a PhotoGridAdapter over items, or shows a
 * dialog wired to DismissAndFinishListener when there are none. Each parsed entry is added to all
 * three lists together, so one grid position refers to the same picture in each.
 */
package com.evvira.Me;

import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.PhotoGridAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadPicturesTask extends AsyncTask<Void, Void, Void> {
    final MeGalleryList gallery;

    LoadPicturesTask(MeGalleryList gallery) {
        this.gallery = gallery;
    }

    @Override
    protected Void doInBackground(Void... params) {

        try {
            // The page goes in with '&', so gallery.url is expected to end in a query string
            // already.
            parsePictures(new JsonFetcher(gallery.url + "&page=" + gallery.page).getJson());
        } catch (JSONException e) {
            // The failure is only logged, and onPostExecute still runs over whatever items already
            // holds.
            e.printStackTrace();
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        try {
            // Any exception while hiding the progress view is ignored so that the results are
            // still shown.
            gallery.hideProgress();
        } catch (Exception ex) {

        }

        // items is never cleared here, so the "no pictures" dialog appears only when no page has
        // added anything.
        if (gallery.items.size() > 0) {
            PhotoGridAdapter adapter = new PhotoGridAdapter(gallery, gallery, gallery.items, gallery.selectedColor);
            gallery.gridView.setAdapter(adapter);
            // Scrolls to the entry just before the last requested position, e.g. 20 selects
            // position 19.
            gallery.gridView.setSelection(gallery.lastRequestedPosition - 1);
            gallery.gridView.setOnItemClickListener(new OpenSlideShowListener(this));
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(gallery);
            alertDialog.setTitle("Sorry!");
            alertDialog.setMessage("You haven't added any picture yet");
            alertDialog.setPositiveButton("OK", new DismissAndFinishListener(this));
            alertDialog.show();
        }
        super.onPostExecute(result);
    }

    public void parsePictures(JSONObject jsonObject) throws JSONException {

        try {
            // A missing or non-numeric total_records throws, and the catch below swallows it with
            // the lists unchanged; a total of 0 skips the array entirely.
            gallery.totalRecords = Integer.parseInt(jsonObject.getString("total_records"));

            if (gallery.totalRecords > 0) {

                JSONObject jsonObjectResponse = jsonObject.getJSONObject("response");

                JSONArray jsonArrayProfile = jsonObjectResponse.getJSONArray("user_picture");

                JSONObject jsonObjectResult;

                // Each element of response.user_picture becomes one AttractionItem.
                for (int i = 0; i < jsonArrayProfile.length(); i++) {

                    jsonObjectResult = jsonArrayProfile.getJSONObject(i);

                    AttractionItem ai = new AttractionItem();
                    ai.setId(Global.getHtmlText(jsonObjectResult, "id"));
                    ai.setUserId(Global.getHtmlText(jsonObjectResult, "user_id"));
                    ai.setMasterId(Global.getHtmlText(jsonObjectResult, "Mcw_Master_Id"));
                    ai.setType(Global.getHtmlText(jsonObjectResult, "Type"));
                    ai.setLink(Global.getHtmlText(jsonObjectResult, "Link"));
                    ai.setSource(Global.getHtmlText(jsonObjectResult, "source"));
                    ai.setPublicFlag(Global.getHtmlText(jsonObjectResult, "public_flag"));
                    ai.setDeleteFlag(Global.getHtmlText(jsonObjectResult, "delete_flag"));
                    ai.setInsertDateTime(Global.getHtmlText(jsonObjectResult, "insert_date_time"));
                    ai.setApplet(Global.getHtmlText(jsonObjectResult, "applet"));
                    gallery.items.add(ai);
                    // The link and description go into lists kept parallel to items, which the
                    // slideshow later receives.
                    gallery.pictureList.add(ai.getLink());
                    gallery.pictureDetails.add(ai.getDescription());
                }
            }


        } catch (Exception ex) {

        }
    }
}
