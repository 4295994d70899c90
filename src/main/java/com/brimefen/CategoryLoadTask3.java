/*
 * Fetches the refine options for a movie listing in the background, appends them to one of the
 * page's two item lists, then shows them. A refineTab of 1 reads the rating array into firstItems,
 * and any other value reads the genre array into secondItems. A progress indicator is shown before
 * the request and hidden after it, and showRefineItems runs even when the request or parsing
 * failed, because every exception is caught and only logged.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoryLoadTask3 extends AsyncTask<Void, Void, Void>{

	final MovieListingPage page;

	CategoryLoadTask3(MovieListingPage page) {
		this.page = page;
	}

	protected Void doInBackground(Void... params) {
		try{
			String url="http://prod.api.example/movies/movies_refine_category_list.php?format=json&page=1&limit=15&latitude="+Global.latitude+"&longitude="+Global.longitude+"&city="+Global.cityName+"&device_id="+this.page.deviceId+"&app_name="+Global.appName+"&app_version="+Global.appVersion+"&DeviceType="+Global.deviceModel+"&api_key=YOUR_API_KEY";

			JSONObject json = new JsonFetcher(url).fetch();
			JSONArray entries;
			JSONObject response = null;
			// Items are appended to the existing lists, which this task never clears.
			if(this.page.refineTab==1){
				response = json.getJSONObject("response");
				entries = response.getJSONArray("rating_array");
			}
			else{
				response = json.getJSONObject("response");
				entries = response.getJSONArray("genres_array");
			}
			// An "All" entry with id "all" is added just before the first real entry, so an empty
			// array adds nothing at all, not even "All".
			for(int i=0; i<entries.length(); i++){
				JSONObject entry = entries.getJSONObject(i);
				AttractionItem item = new AttractionItem();
				if(this.page.refineTab==1){
					if(i==0){
						AttractionItem allItem = new AttractionItem();
						allItem.setName("All");
						allItem.setId("all");
						this.page.firstItems.add(allItem);
					}
					item.setName(Global.optString(entry,"rating"));
					item.setSelected(false);
					this.page.firstItems.add(item);
				}
				else{
					if(i==0){
						AttractionItem allItem = new AttractionItem();
						allItem.setName("All");
						allItem.setId("all");
						this.page.secondItems.add(allItem);
					}
					item.setName(Global.optString(entry,"genres"));
					item.setSelected(false);
					this.page.secondItems.add(item);
				}
			}

		}catch(JSONException e){
			e.printStackTrace();
		}
		catch(Exception e){
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

		try
		{
			this.page.hideProgress();
		}
		catch(Exception e){}

		this.page.showRefineItems();

		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		this.page.showProgress("Loading");
		super.onPreExecute();
	}

}
