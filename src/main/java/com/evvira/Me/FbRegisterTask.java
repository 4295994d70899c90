package com.evvira.Me;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.ixrelor.nonui.Global;

import org.json.JSONException;
import org.json.JSONObject;

class FbRegisterTask extends AsyncTask<Void, Void, Void> {
	final FacebookLoginListener owner;

	FbRegisterTask(FacebookLoginListener owner) {
		this.owner = owner;
	}

	protected Void doInBackground(Void... params) {
		String fbId = "";
		try {
			String response = owner.fetchText(owner.page.facebookUrl);

			JSONObject json = new JSONObject(response);
			fbId = json.getString("id");

			owner.page.spareText1 = fbId;
			owner.page.spareText2 = json.getString("first_name");
			owner.page.spareText3 = json.getString("last_name");
			owner.page.spareText4 = json.getString("email");
			owner.page.spareText5 = json.getString("gender");
		} catch (JSONException e) {
			Log.e(owner.page.TAG, "===Reg Page" + e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		owner.page.spareText6 = Build.DEVICE;
		owner.page.signupUrl = owner.page.signupUrl
				+ "DeviceId="
				+ owner.page.deviceId
				+ "&AppName=TownGuide"
				+ "&DeviceType="
				+ owner.page.spareText6
				+ "&format=json"
				+ "&FirstName="
				+ owner.page.spareText2
				+ "&LastName="
				+ owner.page.spareText3
				+ "&BirthDay="
				+ owner.page.spareText7
				+ "&HomeTown="
				+ Global.cityName
				+ "&Gender="
				+ owner.page.spareText5
				+ "&UserCity="
				+ owner.page.spareText8
				+ "&ProfilePicture="
				+ owner.page.spareText9
				+ "&Email="
				+ owner.page.spareText4
				+ "&Password="
				+ owner.page.spareText10
				+ "&SNId="
				+ owner.page.spareText1
				+ "&SNAccessToken="
				+ owner.page.accessToken
				+ "&UserType=FB"
				+ "&Latitude="
				+ Global.latitude
				+ "&Longitude="
				+ Global.longitude;
		try {
			owner.page.hideProgress();
		} catch (Exception ex) {
		}
		super.onPostExecute(result);
	}
}
