/*
 * Loads one page of a movie or theatre listing in the background and appends it to the page's
 * data, then sets a list adapter over everything loaded so far. The request URL is the page's url
 * followed by its pageNumber. Raw JSON entries go to page.results, and Venue objects built
 * according to listType go to page.items. Afterwards the list moves to row previousTotal-1 and
 * loading is cleared, or an alert is shown when there are no items.
 */
package com.brimefen;

import android.os.AsyncTask;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.TheatreListAdapter;
import com.ixrelor.nonui.Venue;
import com.ixrelor.nonui.ListingAdapter3;
import com.ixrelor.utility.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MovieListingTask extends AsyncTask<Void, Void, Void>{

	final MovieListingPage page;

	/**
	 * Set only when the fetch returns an object, so the empty-result alert can tell a reply with
	 * no data from no reply at all.
	 */
	boolean responseReceived = false;

	MovieListingTask(MovieListingPage page) {
		this.page = page;
	}

	protected Void doInBackground(Void... params) {
		try{
			JsonFetcher fetcher = new JsonFetcher(page.url+"&page="+page.pageNumber);
			JSONObject json = fetcher.fetch();
			// A null reply leaves the flag false; the total_records read below then throws and is
			// caught, so nothing is added.
			if(json!=null)
				responseReceived = true;
			page.totalCount = Integer.parseInt(json.getString("total_records"));
			if(page.totalCount>0){
				JSONObject response = json.getJSONObject("response");
				JSONArray movies = response.getJSONArray("movies");

				for(int i=0;i<movies.length();i++)
				{
					// Raw entries are kept for MovieItemClickListener, which reads them by row
					// position.
					page.results.put(movies.get(i));
				}
				for(int i=0;i<movies.length();i++){

					// Types 1 and 3 map the same fields, and the Venue setters store them under
					// other names, for example the movie id in state and the synopsis in phone.
					if(page.listType==1){
						Venue event = new Venue();
						JSONObject ev = movies.getJSONObject(i);
						event.setName(Global.optString(ev, "title"));
						event.setState(Global.optString(ev, "id"));
						event.setPhone(Global.optString(ev, "synopsis"));
						event.setHours(Global.optString(ev, "photo"));
						event.setWebsite(Global.optString(ev, "movie_trailor"));
						event.setType(Global.optString(ev, "genres") + "," +Global.optString(ev, "runtime"));
						event.setCity(Global.optString(ev, "actors"));
						event.setDistance(Global.optString(ev, "rating"));

						page.items.add(event);
					}else if(page.listType==2){
						Venue event = new Venue();
						JSONObject ev = movies.getJSONObject(i);

						event.setName(Global.optString(ev, "name"));
						event.setAddress(Global.optString(ev, "street"));
						event.setDistance(Global.optString(ev, "distance"));
						event.setImageUrl(Global.optString(ev, "lon"));
						event.setZip(Global.optString(ev, "lat"));
						event.setState(Global.optString(ev, "id"));
						event.setDescription(Global.optString(ev, "ticketing"));
						event.setHasOffer(false);
						event.setHours("");

						page.items.add(event);

						// For each theatre, one entry is appended to each of five shared Global
						// lists.
						Global.eventsList.add(event.getZip());
						Global.venuesList.add(event.getImageUrl());
						Global.newsList.add(event.getHours());
						Global.headlinesList.add(event.getName());
						Global.trendingList.add(event.getState());
						Logger.debug("ListingPage", i+" mm  "+Global.trendingList.get(i));
					}else if(page.listType==3){
						Venue event = new Venue();
						JSONObject ev = movies.getJSONObject(i);
						event.setName(Global.optString(ev, "title"));
						event.setState(Global.optString(ev, "id"));
						event.setPhone(Global.optString(ev, "synopsis"));
						event.setHours(Global.optString(ev, "photo"));
						event.setWebsite(Global.optString(ev, "movie_trailor"));
						event.setType(Global.optString(ev, "genres") + "," +Global.optString(ev, "runtime"));
						event.setCity(Global.optString(ev, "actors"));
						event.setDistance(Global.optString(ev, "rating"));

						page.items.add(event);
					}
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
			page.hideProgress();
		}
		catch(Exception e){}

		if(page.items!=null && page.items.size()>0){
			// Each run sets a new adapter over the whole items list; type 2 uses
			// TheatreListAdapter and every other type uses ListingAdapter3.
			if(page.listType==2)
			{
				TheatreListAdapter adapter = new TheatreListAdapter(page, page, page.items, page.themeColor);
				page.movieList.setAdapter(adapter);
			}
			else
			{
				ListingAdapter3 adapter = new ListingAdapter3(page, page, page.items, page.themeColor);
				page.movieList.setAdapter(adapter);
			}

			page.movieList.setSelection(page.previousTotal-1);
			page.loading = false;

		}

		else{
			page.movieList.setAdapter(null);
			if(!page.allowPaging)
			{
				page.enabledFirst = false;
				page.searching = false;
			}
			// "Data not found." is shown when a reply arrived but produced no items; otherwise the
			// message asks the user to check the connection.
			if(responseReceived)
				page.showAlertWithOptions("Data not found.",page.allowPaging);
			else
				page.showAlertWithOptions("Check your connection and try again.",page.allowPaging);
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		// The click listener is attached before loading starts, so rows can open their details as
		// soon as the adapter shows them.
		page.movieList.setOnItemClickListener(new MovieItemClickListener(this));
		super.onPreExecute();
	}


}
