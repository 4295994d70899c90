package com.brimefen;

import android.os.Handler;
import android.os.Message;

class LocationMessageHandler extends Handler {

	final UserLocationActivity activity;

	LocationMessageHandler(UserLocationActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage (Message message) {
		// process incoming messages here
		switch (message.what) {
			// Code 1 carries the address string in obj; every other code is ignored.
			case 1:
				// use the string from the current message
				activity.addressField.setText((String)message.obj);
				break;
			default:
				break;
		}
	}
}
