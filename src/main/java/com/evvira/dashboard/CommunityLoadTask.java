/*
 * Redeems a community access code in the background and, on success, stores the promo and appends
 * the server's city list to the dashboard's entries. The constructor shows a progress indicator,
 * doInBackground runs load, and onPostExecute runs showResult, which hides the indicator again.
 * Fields filled by load are read afterwards on the UI thread by showResult and by PromoOkListener,
 * which saves them to preferences. Failures are reported through hasError and message rather than
 * exceptions.
 */
package com.evvira.dashboard;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.nonui.StringBundle;
import com.ixrelor.utility.AppUtils;
import com.brimefen.R;

import org.json.JSONArray;
import org.json.JSONObject;

class CommunityLoadTask extends AsyncTask<Void, Void, Void>
{
	String b2bKey;
	/**
	 * Filled from the response's community_key; the constructor argument of the same name goes
	 * into b2bKey instead.
	 */
	String communityKey;
	String communityName;
	String partnerName;
	String banner;
	private String accessCode;
	private String message;
	private String communityLogo;
	private String cityId;
	/**
	 * Set true when the status is not "Y" or a parse step fails; showResult chooses between the
	 * toast and the dialog from it.
	 */
	private boolean hasError = false;
	final DashboardActivity activity;

	public CommunityLoadTask(DashboardActivity dashboardActivity, String communityKey)
	{
		activity = dashboardActivity;
		activity.showProgress("Loading..");
		b2bKey = communityKey;
	}

	protected Void load(Void... arg)
	{
		try
		{
			// The format gets three arguments: the access code, the activity's city id and an
			// empty string.
			String url = String.format(Global.addAccessCodeUrl, b2bKey, activity.cityId, "");
			JsonFetcher fetcher = new JsonFetcher(url);
			JSONObject json = fetcher.fetch();
			String success = null;

			try
			{
				JSONObject response = json.getJSONObject("response");
				JSONObject status = response.getJSONObject("status");
				success = Global.getHtmlText(status, "success");

				// On an "N" status the server message is saved here, before the inner block, so it
				// survives if reading the other fields fails.
				if (success.equalsIgnoreCase("N"))
				{
					message = Global.getHtmlText(status, "message");
				}

				cityId = Global.getHtmlText(status, "city_id");

				// If one of these optional fields cannot be read, only the promo insert and
				// logging are skipped; the success check below still runs.
				try
				{
					banner = Global.getHtmlText(json, "banner");

					communityKey = Global.getHtmlText(status, "community_key");
					communityName = Global.getHtmlText(status, "community_name");
					partnerName = Global.getHtmlText(status, "partner_name");
					accessCode = Global.getHtmlText(status, "access_code");
					communityLogo = Global.getHtmlText(json, "community_logo");
					message = Global.getHtmlText(status, "message");

					// The promo row is stored only on a "Y" status, and before the city list is
					// fetched.
					if (success != null && success.equalsIgnoreCase("Y"))
					{
						activity.dashboardHelper.insertPromo(accessCode, communityKey, communityName, partnerName, banner, communityLogo);
					}

					AppUtils.logDebug("-----------------add remove-----------");
					AppUtils.logDebug("banner:" + banner);
					AppUtils.logDebug("community_key:" + communityKey);
					AppUtils.logDebug("community_name:" + communityName);
					AppUtils.logDebug("partner_name:" + partnerName);
					AppUtils.logDebug("-----------------add remove-----------");
				}
				catch (Exception ex)
				{
					AppUtils.logDebug("Cant get banner, community_key, community_name, partner_name");
				}

				// Only a "Y" status fetches cities; any other value, or null, marks an error.
				if (success != null && success.equalsIgnoreCase("Y"))
				{
					hasError = false;
					JSONObject citiesResponse = new JsonFetcher(Global.citiesUpdateUrl + "&device_id=" + activity.cityId).fetch();

					try
					{
						// total_records arrives as a string; a non-numeric value throws here and
						// is caught below as an error.
						int recordCount = Integer.parseInt(citiesResponse.getString("total_records"));

						if (recordCount > 0)
						{
							JSONArray jsonArray = new JSONArray();
							JSONObject jsonObject = new JSONObject();
							jsonArray = citiesResponse.getJSONObject("response").getJSONArray("result");

							for (int i = 0; i < jsonArray.length(); i++)
							{
								jsonObject = jsonArray.getJSONObject(i);
								// Keys go into StringBundle slots with unrelated names, for
								// example record_id into email and city_id into name, so readers
								// of activity.entries must follow the same mapping.
								StringBundle city = new StringBundle();

								city.setEmail(Global.getHtmlText(jsonObject, "record_id"));
								city.setDate(Global.getHtmlText(jsonObject, "city"));
								city.setType(Global.getHtmlText(jsonObject, "area"));
								city.setCountry(Global.getHtmlText(jsonObject, "order"));
								city.setCity(Global.getHtmlText(jsonObject, "latitude"));
								city.setState(Global.getHtmlText(jsonObject, "longitude"));
								city.setWebsite(Global.getHtmlText(jsonObject, "icon_url_small"));
								city.setZip(Global.getHtmlText(jsonObject, "icon_url_large"));
								city.setPhone(Global.getHtmlText(jsonObject, "city_abbreviation"));
								city.setName(Global.getHtmlText(jsonObject, "city_id"));
								activity.entries.add(city);
							}
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						hasError = true;
					}
				}
				else
				{
					hasError = true;
				}
			}
			catch (Exception e)
			{
				// Any failure while reading the status marks an error; message then keeps whatever
				// was set before, which may be null.
				try
				{
					e.printStackTrace();
					hasError = true;
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception e)
		{
			// the request itself failed: no error flag is set
			e.printStackTrace();
		}

		return null;
	}

	protected void showResult(Void result)
	{
		activity.hideProgress();

		if (hasError)
		{
			Toast.makeText(activity.getApplication(), message, Toast.LENGTH_SHORT).show();
		}
		else
		{
			final Dialog promo = new Dialog(activity);
			promo.requestWindowFeature(Window.FEATURE_NO_TITLE);
			promo.setContentView(R.layout.layout_promo_message);
			TextView messageText = (TextView) promo.findViewById(R.id.txt1);
			messageText.setText(message);
			Button okBtn = (Button) promo.findViewById(R.id.ok);
			// PromoOkListener reads this task's fields after the dialog is closed, then saves them
			// and restarts the dashboard.
			okBtn.setOnClickListener(new PromoOkListener(this, promo));

			promo.show();
			super.onPostExecute(result);
		}
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		return load(params);
	}

	@Override
	protected void onPostExecute(Void result)
	{
		showResult(result);
	}
}
