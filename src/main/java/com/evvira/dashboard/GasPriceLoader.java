/*
 * Fetches gas station prices in the background and turns each widget_array entry into an item
 * appended to the activity's fuelPrices list. It then shows the first three items on a gas tile in
 * gasContainer. The background step writes only to that shared list and the UI step reads it back,
 * so the tile reflects whatever the list holds when onPostExecute runs. The tile is kept only when
 * the list has at least three items; otherwise the failed tile is shown. Tapping the tile opens
 * the full price screen.
 */
package com.evvira.dashboard;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.brimefen.MainApp;
import com.brimefen.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GasPriceLoader extends AsyncTask<String, Void, Void> {
	String url = null;
final WidgetLoadTask dashboard;
	
	public GasPriceLoader(WidgetLoadTask dashboard,String url) {
		this.dashboard = dashboard;
		this.url = url;
	}

	protected Void fetchGasPrices(String... params) {
		try {
			JsonFetcher fetcher = new JsonFetcher(url.replace(" ", "%20"));
			
			JSONObject fetched = fetcher.fetchJson();
			// A null fetch ends the task with no items added. If the list is still short of three
			// items, the size check later fails and the failed tile is shown.
			if (fetched == null) {
				return null;
			}
			JSONObject response = fetched.getJSONObject(
					"response");
		
			JSONArray array = response.getJSONArray("widget_array");
			
			int len = array.length();

			if (len > 0) {
				for (int i = 0; i < len; i++) {
					JSONObject c = (JSONObject) array.get(i);

					AttractionItem item = new AttractionItem();

					item.setBrandLogo(Global.getHtmlText(c, "brand_logo"));
					// fuel_price_id picks which grade is used as the headline price
					if (Global.getHtmlText(c, "fuel_price_id").equals("1")) {
						item.setPrice(""
								+ Global.getHtmlText(c, "unlead_price"));
						item.setFuelType("Regular");
					} else if (Global.getHtmlText(c, "fuel_price_id").equals(
							"2")) {
						item.setPrice(""
								+ Global.getHtmlText(c, "midg_price"));
						item.setFuelType("Medium");
					} else if (Global.getHtmlText(c, "fuel_price_id").equals(
							"3")) {
						item.setPrice(""
								+ Global.getHtmlText(c, "premium_price"));
						item.setFuelType("Premium");
					} else if (Global.getHtmlText(c, "fuel_price_id").equals(
							"4")) {
						item.setPrice(""
								+ Global.getHtmlText(c, "diesel_price"));
						item.setFuelType("Diesel");
					}
					// All four grade prices are stored on every item whatever its fuel_price_id.
					// An id outside 1 to 4 leaves only the headline price and the fuel type unset.
					item.setUnleadPrice(""
							+ Global.getHtmlText(c, "unlead_price"));
					item.setMidgradePrice(""
							+ Global.getHtmlText(c, "midg_price"));
					item.setPremiumPrice(""
							+ Global.getHtmlText(c, "premium_price"));
					item.setDieselPrice(""
							+ Global.getHtmlText(c, "diesel_price"));
					// Items are appended rather than replaced. This runs on the worker thread, and
					// showGasPrices reads the list later on the UI thread.
					dashboard.activity.fuelPrices.add(item);
				}
			}
		} catch (JSONException e) {
			// A JSON error keeps the items added before the failing entry. For example, two good
			// entries followed by a bad one leave two items.
			e.printStackTrace();

		}
		return null;
	}

	protected void showGasPrices(Void result) {

		View tile = DashboardActivity.inflater.inflate(R.layout.tile_gas_new, null);

		try {
			// priceTable is reused for prices. addressView, phoneView and distanceView hold the
			// three prices, hoursView holds a price label, and the three image views hold the
			// brand logos.
			dashboard.activity.priceTable = new DealsDetailsHolder(dashboard.activity);
			dashboard.activity.priceTable.addressView = (TextView) tile.findViewById(R.id.txt_price1);
			dashboard.activity.priceTable.addressView.setTypeface(dashboard.activity.regularTypeface);
			dashboard.activity.priceTable.phoneView = (TextView) tile.findViewById(R.id.txt_price2);
			dashboard.activity.priceTable.phoneView.setTypeface(dashboard.activity.regularTypeface);
			dashboard.activity.priceTable.distanceView = (TextView) tile.findViewById(R.id.txt_price3);
			dashboard.activity.priceTable.distanceView.setTypeface(dashboard.activity.regularTypeface);
			dashboard.activity.priceTable.hoursView = (TextView) tile.findViewById(R.id.txt_price4);
			dashboard.activity.priceTable.hoursView.setTypeface(dashboard.activity.regularTypeface);
			dashboard.activity.priceTable.starView = (ImageView) tile.findViewById(R.id.img_gas1);
			dashboard.activity.priceTable.shareView = (ImageView) tile.findViewById(R.id.img_gas2);
			dashboard.activity.priceTable.mapView = (ImageView) tile.findViewById(R.id.img_gas3);
			dashboard.activity.gasPricesJson = dashboard.activity.widgets
					.getJSONObject(0).getJSONObject("Gas_prices");
			
			tile.setOnClickListener(new GasPriceClickListener(this));

		} catch (Exception e) {
			
			// The fuelPrices check below runs whether or not this block threw, so that check
			// decides what the container finally shows.
			dashboard.showFailedTile(dashboard.gasContainer);
		}
		// More than two items are needed because indexes 0, 1 and 2 are read; with exactly two
		// items the failed tile is shown. Only item 1's price label is displayed, in hoursView.
		if (dashboard.activity.fuelPrices != null && dashboard.activity.fuelPrices.size() > 2) {
			dashboard.activity.priceTable.addressView.setText(dashboard.activity.formatPrice(dashboard.activity.fuelPrices
					.get(0).getPrice()));
			dashboard.activity.priceTable.phoneView.setText(dashboard.activity.formatPrice(dashboard.activity.fuelPrices
					.get(1).getPrice()));
			dashboard.activity.priceTable.distanceView.setText(dashboard.activity.formatPrice(dashboard.activity.fuelPrices
					.get(2).getPrice()));
			dashboard.activity.priceTable.hoursView.setText(dashboard.activity.fuelPrices
					.get(1).getPriceLabel());
			// Each logo URL is set as its view's tag before the image loader fills that view.
			dashboard.activity.priceTable.starView.setTag(dashboard.activity.fuelPrices
					.get(0).getLogoUrl());
			ImageLoader.getInstance().displayImage(
					dashboard.activity.fuelPrices.get(0).getLogoUrl(),
					dashboard.activity.priceTable.starView, MainApp.thumbOptions);
			dashboard.activity.priceTable.shareView.setTag(dashboard.activity.fuelPrices
					.get(1).getLogoUrl());
			ImageLoader.getInstance().displayImage(
					dashboard.activity.fuelPrices.get(1).getLogoUrl(),
					dashboard.activity.priceTable.shareView, MainApp.thumbOptions);
			dashboard.activity.priceTable.mapView.setTag(dashboard.activity.fuelPrices
					.get(2).getLogoUrl());
			ImageLoader.getInstance().displayImage(
					dashboard.activity.fuelPrices.get(2).getLogoUrl(),
					dashboard.activity.priceTable.mapView, MainApp.thumbOptions);

			
			dashboard.gasContainer.removeAllViews();
			dashboard.gasContainer.removeAllViewsInLayout();
			dashboard.gasContainer.addView(tile,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		} else {
			
			dashboard.showFailedTile(dashboard.gasContainer);
		}
		super.onPostExecute(result);

	}

	@Override
	protected Void doInBackground(String... params) {
		return fetchGasPrices(params);
		
	}

	@Override
	protected void onPostExecute(Void result) {
		showGasPrices(result);
	}

}
