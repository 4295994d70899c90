/*
 * Sends the FBSignUp form and Facebook profile data to the sign-up service as a GET query in the
 * background. Back on the UI thread, it hides the progress and reports the outcome with a toast.
 * On success, the status object is saved with Global.saveUserPreferences and the activity is
 * closed; on any other outcome the activity stays open.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.widget.Toast;

import java.net.URLEncoder;

import org.json.JSONObject;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

class SignUpTask2 extends AsyncTask<Void, Void, JSONObject> {

    final FBSignUp activity;

    SignUpTask2(FBSignUp signUp) {
        activity = signUp;
    }

    /**
     * Returns the fetched JSON, or null when building the URL or fetching throws.
     */
    protected JSONObject requestSignUp(Void... params) {
        JSONObject jsonObject = null;
        try {
            // Only the email, password, first name and profile picture URL are percent-encoded,
            // using URLEncoder's platform-default charset. All other values are appended as they
            // are. A null among the four encoded values makes encode throw, which leads to a null
            // result.
            String url = "http://api.portal.example/user_mi/signup.php?"
                    + "&device_id="
                    + activity.deviceId
                    + "&app_name="
                    + Global.appName
                    + "&app_version="
                    + Global.appVersion
                    + "&device_type="
                    + Global.deviceModel
                    + "&city_name="
                    + Global.cityName
                    + "&email="
                    + URLEncoder.encode(activity.email)
                    + "&password="
                    + URLEncoder.encode(activity.password)
                    + "&FirstName="
                    + URLEncoder.encode(activity.firstName)
                    + "&SNId="
                    + ""
                    + "&BirthDay="
                    + activity.gender
                    + "&Gender="
                    + activity.facebookGender
                    + "&SNId="
                    + activity.city
                    + "&SNAccessToken="
                    + activity.accessToken
                    + "&user_type="
                    + "FB"
                    + "&latitude="
                    + Global.latitude
                    + "&longitude="
                    + Global.longitude
                    + "&ProfilePicture="
                    + URLEncoder.encode(activity.profilePictureUrl)
                    + "&api_key=YOUR_API_KEY";
            JsonFetcher jsonFetcher = new JsonFetcher(url);
            jsonObject = jsonFetcher.fetchJson();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * A null result throws on getJSONObject and lands in the catch block, which shows "Login
     * failed."
     */
    protected void handleSignUpResponse(JSONObject result) {
        try {
            activity.hideProgress();
        } catch (Exception e) {
        }
        try {
            JSONObject response = result
                    .getJSONObject("response");

            if (response.has("status")) {
                JSONObject statusObject = response.getJSONObject("status");
                String status = Global.getHtmlText(statusObject, "success");
                // success must be exactly "Y". Any other value, such as "N", shows the server's
                // Message and keeps the activity open.
                if (status.equals("Y")) {
                    status = Global
                            .getHtmlText(statusObject, "Message");
                    Toast.makeText(activity.getApplication(), status,
                            Toast.LENGTH_SHORT).show();
                    // The preferences are saved before finish, so they are stored by the time the
                    // activity closes.
                    Global.saveUserPreferences(statusObject,
                            activity.preferences3);
                    activity.finish();
                } else {
                    // Message is read with getString, so a missing key throws JSONException and
                    // the catch block shows "Login failed." instead.
                    status = response.getJSONObject("status").getString(
                            "Message");
                    Toast.makeText(activity.getApplication(), status,
                            Toast.LENGTH_SHORT).show();
                }
            } else if (response.has("status")) {
                String status = response.getJSONObject("status")
                        .getString("Message");
                Toast.makeText(activity.getApplication(), status,
                        Toast.LENGTH_SHORT).show();
            } else {
                // Reached when the response has no status object.
                Toast.makeText(activity.getApplication(), "Login failed.",
                        Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Toast.makeText(activity.getApplication(), "Login failed.",
                    Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected JSONObject doInBackground(Void[] params) {
        return requestSignUp(params);
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        handleSignUpResponse(result);
    }

    @Override
    protected void onPreExecute() {
        // Progress is shown on the UI thread before the request starts and is hidden first thing
        // in handleSignUpResponse.
        activity.showProgress("Loading");
        super.onPreExecute();
    }
}
