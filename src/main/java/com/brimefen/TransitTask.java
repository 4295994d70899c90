/*
 * Loads nearby transit stops in the background and fills the transit section of DetailsPage1 with
 * up to three of them. doInBackground fetches JSON from page.transitUrl, and parseStops appends
 * one Venue per stop to page.itemList, with the stop's routes as sub-venues. onPostExecute then
 * shows the section, makes it open the transit list, and uses buildFirstRow and buildRow to add
 * route icons or labels for the first three stops. Stops stay in the order of the response array.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.Venue;
import com.ixrelor.utility.CommonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class TransitTask extends AsyncTask<Void, Void, Void> {
	/**
	 * The page is both source and sink: its transitUrl is read, and its itemList is appended to
	 * and later read for display.
	 */
	final DetailsPage1 page;

	TransitTask(DetailsPage1 page) {
		this.page = page;
	}

	// Shows the first route of the first stop: its icon when an image url is present, else its name
	public LinearLayout buildFirstRow() {
		// itemList must hold at least one stop, or get(0) throws. A stop with no routes yields an
		// empty layout.
		List<Venue> attractions = page.itemList.get(0).getSubVenues();
		LinearLayout layout = new LinearLayout(page);
		if (attractions.isEmpty()) {
			return layout;
		}
		// Route fields come from parseStops: type holds route_image, address holds route_id_txt
		// and city holds route_color. A type longer than 2 characters is used as an image URL
		// prefix, so prefix P and route id "12" load P + "12.png".
		if (attractions.get(0).getType().length() > 2) {
			ImageView transitImage = new ImageView(page);
			transitImage.setTag(attractions.get(0).getType()
					+ attractions.get(0).getAddress() + ".png");
			ImageLoader.getInstance().displayImage(
					attractions.get(0).getType()
							+ attractions.get(0).getAddress() + ".png",
					transitImage, MainApp.thumbOptions);
			// The width 80 is in pixels, not dp; the margins are 5 on the left and 2 on the right.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					80, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(5, 0, 2, 0);
			layout.addView(transitImage, layoutParams);
		} else if (attractions.get(0).getCity().length() > 2) {

			TextView transitText = new TextView(page);
			transitText.setGravity(Gravity.CENTER);
			transitText.setTextColor(0xFFFFFFFF);
			transitText.setPadding(10, 5, 10, 5);
			transitText.setSingleLine(true);
			transitText.setText(attractions.get(0).getAddress());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					80, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(5, 0, 2, 0);
			layout.addView(transitText, layoutParams);
		} else {

			TextView transitText = new TextView(page);
			transitText.setTextColor(0xFFFFFFFF);
			transitText.setGravity(Gravity.CENTER);
			transitText.setPadding(10, 5, 10, 5);
			transitText.setSingleLine(true);
			transitText.setText(attractions.get(0).getAddress());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					80, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(5, 0, 2, 0);
			layout.addView(transitText, layoutParams);
		}
		return layout;
	}

	// Shows at most two routes of the stop at the given index
	public LinearLayout buildRow(int index) {
		// The index must be below itemList.size(). An empty route list gives newMax 0 and an empty
		// layout, so no separate check is needed.
		List<Venue> attractions = page.itemList.get(index).getSubVenues();
		LinearLayout layout = new LinearLayout(page);
		// Caps the row at two routes: 5 routes give 2 views, and 1 route gives 1 view.
		int newMax = attractions.size();
		if (attractions.size() > 2) {
			newMax = 2;
		}
		for (int i = 0; i < newMax; i++) {
			if (attractions.get(i).getType().length() > 2) {
				ImageView transitImage = new ImageView(page);
				transitImage.setTag(attractions.get(i).getType()
						+ attractions.get(i).getAddress() + ".png");
				ImageLoader.getInstance().displayImage(
						attractions.get(i).getType()
								+ attractions.get(i).getAddress() + ".png",
						transitImage, MainApp.thumbOptions);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						80, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Uses a top margin of 5 where buildFirstRow uses 0.
				layoutParams.setMargins(5, 5, 2, 0);
				layout.addView(transitImage, layoutParams);
			} else if (attractions.get(i).getCity().length() > 2) {

				TextView transitText = new TextView(page);
				transitText.setGravity(Gravity.CENTER);
				transitText.setTextColor(0xFFFFFFFF);
				transitText.setPadding(10, 5, 10, 5);
				transitText.setSingleLine(true);
				transitText.setText(attractions.get(i).getAddress());
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						80, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(5, 5, 2, 0);
				layout.addView(transitText, layoutParams);
			} else {

				TextView transitText = new TextView(page);
				transitText.setTextColor(0xFFFFFFFF);
				transitText.setGravity(Gravity.CENTER);
				transitText.setPadding(10, 5, 10, 5);
				transitText.setSingleLine(true);
				transitText.setText(attractions.get(i).getAddress());
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						80, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(5, 5, 2, 0);
				layout.addView(transitText, layoutParams);
			}
		}
		return layout;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Runs on the worker thread. A fetch failure is only printed and adds no stops.
		try {
			JsonFetcher parser = new JsonFetcher(page.transitUrl);
			JSONObject json = parser.fetch();
			parseStops(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		try {
			// hideProgress failures are ignored so that the section still gets filled.
			page.hideProgress();
		} catch (Exception e) {
		}
		// The section is made visible and clickable before any stop is checked, so it appears even
		// when there are no stops.
		try {
			RelativeLayout relTransit = (RelativeLayout) page
					.findViewById(R.id.rel_transit);
			relTransit.setVisibility(View.VISIBLE);
			relTransit.setOnClickListener(new TransitClickListener(this));
			TextView txtTransHow = (TextView) page.findViewById(R.id.txt_how_ans);
			LinearLayout layoutHowAns = (LinearLayout) page
					.findViewById(R.id.txt_how_near_linear);
			LinearLayout layoutTransImage1 = (LinearLayout) page
					.findViewById(R.id.txt_trans_first_image);
			TextView txtTransAns = (TextView) page.findViewById(R.id.txt_trans_ans);
			TextView txtDis1 = (TextView) page.findViewById(R.id.txt_trans_start_dis);
			LinearLayout layoutTransImage2 = (LinearLayout) page
					.findViewById(R.id.txt_trans_image_name);
			TextView txtDis2_2 = (TextView) page.findViewById(R.id.txt_trans_addr);
			TextView txtTransAns2 = (TextView) page
					.findViewById(R.id.txt_trans_start);
			TextView txtDis2 = (TextView) page.findViewById(R.id.txt_trans_end_dis);
			LinearLayout layoutTransImage3 = (LinearLayout) page
					.findViewById(R.id.txt_trans_image);

			// Fills one, two or three stop slots by list size. Size 0 matches no branch, and stops
			// after the third are not shown. Stop 0 appears twice: in the summary with one route
			// from buildFirstRow, and in the first slot with up to two routes from buildRow(0).
			// addView appends, so each run adds rows next to those of any earlier run.
			if (page.itemList.size() == 1) {
				txtTransHow.setText(page.itemList.get(0).getType());
				txtTransAns.setText(page.itemList.get(0).getType());
				layoutHowAns.addView(buildFirstRow());
				layoutTransImage1.addView(buildRow(0));
			} else if (page.itemList.size() == 2) {
				txtTransHow.setText(page.itemList.get(0).getType());
				txtTransAns.setText(page.itemList.get(0).getType());
				layoutHowAns.addView(buildFirstRow());
				layoutTransImage1.addView(buildRow(0));
				txtDis2_2.setText(page.itemList.get(1).getType());
				// Only stops 1 and 2 get a distance line, each from getDistanceText called with
				// the list and that stop's index.
				txtDis1.setText(CommonUtils.getInstance()
						.getDistanceText(page.itemList, 1));
				layoutTransImage2.addView(buildRow(1));
			}

			else if (page.itemList.size() >= 3) {
				txtTransHow.setText(page.itemList.get(0).getType());
				txtTransAns.setText(page.itemList.get(0).getType());
				layoutHowAns.addView(buildFirstRow());
				layoutTransImage1.addView(buildRow(0));
				txtDis2_2.setText(page.itemList.get(1).getType());
				txtDis1.setText(CommonUtils.getInstance()
						.getDistanceText(page.itemList, 1));
				layoutTransImage2.addView(buildRow(1));

				txtTransAns2.setText(page.itemList.get(2).getType());
				txtDis2.setText(CommonUtils.getInstance()
						.getDistanceText(page.itemList, 2));
				layoutTransImage3.addView(buildRow(2));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPostExecute(result);
	}

	/**
	 * Appends to page.itemList without clearing it, in response order. Each stop's type is its
	 * stop_name.
	 */
	public void parseStops(JSONObject json) {
		try {
			JSONArray response = json.getJSONArray("response");
			for (int index = 0; index < response.length(); index++) {
				JSONObject routeObject = response.getJSONObject(index);
				Venue attractionItem = new Venue();
				attractionItem.setType(Global.getHtmlText(routeObject,
						"stop_name"));
				// Zip and image url hold the stop's latitude and longitude. A parse failure here
				// drops to the outer catch, which ends parsing for this and all later stops.
				attractionItem.setZip(Global.getHtmlText(routeObject, "stop_lat"));
				attractionItem.setImageUrl(Global.getHtmlText(routeObject, "stop_lon"));
				// The distance is stored as text by joining the double onto an empty string, so
				// 1.25 gives "1.25".
				attractionItem.setDistance(""
						+ CommonUtils
								.getInstance()
								.distanceToSelectedCity(
										Double.parseDouble(attractionItem
												.getZip()),
										Double.parseDouble(attractionItem
												.getImageUrl())));
				JSONArray responseArray = routeObject.getJSONArray("item");
				for (int j = 0; j < responseArray.length(); j++) {
					JSONObject attObject = responseArray.getJSONObject(j);
					Venue attractionSubItem = new Venue();
					attractionSubItem.setAddress(Global.getHtmlText(attObject,
							"route_id_txt"));
					attractionSubItem.setType(Global.getHtmlText(attObject,
							"route_image"));
					attractionSubItem.setCity(Global.getHtmlText(attObject,
							"route_color"));
					// Routes keep the order of the item array; buildRow shows only the first two.
					attractionItem.addSubVenue(attractionSubItem);
				}
				// A stop is added only after all its routes parse, so a failure in the inner loop
				// leaves no partial stop in the list.
				page.itemList.add(attractionItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
