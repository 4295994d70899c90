/*
 * Loads up to ten reviews of one venue for a ReviewListPage. onPreExecute shows a Loading
 * progress, and doInBackground builds the request from the page's masterId, type, token and userId
 * and returns the fetched JSON. onPostExecute hides the progress and appends one AttractionItem
 * per entry of content.item to page.reviews. It sets a new ReviewListingAdapter only when the list
 * is non-empty.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.ReviewListingAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

class ReviewListLoadTask extends AsyncTask<Void, Void, JSONObject>{
    final ReviewListPage page;
    ReviewListLoadTask(ReviewListPage page){
        super();
        this.page = page;
    }

    protected JSONObject doInBackground(Void... params) {

        JsonFetcher jf = new JsonFetcher("https://venues.example/venue/get_venue_all_reviews.php?api_key=YOUR_API_KEY&mcw_id=" + page.masterId + "&type="+page.type+"&AccessToken="+page.token+"&user_id="+page.userId+"&limit=10");
        return jf.fetch();

    }

    protected void showVenueReviews (JSONObject response) {

        try{

            // Wrapped so that a failure while hiding the progress does not stop the reviews from
            // being shown.
            page.hideProgress();

        }catch(Exception e){}

        if (response != null) {

            try {

                JSONArray reviewArray = response.getJSONObject("content").getJSONArray("item");

                for (int i = 0; i < reviewArray.length(); i++) {

                    JSONObject data = reviewArray.getJSONObject(i);
                    AttractionItem attraction = new AttractionItem();
                    attraction.setReviewText(Global.getHtmlText(data, "review_text"));
                    attraction.setReviewDate(Global.getHtmlText(data, "review_date"));
                    attraction.setUserName(Global.getHtmlText(data, "user_name"));
                    attraction.setUserProfilePic(Global.getHtmlText(data, "user_profile_pic"));
                    attraction.setUserCity(Global.getHtmlText(data, "user_city"));

                    page.reviews.add(attraction);

                }

            } catch(Exception e) {
                // A bad entry stops the loop; items appended before it are kept and still shown.
                e.printStackTrace();
            }
        }

        // The list is appended to and never cleared here, so reviews from earlier runs count
        // toward this check too.
        if (page.reviews != null && page.reviews.size() > 0) {
            page.reviewList.setAdapter(new ReviewListingAdapter(page, page.reviews));
        }

        super.onPostExecute(response);

    }

    @Override
    protected void onPostExecute(JSONObject response) {
        showVenueReviews(response);
    }

    protected void onPreExecute()
    {
        page.showProgress("Loading");
        super.onPreExecute();
    }
}
