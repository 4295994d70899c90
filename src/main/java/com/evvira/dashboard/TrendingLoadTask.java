/*
 * Loads a trending page for a TrendingList off the UI thread. It fetches currentUrl with fixed
 * page and flag parameters and turns each JSON item into an AttractionItem. Each item holds the
 * rank, name, miles from the device, stash flag, first photo, and up to six thumbnails and six
 * profile pictures. Back on the UI thread it hides progress and binds a new TrendingAdapter only
 * when at least one item was built. The raw deals array stays on the list for later row taps.
 */
package com.evvira.dashboard;

import android.location.Location;
import android.os.AsyncTask;
import android.text.format.DateUtils;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class TrendingLoadTask extends AsyncTask<Void, Void, Void> {
	final TrendingList list;

	TrendingLoadTask(TrendingList list) {
		this.list = list;
	}

	@Override
	protected void onPreExecute() {
		list.showProgress("Loading");
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadTrendingItems(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showTrendingList(result);
	}

	protected Void loadTrendingItems(Void... noparam) {
		try {
			// A new list is filled off the UI thread, so the bound adapter keeps its own; if the
			// fetch fails the new list stays empty and the old adapter is kept.
			list.dealItems = new ArrayList();

			// The suffix asks for page 1 with the featured and heading flags set to Y. It starts
			// with "&", so currentUrl must already carry a query string.
			JsonFetcher fetcher = new JsonFetcher(list.currentUrl + "&page=1&featured_flag=Y&heading=Y");
			JSONObject response = fetcher.fetch();
			list.deals = response.getJSONArray("item");

			// tabIndex holds the item count and bounds the loop below.
			list.tabIndex = list.deals.length();
			// The device position is parsed once. A value that is not a number throws and ends the
			// load with no items.
			float latflt = Float.parseFloat(Global.latitude);
			float lonflt = Float.parseFloat(Global.longitude);
			float[] results = new float[3];
			
			if (list.tabIndex > 0) {
				for (int i = 0; i < list.tabIndex; i++) {
					JSONObject item = (JSONObject) list.deals.get(i);

					float latflt1 = Float.parseFloat(Global.getHtmlText(item, "latitude"));
					float lonflt1 = Float.parseFloat(Global.getHtmlText(item, "longitude"));

					// distanceBetween writes the distance in meters into results[0]. Here the
					// item's coordinates are the start and the device's are the end.
					Location.distanceBetween(latflt1, lonflt1, latflt, lonflt, results);

					float distanceInMeters = results[0];
					// Meters are converted to miles. For example, 2500 m × 0.00062137119 ≈ 1.5534,
					// which "###.##" formats as "1.55" and becomes "1.55 mi"; 1609.34 m formats as
					// "1 mi".
					double d_miles = 0.00062137119 * distanceInMeters;
					DecimalFormat df = new DecimalFormat("###.##");
					String s = df.format(d_miles);
					if (s != null && s.length() > 0)
						s = s + " mi";
					else
						s = "";

					AttractionItem attplace = new AttractionItem();
					attplace.setHeader(Global.getHtmlText(item, "rank"));
					attplace.setTitle(Global.getHtmlText(item, "location_name"));
					attplace.setSecondary(s);
					attplace.setValue(Global.getHtmlText(item, "is_stashed"));
					attplace.setLocationId(Global.getHtmlText(item, "location_id"));
					JSONArray images = null;
					// Image fields are set in order, so an item with fewer than seven images keeps
					// those already set and quietly skips the rest. A missing images array leaves
					// all of them unset.
					try {
						images = item.getJSONArray("images");
						// The timestamp is in seconds, so it is scaled to milliseconds and shown
						// relative to now with no minimum resolution, e.g. "5 minutes ago".
						String timeAgoValue = DateUtils.getRelativeTimeSpanString(Long.parseLong(Global.getHtmlText(images.getJSONObject(0),"timestamp"))*1000, System.currentTimeMillis(), 0).toString();
						attplace.setDetail(Global.getHtmlText(images.getJSONObject(0),"user_name"));
						attplace.setTimeAgo(timeAgoValue);
						attplace.setImageUrl(Global.getHtmlText(images.getJSONObject(0),"standard_resolution_image"));
						attplace.setPhotoId(Global.getHtmlText(images.getJSONObject(0),"photo_id"));
						attplace.setThumbnail1(Global.getHtmlText(images.getJSONObject(1),"low_resolution_image"));
						attplace.setThumbnail2(Global.getHtmlText(images.getJSONObject(2),"low_resolution_image"));
						attplace.setThumbnail3(Global.getHtmlText(images.getJSONObject(3),"low_resolution_image"));
						attplace.setThumbnail4(Global.getHtmlText(images.getJSONObject(4),"low_resolution_image"));
						attplace.setThumbnail5(Global.getHtmlText(images.getJSONObject(5),"low_resolution_image"));
						attplace.setThumbnail6(Global.getHtmlText(images.getJSONObject(6),"low_resolution_image"));
					} catch(Exception e){}
					
					// Profile pictures follow the same rule: up to six users, stopping quietly at
					// the first missing one.
					try {
						JSONArray users = item.getJSONArray("users");
						attplace.setProfilePicture0(Global.getHtmlText(users.getJSONObject(0),"profile_picture"));
						attplace.setProfilePicture1(Global.getHtmlText(users.getJSONObject(1),"profile_picture"));
						attplace.setProfilePicture2(Global.getHtmlText(users.getJSONObject(2),"profile_picture"));
						attplace.setProfilePicture3(Global.getHtmlText(users.getJSONObject(3),"profile_picture"));
						attplace.setProfilePicture4(Global.getHtmlText(users.getJSONObject(4),"profile_picture"));
						attplace.setProfilePicture5(Global.getHtmlText(users.getJSONObject(5),"profile_picture"));
					}catch(Exception e){}
					
					// An item is added even when its image or user block failed part way.
					list.dealItems.add(attplace);
				}
			}
		} catch (Exception e) {
			// A failure outside the inner blocks, e.g. a bad coordinate on one item, stops the
			// loop. Items already added are still shown.
			e.printStackTrace();
		}
		return null;
	}

	protected void showTrendingList(Void noparam) {
		try {
			// Progress is hidden before the check, so it also goes away after empty or failed
			// loads.
			list.hideProgress();
			// dismiss the dialog once done
			if (list.dealItems != null && list.dealItems.size() > 0) {
				// A new adapter is built after each load that produced items. With no items, the
				// previous adapter and its rows stay on screen.
				list.dealsList.setAdapter(new TrendingAdapter(list, list.dealItems));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPostExecute(noparam);
	}
}
