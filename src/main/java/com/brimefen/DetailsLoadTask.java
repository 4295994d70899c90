/*
 * Loads one venue's details in the background and fills the DetailsPage1 venue screen with them.
 * doInBackground fetches JSON from page.venueItemsUrl and stores the "content"/"item" array on
 * page.venueItems. onPostExecute then takes the first element as page.detailsObject and sets the
 * text, logos, price, rating, website, phone, map and favourite state from it. The click listeners
 * created here hold this task and reach the page through its page field.
 */
package com.brimefen;

import android.os.AsyncTask;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;

import org.json.JSONObject;

class DetailsLoadTask extends AsyncTask<Void, Void, Void> {

	final DetailsPage1 page;

	DetailsLoadTask(DetailsPage1 page) {
		this.page = page;
	}

	/**
	 * Runs on the worker thread. A failure in the fetch or in finding content.item is only printed
	 * and leaves page.venueItems unchanged for showDetails.
	 */
	protected Void fetchDetails(Void... params) {
		try {
			JsonFetcher parser = new JsonFetcher(page.venueItemsUrl);
			JSONObject json = parser.fetch();
			page.venueItems = json.getJSONObject("content").getJSONArray(
					"item");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// The price range is given as a number and shown as that many "$" signs
	private void setPriceRange(String range) {
		// An empty value shows a single "$". "3" gives "Price Range :$$$" and "0" gives "Price
		// Range :" with nothing after it. A value that does not parse keeps its text while count
		// stays 0, so "Low" shows as "Price Range :Low".
		if (range.length() <= 0) {
			page.whatPriceText.setText("Price Range :" + "$");
		} else {
			int count = 0;
			try {
				count = Integer.parseInt(range);
				range = "";
			} catch (Exception e) {

			}
			for (int index = 0; index < count; index++) {
				range = range + "$";
			}
			page.whatPriceText.setText("Price Range :" + range);
		}
	}

	private void showLocation(JSONObject itemObject) {
		String latitude = Global.getHtmlText(itemObject, "Latitude");
		String longitude = Global.getHtmlText(itemObject, "Longitude");
		String address = Global.getHtmlText(itemObject, "Address");
		page.trackEvent(latitude, longitude, address);
	}


	/**
	 * Stores favourite_flag on the page and wires the share button to a ShareClickListener that
	 * holds this venue's JSON.
	 */
	private void setupFavourite(JSONObject itemObject) {
		page.favouriteFlag = Global.getHtmlText(itemObject,
				"favourite_flag");
		((Button) page.findViewById(R.id.btn_wow_hide1_share))
		.setOnClickListener(new ShareClickListener(this,itemObject));
	}

	/**
	 * Runs on the UI thread after fetchDetails. Progress is hidden first in its own try, so the
	 * indicator goes even when nothing else can be shown. The later steps share one try, so an
	 * exception in any of them, such as an empty or missing venueItems, skips every step after it.
	 */
	protected void showDetails(Void v) {
		try {
			page.hideProgress();
		} catch (Exception e) {
		}
		try {
			page.detailsObject = page.venueItems.getJSONObject(0);
			page.whoAnswerText.setText(Global.getHtmlText(page.detailsObject,
					"Name"));
			page.whoPhotoText.setText(Global.getHtmlText(page.detailsObject,
					"Image_count"));

			try {
				// The "0" prefix lets an empty count parse as 0. "" gives "No Photos", "1" becomes
				// "01" and gives "1 Photo", and "5" gives "5 Photos". A non-numeric value throws
				// and leaves the text unchanged.
				int count = Integer.parseInt("0"
						+ Global.getHtmlText(page.detailsObject,
								"Image_count"));
				page.whoPhotosText
				.setText(count > 0 ? count
						+ ""
						+ (count > 1 ? " Photos" : " Photo")
						: "No Photos");
			} catch (Exception e) {
				e.printStackTrace();
			}

			page.whereAnswerText.setText(Global.getHtmlText(page.detailsObject,
							"Address"));
			// Joins address, city and zip with dots plus a trailing dot, so "12 Main St",
			// "Springfield" and "12345" give "12 Main St.Springfield.12345.".
			page.whereAddressText
					.setText(Global.getHtmlText(page.detailsObject,
							"Address")
							+ "."
							+ Global.getHtmlText(page.detailsObject,
									"City")
							+ "."
							+ Global.getHtmlText(page.detailsObject,
									"ZipCode") + ".");

			page.whyAnswerText.setText(Global.getHtmlText(page.detailsObject,
					"Why"));

			try{
				// Logos load only when the key exists and equals "Y" exactly, case-sensitive, and
				// the name text is then cleared. Failures here are caught locally, so the fields
				// after this block are still filled.
				if(page.detailsObject.has("mcwperks_flag")){	
					if(page.detailsObject.getString("mcwperks_flag").equals("Y")) {
						page.whoAnswerText.setText("");
						ImageView mcwperks_logo = (ImageView) page.findViewById(R.id.who_icon);
						mcwperks_logo.setTag(Global.getHtmlText(page.detailsObject,
								"mcwperks_logo"));
						
						ImageLoader.getInstance().displayImage(Global.getHtmlText(page.detailsObject,
								"mcwperks_logo"), mcwperks_logo, MainApp.thumbOptions);

						ImageView why_logo = (ImageView) page.findViewById(R.id.img_why_icon);
						why_logo.setTag(Global.getHtmlText(page.detailsObject,
								"why_logo_url"));
						
						ImageLoader.getInstance().displayImage(Global.getHtmlText(page.detailsObject,
								"why_logo_url"), why_logo, MainApp.thumbOptions);
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			page.whatAnswerText.setText(Global.getHtmlText(page.detailsObject,
					"Category"));
			page.whatCardsText.setText("Accepts credit cards : "
					+ Global.getHtmlText(page.detailsObject,
							"Accepted_credit_cards"));
			setPriceRange(Global.getHtmlText(page.detailsObject,
					"Price_Range"));
			page.showVerdict(Global.getHtmlText(page.detailsObject,
					"Ratings"));
			String site = Global.getHtmlText(page.detailsObject,
					"website");
			// Only a website longer than 10 characters sets the label, the underlined link and its
			// click handler; shorter values leave those views untouched.
			if (site.length() > 10) {
				((TextView) page.findViewById(R.id.txt_what_hide1_staticsite))
						.setText("Website");
				TextView siteText = (TextView) page
						.findViewById(R.id.txt_what_hide1_site);
				siteText.setText(Html.fromHtml("<u>" + site + "</u>"));
				siteText.setOnClickListener(new WebsiteClickListener(this,site));
			}
			((TextView) page.findViewById(R.id.txt_what_hide1_phone))
					.setText("Phone: "
							+ Global.getHtmlText(page.detailsObject,
									"Phone"));
			page.bindHideListener(
					Global.getHtmlText(page.detailsObject,
							"Latitude"),
					Global.getHtmlText(page.detailsObject,
							"Longitude"));

			page.callButton.setOnClickListener(new PhoneClickListener(this));

			// The button state below reads favourite_flag from the JSON again and compares it
			// ignoring case, so "y" and "Y" both show the marked drawables.
			setupFavourite(page.detailsObject);
			Button favButton = (Button) page
					.findViewById(R.id.btn_wow_hide1_fav);
			if (Global.getHtmlText(page.detailsObject, "favourite_flag")
					.equalsIgnoreCase("Y")) {
				favButton
						.setCompoundDrawablesWithIntrinsicBounds(0,
								R.drawable.red_fav_marked, 0, 0);
				page.wowFavImage.setBackgroundResource(R.drawable.icon_fav);
			} else {
				favButton.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.red_fav, 0, 0);
				page.wowFavImage.setBackgroundResource(R.drawable.red_fav);
			}
			favButton.setOnClickListener(new FavouriteClickListener(this));
			((Button) page.findViewById(R.id.btn_what_hide1_rating))
					.setOnClickListener(new RatingClickListener(this));
			showLocation(page.detailsObject);
		} catch (Exception e) {
		}
		super.onPostExecute(v);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return fetchDetails(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showDetails(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
