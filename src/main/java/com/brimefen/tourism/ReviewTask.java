/*
 * Fetches a tour activity's itinerary in the background and turns it into HTML for PackageDetail's
 * Itinerary tab, taking the activity id as the first string parameter. doInBackground parses each
 * ActivityItinerary element's Title and Description into a map. onPostExecute joins them into
 * detail.itineraryHtml and renders it at once if selectedTab is 2. No progress dialog is shown for
 * this load.
 */
package com.brimefen.tourism;

import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.brimefen.R;
import com.evvira.feed.FeedFetcher;

import java.util.ArrayList;
import java.util.HashMap;

class ReviewTask extends AsyncTask{
	final PackageDetail detail;
	
	ReviewTask(PackageDetail detail){
		this.detail = detail;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// As in DetailTask, the cast relies on execute being given a String array.
		return loadItinerary((String[])params);
	}
	
	protected ArrayList loadItinerary(String... arg0) {
		ArrayList result = new ArrayList();
		try {
			String fieldList[] = {"Description","Title"};
			FeedFetcher parser = new FeedFetcher(fieldList,"ActivityItinerary", null);
			parser.load("http://tourapp.example/isango/getiteneries.php?activity="+arg0[0]+"&format=xml&app_name=CITYGUIDE_ANDROID&app_version=1.0&device_id="+detail.telephonyManager.getDeviceId());
			System.out.println("http://tourapp.example/isango/getiteneries.php?activity="+arg0[0]+"&format=xml&app_name=CITYGUIDE_ANDROID&app_version=1.0&device_id="+detail.telephonyManager.getDeviceId());
			result = parser.getItems();
			
		} catch (Exception e) {
			
		}
		// If loading throws before getItems, the empty list made above is returned, so
		// showItinerary stores an empty string and the tab turns blank instead of showing the
		// waiting text.
		return result;
	}

	protected void onPostExecute(Object o) {
			showItinerary((ArrayList) o);
	}
	
	protected void showItinerary(ArrayList result) {
		System.out.println("in itin  post");
		StringBuffer itinerariesHtml = new StringBuffer();
		// Example: entries {Title "Day 1", Description "Walk"} and {Title "Day 2", Description ""}
		// give "Day 1<br><br>Walk<br><br><br>Day 2<br><br>".
		for(int i=0;i<result.size();i++){
			if((((HashMap)result.get(i)).get("Title") != null) && ((String)((HashMap)result.get(i)).get("Title")).length()!=0){
				// The separator goes before every title except one from the first entry, and empty
				// titles or descriptions are skipped entirely.
				if(i != 0){
					itinerariesHtml.append("<br><br>");
				}
				itinerariesHtml.append(((String)((HashMap)result.get(i)).get("Title") + "<br><br>"));
			}
			if((((HashMap)result.get(i)).get("Description") != null) && ((String)((HashMap)result.get(i)).get("Description")).length()!=0){
				itinerariesHtml.append(((String)((HashMap)result.get(i)).get("Description")+"<br>"));
			}
		}
		
		detail.itineraryHtml = itinerariesHtml.toString(); 
		
		// When another tab is visible the HTML is only stored, and ItinerariesClickListener shows
		// it once that tab is picked.
		if(detail.selectedTab==2){
        	detail.findViewById(R.id.detail_information).setBackgroundResource(R.drawable.movies_showtimes_selected);
			detail.findViewById(R.id.itineraries).setBackgroundResource(R.drawable.movies_details_selected);
			detail.findViewById(R.id.moreinfo).setBackgroundResource(R.drawable.movies_reviews_selected);
	        ((TextView)detail.findViewById(R.id.message)).setText(Html.fromHtml(detail.itineraryHtml));
		}
	}
	
	@Override
	protected void onPreExecute() {

	}
}
