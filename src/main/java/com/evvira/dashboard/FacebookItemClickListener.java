/*
 * Opens the tapped post's link (post_url, which FacebookChannelTask stores in the link slot) in
 * DivumWebView with a blank heading.
 */
package com.evvira.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimefen.DivumWebView;

class FacebookItemClickListener implements View.OnClickListener {

  final FacebookChannelAdapter adapter;
  final int position;

  FacebookItemClickListener(FacebookChannelAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    // adapter.activity serves both as the context that resolves the class and as the activity that
    // launches it.
    intent.setClass(adapter.activity, DivumWebView.class);
    Bundle b = new Bundle();
    b.putString("url", adapter.items.get(position).getLink());
    b.putString("heading", " ");
    intent.putExtras(b);
    adapter.activity.startActivity(intent);
  }
}
