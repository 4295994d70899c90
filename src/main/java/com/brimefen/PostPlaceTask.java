/*
 * Builds a new place submission from the add-place form, posts it in the background and reports
 * the outcome. Fields that still show their placeholder labels fall back to defaults, user text is
 * URL-encoded into a hand-built JSON string, and that string is parsed once before it is sent as
 * json_input. The reply goes to showSubmitResult, which hides the progress, shows a toast and
 * closes the screen when the reply is recognised.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.HttpPoster;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

class PostPlaceTask extends AsyncTask<Void, Void, JSONObject>{

	final My_Add_Place place;
	/**
	 * Holds the post reply; it stays null when parsing or posting fails.
	 */
	JSONObject j = null;

	PostPlaceTask(My_Add_Place place) {
		this.place = place;
	}

	protected JSONObject doInBackground(Void... params){

		// Unchanged placeholders become defaults: "Choose a Category" gives Restaurant, "Choose a
		// Sub-Category" gives American, and "Choose an Address" gives an empty address.
		String categoryId = "Restaurant";
		if (!place.categoryText.getText().toString().equals("Choose a Category"))
		{
			categoryId = place.categoryText.getText().toString();
		}
		String subCategoryId = "American";
		if (!place.subCategoryText.getText().toString().equals("Choose a Sub-Category"))
		{
			subCategoryId = place.subCategoryText.getText().toString();
		}

		String address = "";
		if (!place.addressText.getText().toString().equals("Choose an Address"))
		{
			address = place.addressText.getText().toString();
		}

		String description = "";
		if (place.descriptionInput.getText().toString().length()>0)
		{
			description = place.descriptionInput.getText().toString();
		}

		String review = "";
		if (place.reviewInput.getText().toString().length()>0)
		{
			review = place.reviewInput.getText().toString();
		}

		String content = "";

		try{
			// URL encoding turns quotes and spaces in user text into escapes, so a name typed as
			// Joe's "Diner" becomes Joe%27s+%22Diner%22 and the hand-built JSON strings stay well
			// formed.
			String placeName = URLEncoder.encode(place.placeNameInput.getText().toString(), "UTF-8");
			// The rating is appended as float text, so 3.5 becomes "3.5"; empty strings fill the
			// fields the form does not collect.
			content = "{\"content\":{\"place\":[{\"place_name\":\"" +
					placeName + "\",\"app_name\":\"DemoApp\",\"place_sub_category\":\"" +
					URLEncoder.encode(subCategoryId,"UTF-8") + "\",\"place_category\":\"" +
					URLEncoder.encode(categoryId,"UTF-8") +  "\",\"device_type\":\"" +
					URLEncoder.encode(Global.deviceModel,"UTF-8") + "\",\"mcw_unique_trip_id\":\"" + "" +  "\",\"place_website\":\"" +
					""  + "\",\"place_address1\":\"" +
					URLEncoder.encode(address,"UTF-8") + "\",\"place_lat\":\"" +
					""  + "\",\"place_long\":\"" +
					""  + "\",\"fb_id\":\"" +
					""  + "\",\"trip_flag\":\"" +
					""  + "\",\"place_description\":\"" +
					URLEncoder.encode(description,"UTF-8")  + "\",\"user_type\":\"FB\",\"place_fax\":\"" +
					""  + "\",\"email\":\"" +
					""  + "\",\"place_review\":\"" +
					URLEncoder.encode(review,"UTF-8")  + "\",\"place_rating\":\"" +
					place.ratingBar.getRating()  + "\"}]}}";

		}
		catch(Exception e){
			e.printStackTrace();
		}

		System.out.println("nfnfs : " + content);
		String url = "http://app.api.example/DemoApp/places/addPlaceJSON.php";
		// If content does not parse, the JSONObject constructor throws before any post is made,
		// and j stays null.
		try{

			//dummy json check
			JSONObject parsedContent = new JSONObject(content);
			List<NameValuePair> postParams = new ArrayList<NameValuePair>(2);

			postParams.add(new BasicNameValuePair("format", "json"));
			postParams.add(new BasicNameValuePair("json_input", content));

			HttpPoster httpPoster = new HttpPoster(url, postParams);
			System.out.println("-------------"+url + postParams);
			j = httpPoster.post();

		}catch(Exception e){
			e.printStackTrace();
		}

		return j;
	}

	protected void showSubmitResult(JSONObject j){
		try
		{
			place.hideProgress();
		}catch(Exception e){}

		try
		{
			// The reply must hold places.place[0].success_flag; a null reply or any missing key
			// throws into the "Posting failed." toast.
			JSONObject places = j.getJSONObject("places");
			JSONArray place = places.getJSONArray("place");
			// Flags Y and N both show the approval message and close the screen; any other flag
			// shows nothing and leaves the screen open.
			if(place.getJSONObject(0).getString("success_flag").equalsIgnoreCase("Y"))
			{
				Toast.makeText(this.place.getApplication(), "Your Submission has been sent for approval.", Toast.LENGTH_SHORT).show();
				this.place.finish();
			}
			else if(place.getJSONObject(0).getString("success_flag").equalsIgnoreCase("N"))
			{
				Toast.makeText(this.place.getApplication(), "Your Submission has been sent for approval.", Toast.LENGTH_SHORT).show();
				this.place.finish();
			}

		}catch(Exception e){
			Toast.makeText(this.place.getApplication(), "Posting failed.", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(j);
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		showSubmitResult(result);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		place.showProgress("Adding Place...Please wait");
	}
}
