/*
 * Turns a Location into a one-line address on a background thread and posts the text, or an I/O
 * error string, to the activity's handler as a message with what code 1. The task returns nothing,
 * and all of its output goes through the handler.
 */
package com.brimefen;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Message;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

class AddressLookupTask extends AsyncTask<Location, Void, Void>{
  final UserLocationActivity activity;

  Context context;

  public AddressLookupTask(UserLocationActivity userLocationActivity,
      Context context) {
    this.activity = userLocationActivity;
    this.context = context;
  }

  /**
   * Only params[0] is read, so execute must be given at least one Location, and at most one
   * address is requested for it.
   */
  protected Void reverseGeocode(Location... params){
    Geocoder geocoder =
        new Geocoder(context, Locale.getDefault());

    Location loc = params[0];
    List<Address> addresses = null;
    try {
      addresses = geocoder.getFromLocation(loc.getLatitude(),
          loc.getLongitude(), 1);
    } catch (IOException e) {
      e.printStackTrace();
      // An I/O failure leaves addresses null, so only this error message is sent, with the same
      // what code that a success uses.
      Message.obtain( activity.handler, 1, e.toString()).sendToTarget();
    }
    if (addresses != null && addresses.size() > 0) {
      Address address = addresses.get(0);
      // Format the first line of address (if available),
      // city, and country name.
      String addressText = String.format("%s, %s, %s",
          address.getMaxAddressLineIndex() >= 0 ?
              address.getAddressLine(0) : "",
              address.getLocality(),
              address.getCountryName());
      // Send the text to the handler
      Message.obtain( activity.handler, 1, addressText).sendToTarget();
    }

    return null;
  }


  @Override
  protected Void doInBackground(Location... params) {
    return reverseGeocode(params);
  }




}
