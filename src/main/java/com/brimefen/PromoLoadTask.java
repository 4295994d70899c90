/*
 * Submits a user's promo access code in the background and reports the outcome on the UI thread.
 * The constructor shows a progress indicator at once. doInBackground sends the code with the
 * device id and city name, keeps the returned community fields on the task, and stores them
 * through cityHelper on success. It then fetches the city list into the guide's m_arrayTileList.
 * onPostExecute hides the progress and shows either the wrong-promo dialog or a message dialog
 * whose OK button hands this task to PromoOkListener, which reads its fields.
 */
package com.brimefen;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.StringBundle;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Task to load the Promo data from the server when the user enters the Promo
 * code in the City Guide window.
 * 
 */
class PromoLoadTask extends AsyncTask<Void, Void, Void> {
	/**
	 * True when the code was rejected or loading failed; onPostExecute then shows the
	 * wrong-promo dialog instead of the message.
	 */
	private boolean failed = false;
	/**
	 * Guide activity that owns the progress indicator, deviceId, cityHelper and m_arrayTileList
	 * that this task reads and fills.
	 */
	final CityGuide context;
	String message;
	private String	communityLogo, b2b_key;
	/**
	 * Package-visible so PromoOkListener can read them after the task finishes; each is null until
	 * doInBackground sets it.
	 */
	String	community_key, banner, communityName, partnerName,accessCodeText;
	public PromoLoadTask(CityGuide c, String accessCode) {
		context = c;
		context.showProgress("Loading..");
		this.accessCodeText = accessCode;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		// The code is sent to the server first. On success the community is applied and the city
		// list is fetched into context.m_arrayTileList.
		String	success = "";
		try {
			String addCodeUrl = String.format(Global.addAccessCodeUrl,
					accessCodeText, context.deviceId, Global.cityName);

			JSONObject js = new JsonFetcher(addCodeUrl).fetch();
			try {
				JSONObject response = js.getJSONObject("response");
				JSONObject result = response.getJSONObject("status");
				
				success = Global.getHtmlText(result, "success");
				if (success.equalsIgnoreCase("N")) {
					message = Global.getHtmlText(result, "message");
				}
				// Field parsing sits in its own try, so a missing field is only logged and does
				// not by itself mark the task failed; the success value alone decides that below.
				try
				{
					banner = Global.getHtmlText(js, "banner");
					community_key = Global.getHtmlText(result, "community_key");
					communityName = Global.getHtmlText(result, "community_name");
					partnerName = Global.getHtmlText(result, "partner_name");
					b2b_key = Global.getHtmlText(result, "access_code");
					communityLogo = Global.getHtmlText(js, "community_logo");
					message = Global.getHtmlText(result , "message");

					if (success != null && success.equalsIgnoreCase("Y")) 
					{
						if(context.cityHelper!=null)
							context.cityHelper.insertPromo(b2b_key,community_key,communityName,partnerName,banner,communityLogo);
					
					}
				}catch (Exception e)
				{
					e.printStackTrace();
				}

				// The city list is fetched only after an accepted code; any other success value,
				// including an empty one, sets failed.
				if (success != null && success.equalsIgnoreCase("Y")) 
				{
					failed=false;
					String cityUrl = Global.citiesUpdateUrl + "&device_id="
							+ context.deviceId;

					JSONObject cotaJs = new JsonFetcher(cityUrl).fetch();
					try
					{
						// total_records arrives as a string. A non-numeric value throws and marks
						// the task failed, while zero adds nothing and still counts as success.
						int no_of_records = Integer.parseInt(cotaJs.getString("total_records"));
						if (no_of_records > 0) {
							JSONArray arrayResults = new JSONArray();
							JSONObject objectResult = new JSONObject();
							arrayResults = cotaJs.getJSONObject("response").getJSONArray("result");
							for (int i = 0; i < arrayResults.length(); i++) {
								objectResult = arrayResults.getJSONObject(i);
								StringBundle bundle = new StringBundle();
								// Each city field is stored under a StringBundle setter of a
								// different name, e.g. record_id via setEmail, latitude via
								// setCity, city_id via setName; code reading m_arrayTileList must
								// use this same mapping.
								bundle.setEmail(Global.getHtmlText(objectResult, "record_id"));
								bundle.setDate(Global.getHtmlText(objectResult, "city"));
								bundle.setType(Global.getHtmlText(objectResult, "area"));
								bundle.setCountry(Global.getHtmlText(objectResult, "order"));
								bundle.setCity(Global.getHtmlText(objectResult, "latitude"));
								bundle.setState(Global.getHtmlText(objectResult, "longitude"));
								bundle.setWebsite(Global.getHtmlText(objectResult, "icon_url_small"));
								bundle.setZip(Global.getHtmlText(objectResult, "icon_url_large"));
								bundle.setPhone(Global.getHtmlText(objectResult, "city_abbreviation"));
								bundle.setName(Global.getHtmlText(objectResult, "city_id"));

								context.m_arrayTileList.add(bundle);
							}
						}

					}catch (Exception e)
					{
						e.printStackTrace();
						failed = true;
					}
					
				}
				else
				{
					failed = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				failed = true;
			}

			return null;

		} catch (Exception e) {
			e.printStackTrace();
			failed = true;
			return null;
		}
	}

	protected void onPostExecute(Void result) 
	{
		context.hideProgress();
		if(failed)
		{
			context.showWrongPromoDialog();
		}else 
		{
			final Dialog mBubbleToolTip = new Dialog(context);
			mBubbleToolTip.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mBubbleToolTip.setContentView(R.layout.layout_promo_message);
			TextView text = (TextView) mBubbleToolTip.findViewById(R.id.txt1);
			text.setText(message);
			((Button) mBubbleToolTip.findViewById(R.id.ok)).setOnClickListener(new PromoOkListener(this, mBubbleToolTip));
			mBubbleToolTip.show();
			super.onPostExecute(result);
		}
	}
}
