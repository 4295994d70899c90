/*
 * Opens the deal details screen for one row by copying that deal's fields from its map into intent
 * extras. The position and deal list are captured when the row is bound. The location fields come
 * from the adapter's locations list at the same position. The raw location_arr string is passed as
 * "Array" so the details screen can parse every location itself.
 */
package com.brimefen.timesdeals;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class DealClickListener implements View.OnClickListener {
    final DealAdapter adapter;

    private ArrayList deals;
    private int position;

    DealClickListener(DealAdapter adapter, int position, ArrayList deals) {
        this.adapter = adapter;
        this.deals = deals;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(
                adapter.activity,
                TimesDealDetails.class);
        System.out.println("UN READ List========="+ (String) ((HashMap) deals.get(position)).get("location_arr"));
        // "Array" carries the location JSON as unparsed text, taken straight from the deal map.
        myIntent.putExtra("Array",(String) ((HashMap) deals.get(position)).get("location_arr"));
        myIntent.putExtra("header", (String) ((HashMap) deals.get(position)).get("MerchantName"));

        myIntent.putExtra("DealDescription", (String) ((HashMap) deals.get(position)).get("DealDescription"));
        // Only the text before the first space is sent: a value "A B" yields "A", and a value with
        // no space is sent whole. If DealEndDate is missing, this throws a NullPointerException
        // before the activity starts.
        String[] date = ((String) ((HashMap) deals.get(position)).get("DealEndDate")).split(" ");
        System.out.println("date-----------" + date);
        myIntent.putExtra("DealEndDate", date[0]);
        myIntent.putExtra("DealOriginalvalue", (String) ((HashMap) deals.get(position)).get("DealOriginalvalue"));
        myIntent.putExtra("DealDiscountGiven", (String) ((HashMap) deals.get(position)).get("DealDiscountGiven"));
        myIntent.putExtra("DealPayInAdvance", (String) ((HashMap) deals.get(position)).get("DealPayInAdvance"));
        myIntent.putExtra("MerchantWebsite", (String) ((HashMap) deals.get(position)).get("MerchantWebsite"));
        myIntent.putExtra("AmountSavedByUser", (String) ((HashMap) deals.get(position)).get("AmountSavedByUser"));
        myIntent.putExtra("MerchantDesc", (String) ((HashMap) deals.get(position)).get("MerchantDesc"));
        myIntent.putExtra("DealPayToMerchant", (String) ((HashMap) deals.get(position)).get("DealPayToMerchant"));
        myIntent.putExtra("DealUrl", (String) ((HashMap) deals.get(position)).get("DealUrl"));
        // This applies the same slash and quote cleanup as the list row, so the details screen
        // loads the same image address.
        myIntent.putExtra("ImageUrl",((String) ((HashMap) deals.get(position)).get("image_path")).replace("\\/","/").replace("\"",""));
        // add location details
        myIntent.putExtra("location_address",
                (String) ((HashMap) adapter.locations.get(position))
                        .get("location_address"));
        myIntent.putExtra("location_phone",
                (String) ((HashMap) adapter.locations.get(position)).get("location_phone"));
        myIntent.putExtra(
                "location_timings",
                (String) ((HashMap) adapter.locations.get(position))
                        .get("location_timings"));
        myIntent.putExtra("location_email",
                (String) ((HashMap) adapter.locations.get(position)).get("location_email"));

        // The details activity is started from the list activity, so Back returns to the list.
        adapter.activity.startActivity(myIntent);
    }
}
