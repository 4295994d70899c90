/*
 * Loads user reviews for a Read_Review screen off the main thread. onPreExecute shows the loading
 * layout and hides the list. doInBackground fetches JSON from the URL given as the first argument,
 * reads content.item.userReview, and refills the screen's reviews list with one HashMap of five
 * string fields per review. onPostExecute then hides the loading layout, shows the list and passes
 * the list to showReviews.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.view.View;

import com.ixrelor.nonui.JsonFetcher;
import com.meldeno.list.DebugLog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadReviewsTask extends AsyncTask {
    JSONArray reviews;
    final Read_Review readReviewScreen;
    LoadReviewsTask(Read_Review readReviewScreen){
        super();
        this.readReviewScreen =  readReviewScreen;
    }
    protected Boolean fetchReviews (String... params) {
        try {
            JsonFetcher fetcher = new JsonFetcher(params[0]);
            JSONObject json = fetcher.fetch();

            reviews = json.getJSONObject("content").getJSONObject("item").getJSONArray("userReview");

            DebugLog.log("read review string->>", "s", json.toString());



            // Old rows are cleared before new ones are appended, so each load replaces the
            // previous set.
            if (readReviewScreen.reviews != null) {
                readReviewScreen.reviews.clear();
            }

            for (int i=0; i<reviews.length(); i++) {
                HashMap<String, String> review = new HashMap<String, String>();
                // getString throws when a review lacks a key, which lands in the catch below.
                review.put("reviewText", reviews.getJSONObject(i).getString("reviewText"));
                review.put("reviewTime", reviews.getJSONObject(i).getString("reviewTime"));
                review.put("userName", reviews.getJSONObject(i).getString("userName"));
                review.put("reviewTimeFriendly", reviews.getJSONObject(i).getString("reviewTimeFriendly"));
                review.put("rating_score", reviews.getJSONObject(i).getString("rating_score"));

                readReviewScreen.reviews.add(review);

                HashMap<String, String> map = new HashMap<String, String>();

            }

            } catch (Exception e) {
                // Any failure stops the loop at that review; rows added before it stay in the list
                // and are still shown.
                e.printStackTrace();
            }



            // Returns true in every case, after an exception too; showReviews does not read the
            // value.
            return true;
        }

         protected void showReviews (Boolean result) {
            readReviewScreen.loadingLayout.setVisibility(View.GONE);
             readReviewScreen.reviewList.setVisibility(View.VISIBLE);

            readReviewScreen.showReviews(readReviewScreen.reviews);
            }



             @Override
            protected Object doInBackground(Object[] arg0) {
                // Only the first argument is used, as the review URL.
                return fetchReviews((String) arg0[0]);
            }

             @Override
             protected void onPostExecute(Object result) {
                 showReviews((Boolean) result);
             }

             @Override
             protected void onPreExecute() {
                 readReviewScreen.loadingLayout.setVisibility(View.VISIBLE);
                 readReviewScreen.reviewList.setVisibility(View.GONE);
             }

    }
