/*
 * Handles a click on one headline row by reading the adapter's item at the stored position and
 * choosing a screen. A native item opens HeadlinesDetails with the item as the Parcelable extra
 * "details"; any other item opens the web view with its URL and a blank heading. The item is read
 * at click time, so it reflects the adapter's list at that moment. Any exception, such as an index
 * past the end or an item that is not a Parcelable HeadlinesMessage, is logged and the click does
 * nothing.
 */
package com.ixrelor.nonui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.brimefen.DivumWebView;
import com.ixrelor.utility.AppUtils;
import com.evvira.dashboard.HeadlinesDetails;

class HeadlinesClickListener implements View.OnClickListener {
    final ListingAdapter2 adapter;
    final int position;

    HeadlinesClickListener(ListingAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        try {
            if (((HeadlinesMessage) adapter.items.get(position)).isNative()) {
                Intent intent = new Intent();
                intent.setClass(adapter.activity, HeadlinesDetails.class);
                intent.putExtra("details", (Parcelable) adapter.items.get(position));
                adapter.activity.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(adapter.activity, DivumWebView.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", ((HeadlinesMessage) adapter.items.get(position)).getUrl());
                bundle.putString("heading", " ");
                intent.putExtras(bundle);
                adapter.activity.startActivity(intent);
            }
        } catch (Exception e) {
            AppUtils.logDebug("error on click headlines..");
        }
    }
}
