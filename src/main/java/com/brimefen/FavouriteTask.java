/*
 * Toggles the venue's favourite state on the server in the background, then updates the page to
 * match. onPreExecute shows a progress indicator, and doInBackground sends the opposite of
 * page.favouriteFlag along with device, user and token details. onPostExecute hides the progress,
 * flips the flag only when the response reports success, shows a toast and redraws both favourite
 * icons from the resulting flag. The page's favouriteFlag is shared state: it is read to build the
 * request and to word the toast, and written only on success.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.widget.Button;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

class FavouriteTask extends AsyncTask {
    final DetailsPage1 page;

    FavouriteTask(final DetailsPage1 detailsPage){
        page = detailsPage;
    }

    protected JSONObject requestFavourite(final Void... params){
        JSONObject jobj=null;

        try{

            String isFav;
            // Only "Y" (any case) counts as currently favourite; any other value makes the request
            // ask for "Y". For example, a flag of "y" sends fav_flag=N.
            if (page.favouriteFlag.equalsIgnoreCase("Y")) {
                isFav = "N";
            }else {
                isFav = "Y";
            }
            String url = "http://api.example/user_mi/user_venue_favourite.php?format=json&api_key=YOUR_API_KEY&venue_id="+page.masterId +
                    "&fav_flag="+isFav+"&device_id="+page.deviceId+"&app_name="+Global.appName+"&app_version="+Global.appVersion+"&DeviceType="+Global.deviceModel+
                    "&city_name="+Global.cityName+"&fb_id="+""+ "&user_id="+page.userId+"&AccessToken="+page.token;
            // Any exception leaves jobj null, and the result handler then reports failure.
            jobj = new JsonFetcher(url).fetch();

        }catch (Exception e) {
            e.printStackTrace();
        }
        return jobj;
    }

    protected void showFavouriteResult(final JSONObject result) {
        try{
            // Progress is hidden in its own try, so a failure here cannot stop the response from
            // being handled.
            page.hideProgress();
        }catch(Exception e){}
        try{
            JSONObject status = result.getJSONObject("response").getJSONObject("status");

            if(status.has("success") && status.getString("success").equals("Y")){
                // The toast is worded from the flag before it is flipped. For example, flag "N"
                // gives "Marked as favourite successfully." and the flag then becomes "Y".
                page.showToast((page.favouriteFlag.equalsIgnoreCase("N")?"Marked as ":"Removed from ")+"favourite successfully.");
                page.favouriteFlag = (page.favouriteFlag.equalsIgnoreCase("Y")?"N":"Y");
            }else{
                page.showToast("Failed to "+(page.favouriteFlag.equalsIgnoreCase("N")?"marked as ":"removed from ")+" favourite.");
            }

        }catch(Exception e){
            // A null result or a missing response or status key ends up here, and the flag stays
            // unchanged.
            e.printStackTrace();
            page.showToast("Failed to "+(page.favouriteFlag.equalsIgnoreCase("N")?"marked as ":"removed from ")+" favourite.");
        }
        // Both icons are set after either branch from the current flag, so after a failure they
        // show the unchanged state.
        Button fvtFlagBtn=(Button)page.findViewById(R.id.btn_wow_hide1_fav);
        if (page.favouriteFlag.equalsIgnoreCase("Y")) {
            fvtFlagBtn.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.red_fav_marked, 0, 0);
            page.wowFavImage.setBackgroundResource(R.drawable.icon_fav);
        }else {
            fvtFlagBtn.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.red_fav, 0, 0);
            page.wowFavImage.setBackgroundResource(R.drawable.red_fav);
        }

        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return requestFavourite();
    }

    @Override
    protected void onPostExecute(Object result) {
        showFavouriteResult((JSONObject)result);
    }

    @Override
    protected void onPreExecute(){
        page.showProgress("Loading");
        super.onPreExecute();
    }

}
