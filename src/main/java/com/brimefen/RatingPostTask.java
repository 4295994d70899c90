/*
 * Sends the user's tips text to the rating endpoint in the background and reports the outcome as a
 * toast. execute must receive the text as its first argument, which doInBackground casts to
 * String. A progress indicator is shown before the request and hidden when the result arrives.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.Logger;

import java.net.URLEncoder;

import org.json.JSONObject;

class  RatingPostTask extends AsyncTask {
    final DetailsPage1 page;

    RatingPostTask(final DetailsPage1 detailsPage){
        page = detailsPage;
    }

    protected JSONObject postRating(final String... params) {
        String userTips=params[0];
        // The text is URL-encoded so spaces and symbols survive the query string. A null text
        // throws here, outside the try.
        String enc=URLEncoder.encode(userTips);
        JSONObject jobj=null;
        try{

            String url = "http://api.example/user_mi/user_rating_save.php?&api_key=YOUR_API_KEY&user_tips="+enc;
            jobj = new JsonFetcher(url).fetch();

        }catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("DetailsPage1", "--NAHNotify - "+"");
        return jobj;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return postRating((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        showRatingResult((JSONObject)result);
    }

    protected void showRatingResult(final JSONObject result) {
        try{
            page.hideProgress();
        }catch(Exception e){}
        try{
            JSONObject response = result.getJSONObject("response");
            // Success requires response.status.success to equal "Y" exactly. Any other value or a
            // missing key reports failure, and a null result falls into the catch.
            if(response.has("status") && response.getJSONObject("status").has("success") && response.getJSONObject("status").getString("success").equals("Y")){

                page.showToast("Rated successfully.");

            }else{
                page.showToast("Rating failed.");
            }

        }catch(Exception e){
            e.printStackTrace();
            page.showToast("Rating failed.");
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute(){
        super.onPreExecute();
        page.showProgress("Posting rating");
    }

}
