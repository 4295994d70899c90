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
			String response = owner.readeMail(owner.page.popupWindow);

			JSONObject json = new JSONObject(response);
			fbId = json.getString("id");

			owner.page.newPassword = fbId;
			owner.page.confirmPassword = json.getString("first_name");
			owner.page.lastName = json.getString("last_name");
			owner.page.email = json.getString("email");
			owner.page.gender = json.getString("gender");
		} catch (JSONException e) {
			Log.e(owner.page.hometownEdit, "===Reg Page" + e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		owner.page.url = Build.DEVICE;
		owner.page.preferences5 = owner.page.preferences5
				+ "DeviceId="
				+ owner.page.deviceId
				+ "&AppName=TownGuide"
				+ "&DeviceType="
				+ owner.page.url
				+ "&format=json"
				+ "&FirstName="
				+ owner.page.confirmPassword
				+ "&LastName="
				+ owner.page.lastName
				+ "&BirthDay="
				+ owner.page.birthDay
				+ "&HomeTown="
				+ Global.cityName
				+ "&Gender="
				+ owner.page.gender
				+ "&UserCity="
				+ owner.page.oldPassword
				+ "&ProfilePicture="
				+ owner.page.aboutEdit
				+ "&Email="
				+ owner.page.email
				+ "&Password="
				+ owner.page.password
				+ "&SNId="
				+ owner.page.newPassword
				+ "&SNAccessToken="
				+ owner.page.nameEdit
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
