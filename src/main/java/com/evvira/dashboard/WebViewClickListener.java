/*
 * Opens DivumWebView for the item at the position captured when the listener was created. It
 * passes that item's wind-direction field as the "url" extra and a single space as the "heading"
 * extra.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;

class WebViewClickListener implements View.OnClickListener {
	final WeatherListAdapter adapter;
	final int position;

	WebViewClickListener(WeatherListAdapter adapter, int position) {
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();

		intent.setClass(adapter.context, DivumWebView.class);
		Bundle bundle=new Bundle();
		bundle.putString("url",adapter.items.get(position).getWindDirection());
		bundle.putString("heading", " ");
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
