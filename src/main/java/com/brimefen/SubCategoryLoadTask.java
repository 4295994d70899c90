/*
 * Loads the subcategories of the category named in the page's intent and shows them on
 * SubCategoryPage, with a tappable ad image for Shopping. onPreExecute swaps the list for the
 * loading layout. doInBackground fills page.subCategories and page.selectedIndex from the server.
 * onPostExecute restores the list and binds an adapter, or shows an alert when nothing was loaded.
 * All three steps work on the page's fields directly, so those fields must be set up before
 * execute.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrelor.nonui.AttractionItem;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.SimpleListingAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

class SubCategoryLoadTask extends AsyncTask<Void, Void, Void> {
	final SubCategoryPage page;
	/**
	 * Picks which of the two empty-result alerts onPostExecute shows.
	 */
	boolean connectionError = false;

	SubCategoryLoadTask(SubCategoryPage page) {
		this.page = page;
	}

	@Override
	protected Void doInBackground(Void... params) {

		try {
			String url = "http://api.localguide.example/"
					+ "venue/get_refine_categories.php?format=json&api_key="
					+ "YOUR_API_KEY" + "&city_name=" + Global.cityName
					+ "&city_id=" + page.cityId + "&latitude=" + Global.latitude
					+ "&longitude=" + Global.longitude + "&category_id="
					+ page.getIntent().getStringExtra("categoryID")
					+ "&device_id="
					+ page.telephonyManager.getDeviceId();
			JSONObject object = new JsonFetcher(url).fetchJson();
			// total_records arrives as a string under content and is parsed to an int. A
			// non-numeric value throws, is caught below, and skips the item loop.
			page.selectedIndex = Integer.parseInt(object.getJSONObject("content")
					.getString("total_records"));

			if (page.selectedIndex > 0) {
				// The items sit under the top-level "item" key, not under content.
				JSONArray subCategories = object.getJSONArray("item");
				for (int i = 0; i < subCategories.length(); i++) {
					JSONObject item = subCategories.getJSONObject(i);
					// these categories get an extra "All" entry at the top
					if (i == 0)
						if (page.categoryText
								.equalsIgnoreCase("Shopping")
								|| page.categoryText
										.equalsIgnoreCase("Medical Services")
								|| page.categoryText
										.equalsIgnoreCase("Galleries & Museums")
								|| page.categoryText.equalsIgnoreCase("Quick Bites")
								|| page.categoryText
										.equalsIgnoreCase("Mailing Services")
								|| page.categoryText.equalsIgnoreCase("todo")
								|| page.categoryText.equalsIgnoreCase("Sevices")
								|| page.categoryText
										.equalsIgnoreCase("Recycle Centers")
								|| page.categoryText
										.equalsIgnoreCase("Sports & Recreation")
								|| page.categoryText
										.equalsIgnoreCase("Free")
								|| page.categoryText.equalsIgnoreCase("Kids")
								|| page.categoryText
										.equalsIgnoreCase("Banks & ATMs")
								|| page.categoryText
										.equalsIgnoreCase("Taxi & Car Services")
								|| page.categoryText.equalsIgnoreCase("Safety")) {
							// This runs only on the first item, so the "All" row appears once, at
							// index 0, and only when the response has at least one item.
							AttractionItem allEntry = new AttractionItem();
							allEntry.setId("");
							allEntry.setName("All");
							page.subCategories.add(allEntry);
						}
					AttractionItem subCategory = new AttractionItem();
					String id = Global.getHtmlText(item, "category_id");
					// Two item shapes are accepted: a non-empty category_id selects the
					// category_id and category_name pair, otherwise subCategory_Id and
					// subCategoryName are used.
					if (id.length() > 0) {
						subCategory.setId(id);
						subCategory.setName(Global.getHtmlText(item, "category_name"));
					} else {
						subCategory.setId(Global.getHtmlText(item, "subCategory_Id"));
						subCategory.setName(Global.getHtmlText(item, "subCategoryName"));
					}
					page.subCategories.add(subCategory);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		page.loadingLayout.setVisibility(View.GONE);
		page.categoryList.setVisibility(View.VISIBLE);
		// The ad shows only for the Shopping category and only when fallbackText is longer than 5
		// characters. That string is used as the image URL, and the view is tagged with it before
		// the load starts.
		if (page.categoryText.equalsIgnoreCase("Shopping")
				&& page.fallbackText.length() > 5) {
			ImageView ads = (ImageView) page.findViewById(R.id.img_ads);
			((FrameLayout) page.findViewById(R.id.lay_img_ads)).setVisibility(View.VISIBLE);
			ads.setTag(page.fallbackText);
			ImageLoader.getInstance().displayImage(page.fallbackText, ads,
					MainApp.thumbOptions);
			ads.setOnClickListener(new AdClickListener(this));
		}
		// An empty or null list shows an alert instead of binding an adapter.
		if (page.subCategories != null && page.subCategories.size() > 0) {
			SimpleListingAdapter adapter = new SimpleListingAdapter(
					page, page.subCategories,
					page.themeColor);
			page.categoryList
					.setAdapter(adapter);
		} else {
			System.out.println("==DY>>");
			if (connectionError == false)
				page.showAlert("No data found.");
			else
				page.showAlert("Check your connection and try again.");
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		page.loadingLayout.setVisibility(View.VISIBLE);
		page.categoryList.setVisibility(View.GONE);
	}
}
