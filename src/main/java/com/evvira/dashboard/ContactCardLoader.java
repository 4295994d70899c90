/*
 * Loads one community contact card on a background thread, fills the fields of ContactCardDetails,
 * and asks that screen to display them. The response must report success "Y" and carry at least
 * one entry under "contact_card"; only the first entry is used. On the UI thread the progress is
 * hidden first. A fetch error, a non-"Y" success value or an empty card list all end with an error
 * toast and close the screen.
 */
package com.evvira.dashboard;

import android.graphics.Point;
import android.os.AsyncTask;
import android.view.Display;
import android.widget.Toast;

import com.ixrelor.nonui.Global;
import com.ixrelor.nonui.JsonFetcher;
import com.ixrelor.utility.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ContactCardLoader extends AsyncTask<Void, Void, Void> {
	final ContactCardDetails details;
	
	/**
	 * Set when the server answers without a usable card. Together with a null contactCard, it
	 * selects the failure path in onPostExecute.
	 */
	private boolean noCardFound= false;
	
	private JSONObject contactCard = null;
	
	ContactCardLoader(ContactCardDetails details) {
		this.details = details;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		// The display width is one of the URL's format arguments.
		Display display = details.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		int screenWidth = display.getWidth(); // depricated and should be replaced by getSize(Point outSize)

		AppUtils.logDebug("screen w:" + screenWidth);
		
		// The ten arguments must match the order of the placeholders in Global.communityCardUrl.
		// Any identifier missing from preferences is sent as an empty string.
		String url = String.format(Global.communityCardUrl,
				Global.communityKey, 
				details.communityCardId,
				details.preferences.getString("DeviceID", ""),
				Global.deviceModel, 
				Global.cityName, 
				details.preferences.getString("city_id",""), 
				screenWidth, 
				details.preferences.getString("token", ""),
				details.preferences.getString("FB_Userid","" ),
				details.preferences.getString("userid","" ));
		
		try {
			JSONObject json = new JsonFetcher(url).fetch();
			
			JSONObject jresponse = json.getJSONObject("response");
			
			String success= Global.getHtmlText(jresponse, "success");
			
			if(success!=null && success.equals("Y")){
				JSONArray contactCards = jresponse.getJSONArray("contact_card");
				if(contactCards.length()>0)
					contactCard = (JSONObject)contactCards.get(0);				
				else
					noCardFound=true;
			}else
				noCardFound=true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(final Void unused) {
		int i=0;
		details.hideProgress();
		
		// An exception during the fetch leaves contactCard null, so that case also lands here.
		if(contactCard==null || noCardFound)
		{
			Toast.makeText(details.getApplicationContext(), "Error geting contact details..", Toast.LENGTH_SHORT).show();
			details.finish();
			super.onPostExecute(unused);
			return;
		}
		
		try 
		{
			details.imageUrl = Global.getHtmlText(contactCard, "image");
			details.name = Global.getHtmlText(contactCard, "contact_name");
			details.title = Global.getHtmlText(contactCard, "contact_title");
			details.companyName = Global.getHtmlText(contactCard, "business_name");
			
			// Each entry is a Label/Value pair. Labels are matched ignoring case against Phone,
			// Fax, Email, Website, Address and Notes, and any other label is skipped. An Address
			// entry also supplies the latitude and longitude that MapClickListener uses.
			JSONArray contactDetails= contactCard.getJSONArray("details");
			
			for (i = 0; i < contactDetails.length(); i++) {
				String label = Global.getHtmlText(contactDetails.getJSONObject(i), "Label");
				String value = Global.getHtmlText(contactDetails.getJSONObject(i), "Value");

				if(label.equalsIgnoreCase("Phone"))
					details.phone = value;
				else if(label.equalsIgnoreCase("Fax"))
					details.fax = value;
				else if(label.equalsIgnoreCase("Email"))
					details.email = value;
				else if(label.equalsIgnoreCase("Website"))
					details.website = value;
				else if(label.equalsIgnoreCase("Address"))
				{
					details.address = value;
					details.latitude = Global.getHtmlText(contactDetails.getJSONObject(i), "latitude");
					details.longitude = Global.getHtmlText(contactDetails.getJSONObject(i), "longitude");
				}
				else if(label.equalsIgnoreCase("Notes"))
					details.note = value;
					
				// Runs after each entry is applied. If a JSONException occurs partway through, the
				// fields set up to that point are kept.
				details.showDetails();
			}				
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		super.onPostExecute(unused);
	}

	@Override
	protected void onPreExecute() {
		details.showProgress("Loading...");
		super.onPreExecute();
	}

}
