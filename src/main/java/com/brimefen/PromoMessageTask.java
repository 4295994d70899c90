/*
 * Submits an access code to the server and reports the outcome. The constructor shows a progress
 * indicator; the background step sends the code with the device id, reads the reply's status, and
 * saves the promo to the city database on success. The UI step hides progress and shows the
 * server's message in a toast on failure or in a dialog on success. The dialog's OK handler then
 * reads this task's fields and stores them in preferences.
 */
package com.brimefen;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.AppUtils;

import org.json.JSONObject;

class PromoMessageTask extends AsyncTask<Void, Integer, Void> {
	final SearchListingPage page;
	private String message;
	/**
	 * Chooses between the toast and the dialog; every path that handles the reply or an error sets
	 * it.
	 */
	private boolean failed = false;
	String b2bKey;
	String communityKey;
	String banner;
	String communityName;
	String partnerName;
	private String accessCode, communityLogo;

	public PromoMessageTask(SearchListingPage page, String b2bKey) {
		this.page = page;
		// The progress indicator appears as soon as the task is built, before it runs, and is
		// hidden in showPromo.
		this.page.showProgress("Loading..");
		this.b2bKey = b2bKey;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadCommunity(params);
	}

	protected Void loadCommunity(Void... params) {
		try {
			String url = String.format(Global.addAccessCodeUrl, b2bKey,
					page.deviceId, "");
			JSONObject json = new JsonFetcher(url).getJson();
			try {
				// Status fields are read from response.status, while banner and community_logo
				// come from the top level of the reply.
				JSONObject res = json.getJSONObject("response");
				JSONObject stat = res.getJSONObject("status");
				String success = Global.getHtmlText(stat, "success");
				// The message is read for both outcomes, so the toast and the dialog can show it.
				message = Global.getHtmlText(stat, "message");
				// An error reading these extra fields, or saving the promo, is only logged and
				// does not change the outcome, which rests on success alone.
				try {
					banner = Global.getHtmlText(json, "banner");
					communityKey = Global.getHtmlText(stat, "community_key");
					communityName = Global.getHtmlText(stat, "community_name");
					partnerName = Global.getHtmlText(stat, "partner_name");
					accessCode = Global.getHtmlText(stat, "access_code");
					communityLogo = Global.getHtmlText(json, "community_logo");
					// The promo is saved only when success is "Y"; this runs on the
					// background thread.
					if (success != null && success.equalsIgnoreCase("Y")) {
						page.cityDatabase.insertPromo(accessCode,communityKey,communityName,partnerName,banner,communityLogo);
					}
					AppUtils.logDebug("-----------------add remove-----------");
					AppUtils.logDebug("banner:" + banner);
					AppUtils.logDebug("community_key:" + communityKey);
					AppUtils.logDebug("community_name:" + communityName);
					AppUtils.logDebug("partner_name:" + partnerName);
					AppUtils.logDebug("-----------------add remove-----------");
				} catch (Exception e) {
					AppUtils.logDebug("Cant get banner, community_key, community_name, partner_name");
				}
				// Any success value other than Y, ignoring case, or a missing one counts as
				// failure; errors reading the reply also set failed.
				if (success != null && success.equalsIgnoreCase("Y")) {
					failed = false;
				} else {
					failed = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				failed = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			failed = true;
		}
		return null;
	}

	protected void showPromo(Void r) {
		page.hideProgress();
		// The toast text is the server message, which is null if the response could not be read.
		if (failed) {
			Toast.makeText(page.getApplication(), message, Toast.LENGTH_SHORT)
					.show();
		} else {
			Dialog pDialog = new Dialog(page);
			pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			pDialog.setContentView(R.layout.layout_promo_message);
			TextView textView = (TextView) pDialog.findViewById(R.id.txt1);
			textView.setText(message);
			Button btOk = (Button) pDialog.findViewById(R.id.ok);
			btOk.setOnClickListener(new PromoOkClickListener(this, pDialog));
			pDialog.show();
			super.onPostExecute(r);
		}
	}

	@Override
	protected void onPostExecute(Void r) {
		showPromo(r);
	}
}
